/*
 * Robolectric tests of the main activity and its foreground service. Toggling the AP on runs a
 * chain of root commands (seen in the su log), writes hostapd.conf, stores APEnabled and starts
 * the service, whose notification offers Stop AP; toggling again undoes each step. Other tests
 * cover the panel's position on a landscape screen and the traffic counter, which reads the
 * interface's byte counters from /proc/net/dev and saves totals when destroyed. The rest cover the
 * auto-off timer, and auto-start with the notification's stop intent. Each test seeds the settings
 * before launching main. startedService() turns the app's recorded start request into a running
 * service.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainTest extends AppTest {
    /**
     * Robolectric only records startService calls, so this takes the next recorded request, checks
     * that it targets the tether service, and runs create and onStartCommand with that intent;
     * with no recorded request, in is null and the test fails there.
     */
    private static ServiceController<wifitetherrouterservice> startedService() {
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(wifitetherrouterservice.class.getName(), in.getComponent().getClassName());
        return Robolectric.buildService(wifitetherrouterservice.class, in).create().startCommand(0, 0);
    }

    /**
     * Opens the settings file the app uses in a fresh store and closes it in finally so later
     * reads see the file again; a missing or false APEnabled both give false.
     */
    private static boolean routerStateOn() throws Exception {
        keyvaluestore kvs = new keyvaluestore();
        kvs._initialize(ba(), internal("").getPath(), "WiFiRouterSetings.dat");
        try {
            return Boolean.TRUE.equals(kvs._getobject("APEnabled"));
        } finally {
            kvs._close();
        }
    }

    @Test
    public void toggleTurnsTheApOnWithTheConfiguredMethodAndOffAgain() throws Exception {
        // Method 3 is the hostapd path that the assertions below expect; wpa2-psk with AES is
        // expected to become wpa=2, WPA-PSK and CCMP in the config.
        settings(c -> {
            c.Metod = 3; c.SSID = "HomeAP"; c.WiFiKey = "secret123"; c.EncryptionKey = "wpa2-psk";
            c.EncryptionType = "AES"; c.Channel = 6; c.Interface = "wlan0"; c.Drivers = "nl80211";
        });
        main a = launch(main.class);
        assertEquals("SSID: HomeAP", ((TextView) view(a, "Label_WiFiConfig")).getText().toString());
        view(a, "ToggleButton_EnableAP").performClick();
        String su = suLog();
        assertTrue(su, su.contains("/system/bin/hostapd -B '" + internal("hostapd.conf") + "'"));
        assertTrue(su, su.contains("/system/bin/ifconfig wlan0 192.168.43.1 netmask 255.255.255.0 up"));
        assertTrue(su, su.contains("--dhcp-range=192.168.43.100,192.168.43.200,12h --dhcp-option=6,203.0.113.10,203.0.113.20"));
        assertTrue(su, su.contains("echo 1 > /proc/sys/net/ipv4/ip_forward"));
        assertTrue(su, su.contains("/system/bin/iptables -A FORWARD -j wireless-tether"));
        // The uplink named in the MASQUERADE rule must be an interface that really exists on the
        // machine running the test.
        Matcher uplink = Pattern.compile("POSTROUTING -o (\\S+) -j MASQUERADE").matcher(su);
        assertTrue(su, uplink.find() && NetworkInterface.getByName(uplink.group(1)) != null);
        String conf = read(internal("hostapd.conf"));
        // The config lines are checked as one block, so their order matters as well as their
        // content.
        assertTrue(conf, conf.contains("interface=wlan0\ndriver=nl80211\nssid=HomeAP\nchannel=6\nhw_mode=g\n"));
        assertTrue(conf, conf.contains("wpa=2\nwpa_passphrase=secret123\nwpa_key_mgmt=WPA-PSK\nwpa_pairwise=CCMP"));
        assertTrue(routerStateOn());
        assertTrue(tetherLog().contains("WiFi AP ON - Method 3 - Interface wlan0"));
        wifitetherrouterservice service = startedService().get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("WiFi Tether Router", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stop AP", n.actions[0].title.toString());

        // The second click runs the teardown: the firewall chain is emptied and removed, the
        // interface is taken down, APEnabled is cleared and the service is stopped.
        view(a, "ToggleButton_EnableAP").performClick();
        su = suLog();
        assertTrue(su, su.contains("/system/bin/iptables -D wireless-tether -j ACCEPT"));
        assertTrue(su, su.contains("/system/bin/iptables -X wireless-tether"));
        assertTrue(su, su.contains("/system/bin/ifconfig wlan0 down"));
        assertFalse(routerStateOn());
        assertEquals(wifitetherrouterservice.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    /** On a screen near the 480 x 320 variant, the traffic panel sits where the screen's size puts it. */
    @Test
    @Config(qualifiers = "w560dp-h320dp")
    @SuppressWarnings("deprecation")
    public void landscapeLayoutPlacesTheTrafficPanelByTheScreensSize() throws Exception {
        View panel = view(launch(main.class), "Panel_TrafficCounter");
        View screen = (View) panel.getParent();
        AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) panel.getLayoutParams();
        // The panel's y is 76% of its parent's height and x is 2% of its width, truncated: a
        // parent 320 px high gives (int) 243.2 = 243.
        assertEquals((int) (screen.getHeight() * 0.76), at.y);
        assertEquals((int) (screen.getWidth() * 0.02), at.x);
    }

    @Test
    public void trafficCounterShowsTheTotalsAndStoppingSavesThem() throws Exception {
        // The loopback interface has real counters on any host; the stored totals of 1.5 and 2.25
        // MB are the starting point.
        settings(c -> { c.Interface = "lo"; c.RxDataTotal = 1.5f; c.TxDataTotal = 2.25f; });
        main a = launch(main.class);
        a.startService(new Intent(a, wifitetherrouterservice.class));
        ServiceController<wifitetherrouterservice> service = startedService();
        // Idling 450 ms lets the service's periodic update run, and the labels must stay within
        // 0.1 MB of the stored totals, so loopback traffic in that time must stay under that.
        idle(450);
        double rx = Double.parseDouble(((TextView) view(a, "Label_RxData")).getText().toString().replace(" MB", ""));
        double tx = Double.parseDouble(((TextView) view(a, "Label_TxData")).getText().toString().replace(" MB", ""));
        assertTrue(rx + " " + tx, rx >= 1.5 && rx < 1.6 && tx >= 2.25 && tx < 2.35);
        // 1.5 + 2.25 = 3.75 plus the small increase, so the total label starts with "Total: 3.".
        assertTrue(((TextView) view(a, "Label_TotalData")).getText().toString().startsWith("Total: 3."));
        service.destroy();
        assertTrue(stored().RxDataTotal >= 1.5f && stored().TxDataTotal >= 2.25f);
    }

    /** The service's start values are the interface's received and sent bytes in /proc/net/dev. */
    @Test
    public void trafficCounterReadsTheInterfacesByteCounters() throws Exception {
        // TotalData is set to 3.75, the sum of the two totals, so the unchanged value can be
        // checked after destroy.
        settings(c -> { c.Interface = "lo"; c.RxDataTotal = 1.5f; c.TxDataTotal = 2.25f; c.TotalData = 3.75f; });
        // The service's start counters must fall between the lo readings taken before and after it
        // starts.
        long[] before = loBytes();
        launch(main.class).startService(new Intent(RuntimeEnvironment.getApplication(), wifitetherrouterservice.class));
        ServiceController<wifitetherrouterservice> service = startedService();
        long[] after = loBytes();
        within(before[0], wifitetherrouterservice._startrxbytes, after[0]);
        within(before[1], wifitetherrouterservice._starttxbytes, after[1]);
        // stopped before the first tick, the stored totals stay
        service.destroy();
        // A delta of 0 demands the exact stored value: with no tick having run, nothing may be
        // added.
        assertEquals(1.5f, stored().RxDataTotal, 0);
        assertEquals(3.75f, stored().TotalData, 0);
    }

    /** low <= value <= high, as far as the float the service keeps can tell. */
    private static void within(long low, float value, long high) {
        assertTrue(low + " " + value + " " + high, value >= low * (1 - 1e-6) - 1 && value <= high * (1 + 1e-6) + 1);
    }

    private static long[] loBytes() throws Exception {
        for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
            // After trimming, "lo: 1234 5 ..." splits on spaces and colons into the name, eight
            // receive fields and then the transmit fields, so f[1] is bytes received and f[9] is
            // bytes sent.
            String[] f = line.trim().split("[\\s:]+");
            if (f[0].equals("lo")) return new long[] {Long.parseLong(f[1]), Long.parseLong(f[9])};
        }
        throw new AssertionError("no lo");
    }

    @Test
    public void autoOffTimerTurnsTheApOffAfterTheChosenInterval() throws Exception {
        // With interval choice 2, the AP must still be on after 44 minutes and off by 45 minutes
        // and half a second.
        settings(c -> { c.Metod = 3; c.TimerAutoOff = true; c.TimerAutoOffInterval = 2; });
        main a = launch(main.class);
        view(a, "ToggleButton_EnableAP").performClick();
        startedService();
        idle(44 * 60 * 1000);
        assertTrue(tether._apenabled);
        idle(60 * 1000 + 500);
        assertFalse(tether._apenabled);
        assertFalse(((CompoundButton) view(a, "ToggleButton_EnableAP")).isChecked());
        assertEquals("WiFi AP turned off by the Auto-Off Timer", ShadowToast.getTextOfLatestToast());
        assertTrue(suLog().contains("/system/bin/iptables -D wireless-tether -j ACCEPT"));
    }

    /** While main is paused the timer brings it up, and main turns the AP off when it resumes. */
    @Test
    public void autoOffTimerBringsUpAPausedMain() throws Exception {
        settings(c -> { c.Metod = 3; c.TimerAutoOff = true; });
        org.robolectric.android.controller.ActivityController<main> ctl = Robolectric.buildActivity(main.class).setup();
        // Idling 50 ms lets the activity's posted start-up work finish before the toggle is
        // clicked.
        idle(50);
        view(ctl.get(), "ToggleButton_EnableAP").performClick();
        startedService();
        // Pausing main takes it out of the foreground, so when the timer fires it has to start
        // main again instead of acting directly.
        ctl.pause();
        idle(15 * 60 * 1000 + 500);
        assertTrue(tether._apenabled);
        Intent up = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(main.class.getName(), up.getComponent().getClassName());
        // Only on resume does main turn the AP off; until then it stays on, as the check before
        // shows.
        ctl.resume();
        idle(10);
        assertFalse(tether._apenabled);
    }

    @Test
    public void autoStartNotificationStopAndKeepScreenOn() throws Exception {
        // Method 6 configures the AP through iwconfig, and an open EncryptionKey is expected as
        // "key off"; AutoStart turns the AP on as soon as main launches.
        settings(c -> { c.Metod = 6; c.AutoStart = true; c.ApType = "master"; c.SSID = "Cafe"; c.Channel = 11; c.EncryptionKey = "open"; c.Interface = "wlan1"; });
        main a = launch(main.class);
        assertTrue(((CompoundButton) view(a, "ToggleButton_EnableAP")).isChecked());
        assertTrue(suLog(), suLog().contains("/system/bin/iwconfig wlan1 mode 'master' essid 'Cafe' channel 11 key off"));
        Notification n = shadowOf(startedService().get()).getLastForegroundNotification();
        // The notification's Stop AP action holds an intent for main; launching main with it must
        // turn the AP off and uncheck the toggle.
        Intent stop = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        main again = launch(main.class, stop);
        assertFalse(tether._apenabled);
        assertFalse(((CompoundButton) view(again, "ToggleButton_EnableAP")).isChecked());

        // The checkbox must set the window's keep-screen-on flag and store the choice in the
        // settings.
        view(again, "CheckBox_KeepScreenON").performClick();
        assertTrue((again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(stored().KeepScreenON);
    }
}
