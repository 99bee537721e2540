/*
 * Base class for the Robolectric tests of this app. Before each test it points BA and the SnCWiFi
 * statics at the test application and resets the static state of each activity module. It also
 * empties the su log and the device-properties file, whose paths come from environment variables,
 * and starts a watchdog thread. Helpers then launch activities and follow the intents they start,
 * read and write the stored AP settings through keyvaluestore, and read what the app logged.
 * Further helpers find views by their tag and answer dialogs; all of them depend on the main
 * looper being advanced, which idle does in simulated time.
 */
package net.torvetra.wifitetherrouter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import net.torvetra.wifilib.SnCWiFi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/** Starts each test on a fresh process: module statics cleared, su log and device props empty. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Both paths come from the environment, so a missing SU_LOG or DEVICE_PROPS variable makes the
     * File constructor throw a NullPointerException when the class loads.
     */
    static final File SU_LOG = new File(System.getenv("SU_LOG"));
    static final File DEVICE_PROPS = new File(System.getenv("DEVICE_PROPS"));
    private Thread watchdog;

    @Before
    public void freshProcess() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        BA.applicationContext = app;
        // Pairs of SnCWiFi static field name and value; the WiFi and connectivity managers come
        // from the Robolectric application.
        Object[][] wifiLib = {{"mContext", app}, {"wifi", app.getSystemService(Context.WIFI_SERVICE)},
                {"manager", app.getSystemService(Context.CONNECTIVITY_SERVICE)}};
        for (Object[] f : wifiLib) {
            java.lang.reflect.Field field = SnCWiFi.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(null, f[1]);
        }
        // These static fields outlive a single test, so clearing them lets each test start main
        // and the other modules as if the process were new.
        for (Class<?> c : new Class<?>[] {main.class, apconfig.class, clientlist.class, configdhcp.class,
                wifitetherrouterservice.class, wifitetherrouterwidget.class}) {
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "afterFirstLayout", "processGlobalsRun"}) {
                try {
                    java.lang.reflect.Field field = c.getDeclaredField(f);
                    field.setAccessible(true);
                    // isFirst becomes true, any other boolean false, and every reference field
                    // null.
                    field.set(null, f.equals("isFirst") ? Boolean.TRUE : field.getType() == boolean.class ? Boolean.FALSE : null);
                } catch (NoSuchFieldException e) {
                    // not every module has every field
                }
            }
        }
        // Truncating both files means each test sees only its own su commands and only the
        // properties it writes.
        Files.write(SU_LOG.toPath(), new byte[0]);
        Files.write(DEVICE_PROPS.toPath(), new byte[0]);
        // a dialog that never gets its answer fails the test instead of hanging it
        final Handler main = new Handler(Looper.getMainLooper());
        // After 60 seconds of real time it posts an AssertionError to the main looper; the error
        // is thrown only when that looper next runs its tasks, as answer's polling or idle does.
        watchdog = new Thread(() -> {
            try {
                Thread.sleep(60_000);
                main.post(() -> { throw new AssertionError("timed out"); });
            } catch (InterruptedException e) {
                // test ended in time
            }
        });
        // Daemon, so a thread left sleeping never keeps the JVM alive.
        watchdog.setDaemon(true);
        watchdog.start();
    }

    @After
    public void stopWatchdog() { watchdog.interrupt(); }

    /**
     * Advances the paused main looper by ms of simulated time, running every task due in that
     * span, delayed posts included.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Starts the activity as the system does and waits for its first layout. */
    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume; the 50 ms idle then runs
        // what it posted while starting.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(50);
        return a;
    }

    static <T extends Activity> T launch(Class<T> cls) { return launch(cls, null); }

    /** The activity that the given one asked the system to start, started. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the oldest queued start, fails unless it names cls, and launches cls with that
        // same intent so its extras carry over.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    static BA ba() {
        // A fresh BA for the keyvaluestore calls, tied to the app's package and main class.
        return new BA(RuntimeEnvironment.getApplication(), null, null, "net.torvetra.wifitetherrouter", "net.torvetra.wifitetherrouter.main");
    }

    /** Stores AP settings as apconfig does: Initialize defaults, then the edit. */
    static void settings(Consumer<apconfig._wificfg> edit) throws Exception {
        apconfig._wificfg c = new apconfig._wificfg();
        // Initialize fills the defaults first, so the edit only needs to set the fields a test
        // cares about.
        c.Initialize();
        edit.accept(c);
        keyvaluestore kvs = new keyvaluestore();
        // Same folder, file name and key that stored reads back, inside the app's files directory.
        kvs._initialize(ba(), internal("").getPath(), "WiFiAPSetings.dat");
        kvs._putobject("WiFiCfg", c);
        kvs._close();
    }

    /** The AP settings as stored now. */
    static apconfig._wificfg stored() throws Exception {
        keyvaluestore kvs = new keyvaluestore();
        kvs._initialize(ba(), internal("").getPath(), "WiFiAPSetings.dat");
        try {
            // The close is in finally so the store is closed even when the read or the cast fails.
            return (apconfig._wificfg) kvs._getobject("WiFiCfg");
        } finally {
            kvs._close();
        }
    }

    static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); }

    static String suLog() throws Exception { return read(SU_LOG); }

    static List<String> suLines() throws Exception {
        List<String> out = new ArrayList<>();
        // Each line is trimmed so tests can match whole commands with contains; an empty log
        // yields a single empty string.
        for (String l : suLog().split("\n")) out.add(l.trim());
        return out;
    }

    static String tetherLog() throws Exception {
        File f = internal("Tether.log");
        // Empty when the app has not written Tether.log.
        return f.exists() ? read(f) : "";
    }

    static File internal(String name) { return new File(RuntimeEnvironment.getApplication().getFilesDir(), name); }

    /** The view tagged with the B4A name. */
    static <T extends View> T view(Activity a, String tag) {
        // Searches the whole window, so views inside any panel are found; a missing tag fails with
        // the tag as the message.
        T v = a.getWindow().getDecorView().findViewWithTag(tag);
        org.junit.Assert.assertNotNull(tag, v);
        return v;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Depth-first in child order; only visible TextViews add their text, but recursion still
        // enters a ViewGroup whatever its visibility.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /**
     * Answers the next modal dialogs, in order, once each is on screen: each answer gets the dialog
     * and the text that it shows. Call before the tap that opens them.
     */
    @SafeVarargs
    static List<String> answer(Consumer<AlertDialog>... answers) {
        final List<String> shown = new ArrayList<>();
        final ArrayDeque<Consumer<AlertDialog>> queue = new ArrayDeque<>(java.util.Arrays.asList(answers));
        // Identity set, so a dialog already answered is never answered again while it stays the
        // latest one shown.
        final Set<Dialog> done = Collections.newSetFromMap(new IdentityHashMap<>());
        final Handler main = new Handler(Looper.getMainLooper());
        // Polls by reposting itself on the main looper, so it makes progress only as that looper
        // runs; each pass looks only at the newest dialog.
        main.post(new Runnable() {
            int tries;
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d instanceof AlertDialog && d.isShowing() && !done.contains(d)) {
                    done.add(d);
                    TextView message = d.findViewById(android.R.id.message);
                    // The text is taken before the answer runs, since the click may dismiss this
                    // dialog or open the next.
                    shown.add(message == null ? "" : message.getText().toString());
                    queue.poll().accept((AlertDialog) d);
                }
                // Stops once every answer is used or after 100000 passes; with fewer dialogs than
                // answers, shown stays short and the polling ends at that cap.
                if (!queue.isEmpty() && ++tries < 100000) main.post(this);
            }
        });
        // Filled later as the dialogs appear, so read it only after the tap and the looper work it
        // causes.
        return shown;
    }

    static Consumer<AlertDialog> button(int which) { return d -> d.getButton(which).performClick(); }

    static final Consumer<AlertDialog> OK = button(AlertDialog.BUTTON_POSITIVE);

    static Consumer<AlertDialog> pick(int index) {
        // Position and id both equal index, and no row view is passed.
        return d -> d.getListView().performItemClick(null, index, index);
    }

    static Consumer<AlertDialog> type(String text) {
        return d -> {
            // Expects an EditText as the first child of the custom view; the positive button is
            // clicked with the text in place.
            EditText field = (EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
            field.setText(text);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        };
    }
}
