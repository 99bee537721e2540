/*
 * Stand-in for the B4A runtime's LayoutBuilder: LoadLayout(name) inflates res/layout/<name>.xml,
 * keeps each view at its designer position, binds each view tagged with a B4A name to the
 * module's field _<name>, then runs the designer script designerscripts.LS_<name>: the variant
 * nearest the screen's size, or LS_general when the script has no variants.
 */
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static double screenFactor = 1;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** Scales every view's position, size and text by the screen's size against 320 x 480 dip. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (screenFactor - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            w.setWidth((int) (w.getWidth() * f));
            w.setHeight((int) (w.getHeight() * f));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    public static void loadLayout(String name, BA ba) throws Exception {
        String file = name.toLowerCase(BA.cul);
        int id = ba.context.getResources().getIdentifier(file, "layout", ba.context.getPackageName());
        ViewGroup inflated = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (inflated.getChildCount() > 0) {
            View v = inflated.getChildAt(0);
            inflated.removeViewAt(0);
            ba.vg.addView(v);
            bind(ba, v, views);
        }
        int width = ba.vg.getWidth(), height = ba.vg.getHeight();
        float scale = ba.context.getResources().getDisplayMetrics().density;
        screenFactor = (width + height) / scale / (320.0 + 480.0);
        Class<?> script = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + file);
        Method variant = null;
        double best = Double.MAX_VALUE;
        for (Method m : script.getMethods()) {
            String[] parts = m.getName().split("_");
            if (parts.length != 3) continue;
            String[] size = parts[1].split("x");
            double distance = Math.abs(Integer.parseInt(size[0]) - width / scale) + Math.abs(Integer.parseInt(size[1]) - height / scale);
            if (distance < best) {
                best = distance;
                variant = m;
            }
        }
        if (variant != null) variant.invoke(null, views, width, height, scale);
        else script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, scale);
    }

    /** Binds the view (and those inside it) named by its tag to the module's field of that name. */
    private static void bind(BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getTag() instanceof String) {
            String key = ((String) v.getTag()).toLowerCase(BA.cul);
            Field field = null;
            try {
                field = Class.forName(ba.className).getField("_" + key);
            } catch (NoSuchFieldException e) {
                // a view that no field names is still moved by the script
            }
            ViewWrapper<View> w = field == null ? new ViewWrapper<>() : (ViewWrapper<View>) field.getType().newInstance();
            w.setObject(v);
            w.innerInitialize(ba, key);
            if (field != null) field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.activity, w);
            views.put(key, new ViewWrapperAndAnchor(w));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(ba, ((ViewGroup) v).getChildAt(i), views);
    }
}
