/*
 * Stand-in for the B4A runtime's Common: the keywords of the language (dialogs, activities and
 * services, timers of subs, files, conversions) that the code calls.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Density stays fixed at 1 in this stub, unlike B4A, where it holds the device's scale against
     * 160 dpi, such as 1.5 or 2.
     */
    public static float Density = 1f;
    public static File File = null;
    public static Regex Regex = null;
    public static anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    public static B4AApplication Application = null;
    private static final Random random = new Random();

    public static final class Colors {
        public static final int Red = Color.RED, Green = Color.GREEN, Yellow = Color.YELLOW, DarkGray = Color.DKGRAY;
    }

    public static final class Gravity {
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static final class Typeface {
        public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
    }

    public static void Log(String text) { android.util.Log.i("B4A", text); }
    public static char Chr(int code) { return (char) code; }
    public static boolean Not(boolean value) { return !value; }
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return !text.trim().isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(items));
        return list;
    }

    public static Exception LastException(BA ba) {
        return (ba.processBA == null ? ba : ba.processBA).getLastException();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * (ba.vg != null ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * (ba.vg != null ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels));
    }

    /** The activity on screen for dialogs: the BA's own, or its module's current one. */
    private static Context uiContext(BA ba) {
        if (ba.activity != null) return ba.activity;
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return activityBA != null ? activityBA.context : ba.context;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a dialog with up to three buttons; returns the DialogResponse of the one tapped. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        android.content.DialogInterface.OnClickListener click = (d, which) -> answer[0] = which;
        // The icon argument is never set on the builder in this stub, unlike B4A, which draws a
        // non-null icon near the dialog's title.
        AlertDialog.Builder b = new AlertDialog.Builder(uiContext(ba)).setTitle(title).setMessage(message);
        if (!positive.isEmpty()) b.setPositiveButton(positive, click);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, click);
        if (!negative.isEmpty()) b.setNegativeButton(negative, click);
        Msgbox.showAndWait(b.create());
        return answer[0];
    }

    /** Shows the items as a list; returns the index tapped, or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.Get(i));
        AlertDialog dialog = new AlertDialog.Builder(uiContext(ba)).setTitle(title)
                .setSingleChoiceItems(texts, checkedItem, (d, which) -> { answer[0] = which; d.dismiss(); }).create();
        Msgbox.showAndWait(dialog);
        return answer[0];
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The intent for a module (its class or name) or the intent itself. */
    private static Intent intentOf(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof Intent) return (Intent) target;
        Class<?> cls = target instanceof Class ? (Class<?>) target
                : Class.forName(ba.context.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
        return new Intent(ba.context, cls);
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context c = uiContext(ba);
        Intent intent = intentOf(ba, activity);
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        ba.context.startService(intentOf(ba, service));
    }

    /** "" stops the calling service itself. */
    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        if ("".equals(service)) ba.service.stopSelf();
        else ba.context.stopService(intentOf(ba, service));
    }

    private static BA moduleBA(Object module) {
        try {
            return (BA) ((Class<?>) module).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean IsPaused(BA ba, Object module) {
        BA target = moduleBA(module);
        return target == null || target.isActivityPaused();
    }

    /** Calls the module's sub unless the module is paused. */
    public static Object CallSubNew(BA ba, Object module, String sub) {
        return IsPaused(ba, module) ? "" : moduleBA(module).raiseEvent(null, sub);
    }

    public static Object CallSubNew3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        return IsPaused(ba, module) ? "" : moduleBA(module).raiseEvent(null, sub, arg1, arg2);
    }

    /** Resumes the sub on the main thread after the given milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /** Runs the main thread's messages that are due now. */
    public static void DoEvents() {
        final boolean[] reached = {false};
        BA.handler.sendMessage(Message.obtain(BA.handler, () -> reached[0] = true));
        Msgbox.runMessagesUntil(() -> reached[0]);
    }
}
