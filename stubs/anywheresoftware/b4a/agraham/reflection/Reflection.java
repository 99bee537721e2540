/* Stand-in for the B4A Reflection library: Java reflection on a target object. */
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Context GetContext(BA ba) { return ba.context; }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    /** Calls Target's method with the arguments, of the named types. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = types[i].equals("java.lang.boolean") ? boolean.class : types[i].equals("java.lang.int") ? int.class : Class.forName(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }

    /** Calls Target's method with one argument of the named type, given as text. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> cls;
        Object value;
        switch (type) {
            case "java.lang.boolean": cls = boolean.class; value = Boolean.parseBoolean(arg); break;
            case "java.lang.int": cls = int.class; value = Integer.parseInt(arg); break;
            default: cls = Class.forName(type); value = arg;
        }
        return Target.getClass().getMethod(method, cls).invoke(Target, value);
    }
}
