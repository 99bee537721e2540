/* Stand-in for the NotificationBuilder library: builds and posts an Android notification. */
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
    private static final String CHANNEL = "default";
    private Notification.Builder builder;

    public void Initialize(BA ba) {
        NotificationManager nm = manager(ba);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, ba.context.getPackageName(), NotificationManager.IMPORTANCE_LOW));
        builder = new Notification.Builder(ba.context, CHANNEL).setSmallIcon(android.R.drawable.stat_sys_warning);
    }

    private static NotificationManager manager(BA ba) {
        return (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static int drawable(String name) {
        return BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
    }

    private static PendingIntent open(BA ba, Object activity, String tag) {
        Intent in = new Intent(ba.context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (tag != null) in.putExtra("Notification_Action_Tag", tag).setAction(tag);
        return PendingIntent.getActivity(ba.context, tag == null ? 0 : tag.hashCode(), in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setSmallIcon(String name) { builder.setSmallIcon(drawable(name)); }
    public void setContentTitle(String title) { builder.setContentTitle(title); }
    public void setContentText(String text) { builder.setContentText(text); }
    public void setOnGoingEvent(boolean ongoing) { builder.setOngoing(ongoing); }
    public void setShowTime(boolean show) { builder.setShowWhen(show); }
    /** Channels carry sound, light and vibration: these settings change nothing here. */
    public void setCustomSound(String sound) { }
    public void setDefaultLight(boolean light) { }
    public void setDefaultVibrate(boolean vibrate) { }
    public void setActivity(BA ba, Object activity) { builder.setContentIntent(open(ba, activity, null)); }

    /** An action that opens the activity with the tag as its Notification_Action_Tag extra. */
    public void AddAction(BA ba, String icon, String title, String tag, Object activity) {
        builder.addAction(new Notification.Action.Builder(Icon.createWithResource(ba.context, drawable(icon)), title, open(ba, activity, tag)).build());
    }

    public Notification GetNotification(BA ba) { return builder.build(); }
    public void Notify(BA ba, int id) { manager(ba).notify(id, builder.build()); }
}
