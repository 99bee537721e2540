/* Stand-in for the B4A runtime's TextViewWrapper: the text members of labels, buttons and edit texts. */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) { view.setText(text); }
    public String getText() { return view.getText().toString(); }
    public void setGravity(int gravity) { view.setGravity(gravity); }
    public void setTextSize(float size) { view.setTextSize(size); }
    public float getTextSize() { return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity; }
    public void setTextColor(int color) { view.setTextColor(color); }
    public void setTypeface(Typeface typeface) { view.setTypeface(typeface); }
}
