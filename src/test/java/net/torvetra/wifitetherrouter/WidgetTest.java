/*
 * Tests the home-screen widget. Widget id 1 is bound to the widget's receiver and an update
 * broadcast is sent; the image's centre pixel is then expected green while the AP is on and red
 * once a tap turns it off. A tap while off is expected to log a failed licence check and run no
 * root command. deliver() carries each broadcast on to the widget's service, because Robolectric
 * only records started services.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTest {
    private int widget;
    private ServiceController<wifitetherrouterwidget> service;

    /**
     * The shadow AppWidgetManager keeps the views last pushed for the widget id, so this reads
     * what the home screen would show.
     */
    private ImageView image() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widget)
                .findViewById(R.id.wifitetherrouterwidget_imageview_widget);
    }

    /** What the home screen's widget shows: the colour in the middle of its image. */
    private int shownColour() { return ((BitmapDrawable) image().getDrawable()).getBitmap().getPixel(36, 36); }

    /** A tap on the home screen's widget. */
    private void tap() {
        image().performClick();
        deliver();
    }

    /** The broadcast reaches the widget's receiver, which hands it to the widget's service. */
    private void broadcast(Intent in) {
        RuntimeEnvironment.getApplication().sendBroadcast(in.setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                wifitetherrouterwidget.wifitetherrouterwidget_BR.class)));
        deliver();
    }

    /**
     * Idles so the broadcast reaches the receiver, then skips recorded starts of other services
     * until the widget's one. The service is created once and reused, so its state carries from
     * one tap to the next. A final idle lets its posted work finish.
     */
    private void deliver() {
        idle(10);
        Intent start;
        do start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(wifitetherrouterwidget.class.getName()));
        if (service == null) service = Robolectric.buildService(wifitetherrouterwidget.class, start).create();
        service.withIntent(start).startCommand(0, 0);
        idle(10);
    }

    @Test
    public void widgetShowsTheStateAndTapsTurnTheApOffOrAskForTheLicence() throws Exception {
        settings(c -> c.Metod = 3);
        widget = 1;
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).bindAppWidgetId(widget,
                new ComponentName(RuntimeEnvironment.getApplication(), wifitetherrouterwidget.wifitetherrouterwidget_BR.class));
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        main m = launch(main.class);
        view(m, "ToggleButton_EnableAP").performClick();
        // rgb(56, 142, 60) is the green shown while the AP is on; rgb(211, 47, 47) below is the
        // red shown once it is off.
        assertEquals(Color.rgb(56, 142, 60), shownColour());

        tap();
        assertFalse(tether._apenabled);
        assertTrue(suLog().contains("/system/bin/iptables -D wireless-tether -j ACCEPT"));
        assertEquals(Color.rgb(211, 47, 47), shownColour());

        // An unchanged su log length proves the second tap ran no root command.
        int before = suLog().length();
        tap();
        assertTrue(tetherLog().contains("****** License Check Failed ******"));
        assertFalse(tether._apenabled);
        assertEquals(before, suLog().length());
    }
}
