/*
 * Checks the helper libraries the app calls. Root shell commands give their output or exit code,
 * or are left running in the background. WiFi queries and changes are compared against
 * Robolectric's shadow WifiManager and ConnectivityManager. The sleep helper keeps main-thread
 * messages running while it waits. A key-value store hands back a fully filled AP settings record
 * after being closed and reopened. Each test arranges the shadow or stored state first, then
 * compares the library's answer with it.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import net.torvetra.SnCRootLib.SnCRoot;
import net.torvetra.SnCSleepLib.sncsleep;
import net.torvetra.wifilib.SnCWiFi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class LibraryTest extends AppTest {
    @Test
    public void rootCommandsGiveTheirOutputExitCodeOrRunInTheBackground() throws Exception {
        // The two output lines come back joined with no separator, so "a" and "b" give "ab".
        assertEquals("ab", SnCRoot.execRootCmd("echo a; echo b"));
        // The shell's exit status is the result: "false" fails, so "exit 3" runs and gives 3.
        assertEquals(3, SnCRoot.execRootCmdSilent("false || exit 3"));
        assertEquals(0, SnCRoot.execRootCmdSilent("true"));
        // output beyond the pipe's buffer is read away, so the command ends
        assertEquals(0, (int) java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> SnCRoot.execRootCmdSilent("head -c 300000 /dev/zero; head -c 300000 /dev/zero >&2")).get(20, java.util.concurrent.TimeUnit.SECONDS));
        // execRootCmd2 returns at once with empty output; the next line checks that the command
        // reached su as a background job with stderr merged into stdout.
        assertEquals("", SnCRoot.execRootCmd2("sleep 1"));
        assertTrue(suLines().contains("sleep 1 2>&1 &"));
    }

    @Test
    public void wifiLibraryReportsAndChangesTheWifiState() throws Exception {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // The DHCP address is stored little-endian: the bytes C0, A8, 71, 05 read low byte first
        // give 192.168.113.5.
        dhcp.ipAddress = 0x0571A8C0;
        shadowOf(wm).setDhcpInfo(dhcp);
        assertEquals("192.168.113.5", SnCWiFi.GetWiFiIP());
        // The netmask was never set, so its 0 prints as 0.0.0.0.
        assertTrue(SnCWiFi.GetInfoDHCP().startsWith("IP:192.168.113.5 NetMAsk:0.0.0.0"));
        shadowOf(wm).setIsScanAlwaysAvailable(false);
        assertFalse(SnCWiFi.isScanAlwaysAviable());
        SnCWiFi wifi = new SnCWiFi();
        wifi.WiFiSetEnabled(false);
        assertFalse(wm.isWifiEnabled());
        wifi.WiFiSetEnabled(true);
        assertTrue(wm.isWifiEnabled());
        wifi.SetAirplaneMode(true);
        // Turning airplane mode on is expected to be the app's first broadcast, carrying
        // state=true.
        Intent airplane = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.AIRPLANE_MODE", airplane.getAction());
        assertTrue(airplane.getBooleanExtra("state", false));
        assertEquals(wm.getConnectionInfo().getSSID(), SnCWiFi.GetSSID());
        assertEquals(wm.getConfiguredNetworks(), SnCWiFi.GetConfiguredWiFi());
        assertNull(SnCWiFi.GetWiFiInterface());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info registered, the library must report no mobile connection
        // rather than fail.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(SnCWiFi.isConnectedToMobile());
    }

    @Test
    public void sleepWaitsWhileEventsKeepRunning() throws Exception {
        sncsleep s = new sncsleep();
        s._initialize(ba());
        final boolean[] ran = {false};
        // Posted before the sleep starts, this task can only have run by the next assertion if
        // _sleep processes main-thread messages while it waits.
        new Handler(Looper.getMainLooper()).post(() -> ran[0] = true);
        long start = System.currentTimeMillis();
        s._sleep(200);
        assertTrue(ran[0] && s.sleepDone);
        assertTrue(System.currentTimeMillis() - start >= 200);
    }

    /** Every public field of the AP settings record comes back as it was stored. */
    @Test
    public void settingsRecordComesBackEqual() throws Exception {
        apconfig._wificfg c = new apconfig._wificfg();
        int n = 1;
        // Each instance field gets a distinct value chosen by its type: the third field, if it is
        // an int, gets 21, and if it is a float, 3.25. Fields of any other type must accept a
        // String, which carries quotes and a semicolon to check that the store keeps them intact.
        for (Field f : apconfig._wificfg.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            Class<?> t = f.getType();
            f.set(c, t == int.class ? (Object) (n * 7) : t == float.class ? (Object) (n + 0.25f) : t == boolean.class ? (Object) true : "v" + n + "'; \"x\"");
            n++;
        }
        keyvaluestore kvs = new keyvaluestore();
        kvs._initialize(ba(), internal("").getPath(), "kvs.dat");
        kvs._putobject("WiFiCfg", c);
        kvs._putobject("flag", false);
        kvs._close();
        // Reopening the same file with the same store object makes the reads below come from what
        // _close left on disk.
        kvs._initialize(ba(), internal("").getPath(), "kvs.dat");
        apconfig._wificfg back = (apconfig._wificfg) kvs._getobject("WiFiCfg");
        assertEquals(Boolean.FALSE, kvs._getobject("flag"));
        // A key that was never stored gives null.
        assertNull(kvs._getobject("missing"));
        kvs._close();
        // The records are compared through toString, since the value read back is a different
        // object from c.
        assertEquals(c.toString(), back.toString());
    }
}
