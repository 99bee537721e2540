/*
 * Stand-in for the B4A runtime's BA: the context of a module (activity, service or class), its
 * table of subs and the way events reach them. An event "x" calls the module's method "_x".
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public final Context context;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public Activity activity;
    public Service service;
    public HashMap<String, Method> htSubs;
    private final Object eventsTarget;
    private boolean paused;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A module's BA (processBA null) or an activity's BA joined to its module's processBA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity) activity = (Activity) context;
        applicationContext = context.getApplicationContext();
    }

    /** A class instance's BA: its subs are instance methods of eventsTarget. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.vg = ba.vg;
        this.processBA = ba.processBA == null ? ba : ba.processBA;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.activity = ba.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    private BA subsOwner() {
        return htSubs == null && processBA != null ? processBA : this;
    }

    public boolean subExists(String sub) {
        BA owner = subsOwner();
        return owner.htSubs != null && owner.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        BA owner = subsOwner();
        Method m = owner.htSubs == null ? null : owner.htSubs.get(event.toLowerCase(cul));
        // A missing sub gives null even when throwErrorIfMissingSub is true, while B4A's runtime
        // reports an error for a missing sub in that case.
        if (m == null || (owner.paused && !allowDuringPause)) return null;
        senderHolder.set(sender);
        try {
            m.setAccessible(true);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : owner.eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    /** A hook is a sub with the hook's name; it returns true when it has handled the call. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void setActivityPaused(boolean value) { paused = value; }
    public boolean isActivityPaused() { return paused; }
    public void setLastException(Exception e) { lastException = e; }
    public Exception getLastException() { return lastException; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public static void LogInfo(String msg) { Log.i("B4A", msg); }

    /** The code hides its licence key here: nothing is decoded. */
    public static String __b(byte[] data, int key) { return ""; }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }
    public static String ObjectToString(Object o) { return String.valueOf(o); }
    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }
    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }
    public static String NumberToString(float f) { return NumberToString((double) f); }
    public static String NumberToString(int i) { return Integer.toString(i); }
    public static String NumberToString(long l) { return Long.toString(l); }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (test instanceof Number ? ObjectToNumber(values[i]) == ((Number) test).doubleValue() : values[i].equals(test)) return i;
        return -1;
    }

    /** A record's public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    /** A sub that can wait (Sleep) and be resumed later on the main thread. */
    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
}
