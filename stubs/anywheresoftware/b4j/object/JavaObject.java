/* Stand-in for the B4A JavaObject library: Java reflection on any object or class. */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject {
    private Object object;
    private Class<?> cls;

    public void InitializeContext(BA ba) { set(ba.context); }
    public void InitializeStatic(String className) throws ClassNotFoundException { object = null; cls = Class.forName(className); }
    public Object getObject() { return object; }

    private void set(Object o) { object = o; cls = o.getClass(); }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c, args)) { set(c.newInstance(args)); return; }
        throw new NoSuchMethodException(className);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && fits(m, args)) return m.invoke(object, args);
        throw new NoSuchMethodException(name);
    }

    /**
     * fits reads args.length, so a null args array throws NullPointerException in RunMethod and
     * InitializeNewInstance, while the library's JavaObject takes Null as no parameters.
     */
    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !types[i].isInstance(args[i]) && !types[i].isPrimitive()) return false;
        return true;
    }
}
