/* Stand-in for the B4A runtime's CompoundButtonWrapper: check boxes and toggle buttons raise <event>_checkedchange(checked). */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() { return view.isChecked(); }
    public void setChecked(boolean checked) { view.setChecked(checked); }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        if (!eventName.isEmpty())
            view.setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(this, eventName + "_checkedchange", checked));
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override protected CheckBox createView(Context context) { return new CheckBox(context); }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
    }
}
