/*
 * Stand-in for the B4A runtime's RemoteViews: a home-screen widget's views. View <v> of module <m>
 * has the id <m>_<v>; a tap on it comes back through the module's receiver and raises <v>_click.
 */
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
    private static final String CLICK = "b4a_widget_click";
    private RemoteViews views;
    private String eventName;
    private String module;

    private static ComponentName receiver(BA ba, String module) throws ClassNotFoundException {
        return new ComponentName(ba.context, Class.forName(ba.className + "$" + module + "_BR"));
    }

    public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String eventName, String notUsed) throws Exception {
        RemoteViewsWrapper rv = new RemoteViewsWrapper();
        rv.module = ba.className.substring(ba.className.lastIndexOf('.') + 1);
        rv.eventName = eventName.toLowerCase(BA.cul);
        rv.views = new RemoteViews(ba.context.getPackageName(), layoutId);
        rv.listen(ba, LayoutInflater.from(ba.context).inflate(layoutId, null));
        return rv;
    }

    /** Every view of the layout with an id sends its taps to the receiver. */
    private void listen(BA ba, View v) throws ClassNotFoundException {
        if (v.getId() != View.NO_ID) {
            String view = ba.context.getResources().getResourceEntryName(v.getId()).substring(module.length() + 1);
            Intent tap = new Intent().setComponent(receiver(ba, module)).putExtra(CLICK, view);
            views.setOnClickPendingIntent(v.getId(), PendingIntent.getBroadcast(ba.context, v.getId(), tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listen(ba, ((ViewGroup) v).getChildAt(i));
    }

    private int id(BA ba, String view) {
        Context c = ba.context;
        return c.getResources().getIdentifier(module + "_" + view.toLowerCase(BA.cul), "id", c.getPackageName());
    }

    public void SetImage(BA ba, String viewName, Object bitmap) { views.setImageViewBitmap(id(ba, viewName), (Bitmap) bitmap); }

    /** Shows the views on every instance of the widget on the home screen. */
    public void UpdateWidget(BA ba) throws ClassNotFoundException {
        AppWidgetManager manager = AppWidgetManager.getInstance(ba.context);
        manager.updateAppWidget(manager.getAppWidgetIds(receiver(ba, module)), views);
    }

    /** Raises the widget's events for the intent; false when the intent is not the widget's. */
    public boolean HandleWidgetEvents(BA ba, Intent intent) {
        if (intent == null) return false;
        if (intent.hasExtra(CLICK)) ba.raiseEvent(this, intent.getStringExtra(CLICK) + "_click");
        else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) ba.raiseEvent(this, eventName + "_requestupdate");
        else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) ba.raiseEvent(this, eventName + "_disabled");
        else return false;
        return true;
    }
}
