/*
 * Stand-in for the B4A runtime's ViewWrapper: a view with its B4A event name. Positions are
 * absolute (in the parent BALayout); a tap raises <event>_click.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;
    protected BA ba;
    protected String eventName;

    public T getObject() { return view; }
    public void setObject(T view) { this.view = view; }

    /** Creates the view; subclasses make their own kind. */
    @SuppressWarnings("unchecked")
    protected T createView(Context context) { return (T) new View(context); }

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    /** Registers the listeners that raise the view's events. */
    public void innerInitialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        // Only a click is wired here, so a LongClick event, which B4A views also raise, never
        // fires in this stub.
        if (!eventName.isEmpty()) view.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
    }

    private ViewGroup.LayoutParams params() {
        if (view.getLayoutParams() == null) view.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        return view.getLayoutParams();
    }

    private AbsoluteLayout.LayoutParams position() { return (AbsoluteLayout.LayoutParams) params(); }

    public int getLeft() { return position().x; }
    public int getTop() { return position().y; }
    public int getWidth() { return params().width; }
    public int getHeight() { return params().height; }
    public void setLeft(int left) { position().x = left; view.requestLayout(); }
    public void setTop(int top) { position().y = top; view.requestLayout(); }
    public void setWidth(int width) { params().width = width; view.requestLayout(); }
    public void setHeight(int height) { params().height = height; view.requestLayout(); }
    public void setEnabled(boolean enabled) { view.setEnabled(enabled); }
    public void setVisible(boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void setBackground(Drawable drawable) { view.setBackground(drawable); }
}
