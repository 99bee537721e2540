/* Stand-in for the B4A runtime's Activity object: the activity's root layout and its menu. */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) { }

    public void LoadLayout(String layoutName, BA ba) throws Exception { LayoutBuilder.loadLayout(layoutName, ba); }

    public void AddView(View v, int left, int top, int width, int height) {
        view.addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToBar) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
                bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap), eventName, addToBar));
    }

    public void setTitle(CharSequence title) { ba.activity.setTitle(title); }
    public void Finish() { ba.activity.finish(); }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper in = new IntentWrapper();
        in.setObject(ba.activity.getIntent());
        return in;
    }
}
