/*
 * Stand-in for the B4A runtime's Msgbox: modal dialogs. A dialog is shown and the main thread's
 * messages run until it is closed, so the caller gets the answer as its return value.
 */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> shown = new ArrayList<>();

    public static void dismiss(boolean force) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(shown)) d.dismiss();
    }

    /** Shows the dialog and returns once it has been dismissed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        shown.add(dialog);
        dialog.show();
        try {
            runMessagesUntil(() -> closed[0]);
        } finally {
            shown.remove(dialog);
        }
    }

    /** Runs the main thread's messages, one at a time, until the condition holds. */
    public static void runMessagesUntil(BooleanSupplier done) {
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!done.getAsBoolean()) {
                Message m = (Message) next.invoke(queue);
                if (m == null) return;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
