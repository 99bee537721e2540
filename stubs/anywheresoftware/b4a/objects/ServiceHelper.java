/*
 * Stand-in for the B4A runtime's ServiceHelper: a service's foreground state, and the starter
 * helper that lets activities and services go on to their create and start events.
 */
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) { this.service = service; }
    public static void init() { }
    public void StartForeground(int id, Notification notification) { service.startForeground(id, notification); }
    public void StopForeground(int id) { service.stopForeground(Service.STOP_FOREGROUND_REMOVE); }

    /** This app has no starter service, so every start goes on at once. */
    public static class StarterHelper {
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean b) { return true; }
        public static boolean startFromServiceCreate(BA processBA, boolean b) { return true; }
        public static void addWaitForLayout(Runnable r) { BA.handler.post(r); }
        public static void removeWaitForLayout() { }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** The starting intent; for a start from a receiver, the broadcast it received. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper in = new IntentWrapper();
            in.setObject(intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
            return in;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            context.startService(intent);
        }
    }
}
