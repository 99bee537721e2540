/*
 * Robolectric tests for the apconfig settings screen, reached through main's AP Config button. A
 * test seeds the stored config with settings, opens the screen with open, and queues dialog
 * answers with answer before tapping the view that shows the dialog. It then reads the saved
 * config back with stored. The cases cover row layout, text and picker dialogs, validation
 * messages, which controls are enabled for each method, links to other screens and pages, and
 * settings backup and restore.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@SuppressWarnings("deprecation")
public class ApConfigTest extends AppTest {
    /**
     * The expected dialog texts must match the screen's messages exactly, including their
     * spelling.
     */
    private static final String SCAN_PROMPT = "WARNING\nIf the network is not transmitted, disables (UNCHECK) the 'WiFi Scan' from device settings -> Location - 3 Dot Menu - Search";
    private static final String INVALID_SSID = "The Network Name SSID can not contain special characters, spaces and must be at least 2 characters\n\nSettings NOT saved";
    private static final String INVALID_KEY = "The Network Key must be at least 8 characters and can not contain special characters and spaces\n\nSettings NOT saved";
    private List<String> prompt;

    /** main's AP Config button, the scan-always prompt answered. */
    private apconfig open() {
        main m = launch(main.class);
        view(m, "Button_ConfigAP").performClick();
        // The answered prompt is kept in prompt, so the first test can check that the scan warning
        // was shown.
        prompt = answer(OK);
        apconfig a = follow(m, apconfig.class);
        // Cleared, so started() in a test returns only activities started by taps on this screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    private static void tap(ViewWrapper<?> w) { w.getObject().performClick(); }

    /**
     * Each call takes the next recorded intent, so each tap that starts something is checked once,
     * in order.
     */
    private static Intent started() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    @Test
    public void screenShowsEveryRowWithTheStoredValues() throws Exception {
        // Method 3 makes the drivers row enabled, and with TimerAutoOff left unset the interval
        // row stays disabled.
        settings(c -> { c.Metod = 3; c.AutoStart = true; c.HideSSID = 1; });
        apconfig a = open();
        assertEquals(SCAN_PROMPT, prompt.get(0));
        AbsoluteLayout.LayoutParams ssid = (AbsoluteLayout.LayoutParams) a._lbl_ssid.getObject().getLayoutParams();
        AbsoluteLayout.LayoutParams enc = (AbsoluteLayout.LayoutParams) a._lbl_enc.getObject().getLayoutParams();
        // Rows are 50 dip high, so the SSID row sits one row down and the encryption row two rows
        // down.
        int row = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
        assertEquals(row, ssid.y);
        assertEquals(row, ssid.height);
        assertEquals(2 * row, enc.y);
        List<String> texts = texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Network Name SSID") && texts.contains("Device Settings") && texts.contains("Send App Log"));
        // The settings panel must be taller than forty rows to hold every row.
        assertTrue(a._settingspanel.getObject().getLayoutParams().height > 40 * row);
        assertTrue(a._chk_autostart.getChecked());
        assertTrue(a._chk_hidessid.getChecked());
        assertTrue(a._lbl_drivers.getObject().isEnabled());
        assertFalse(a._lbl_timerinterval.getObject().isEnabled());
    }

    @Test
    public void textSettingsAreSavedFromTheirDialogs() throws Exception {
        apconfig a = open();
        // The answer is queued before the tap because the dialog opens during the tap.
        answer(type("HomeAP"));
        tap(a._lbl_ssid);
        answer(type("secret123"));
        tap(a._lbl_wifipwd);
        tap(a._chk_enabledmz);
        answer(type("192.168.43.20"));
        tap(a._lbl_dmzip);
        answer(OK);
        tap(a._chk_proxyenabled);
        answer(type("proxy.lan:3128"));
        tap(a._lbl_proxy);
        apconfig._wificfg c = stored();
        assertEquals("HomeAP", c.SSID);
        assertEquals("secret123", c.WiFiKey);
        assertEquals("192.168.43.20", c.DMZIP);
        // The typed proxy.lan:3128 is split at the colon into server and port.
        assertEquals("proxy.lan", c.ProxyServer);
        assertEquals("3128", c.ProxyPort);
        assertTrue(c.DMZEnabled && c.ProxyEnabled);
    }

    @Test
    public void ssidAndPasswordRulesRejectBadValues() throws Exception {
        settings(c -> { c.SSID = "HomeAP"; c.WiFiKey = "abcdefgh"; });
        apconfig a = open();
        // Empty, one character, a space and a slash are each rejected; the empty value gets its
        // own message.
        for (String bad : new String[] {"", "a", "my net", "net/1"}) {
            List<String> shown = answer(type(bad), OK);
            tap(a._lbl_ssid);
            // Index 1 holds the message shown after the typed value is confirmed.
            assertEquals(bad.isEmpty() ? "You must specify the name of a WiFi network SSID\n\nSettings NOT saved" : INVALID_SSID, shown.get(1));
        }
        String[][] keys = {{"", "Must specify the Network Key\n\nSettings NOT saved"}, {"short", INVALID_KEY}, {"pass word1", INVALID_KEY},
                {"wep1", INVALID_KEY}};
        for (String[] k : keys) {
            List<String> shown = answer(type(k[0]), OK);
            tap(a._lbl_wifipwd);
            assertEquals(k[1], shown.get(1));
        }
        // After every rejection, the stored SSID and key still hold the seeded values.
        assertEquals("HomeAP", stored().SSID);
        assertEquals("abcdefgh", stored().WiFiKey);
        // with WEP the typed key has 5 or 13 digits
        answer(pick(5));
        tap(a._lbl_method);
        answer(pick(3));
        tap(a._lbl_enc);
        String[][] wep = {{"12a45", "The WEP network key must contain only numbers from 0 to 9\n\nSettings NOT saved"},
                {"123456", "The WEP network key should be 5 or 13 characters\n\nSettings NOT saved"}};
        for (String[] k : wep) {
            List<String> shown = answer(type(k[0]), OK);
            tap(a._lbl_wifipwd);
            assertEquals(k[1], shown.get(1));
        }
        answer(type("12345"));
        tap(a._lbl_wifipwd);
        // Five digits under WEP is accepted and saved.
        assertEquals("12345", stored().WiFiKey);
    }

    @Test
    public void pickersStoreTheChosenEntries() throws Exception {
        apconfig a = open();
        // Each picker gets a choice index, and the saved value appears below; for example, channel
        // index 5 is stored as 6.
        Object[][] picks = {{a._lbl_enc, 1}, {a._lbl_enctype, 1}, {a._lbl_wifich, 5}, {a._lbl_int, 1}, {a._lbl_method, 3},
                {a._lbl_drivers, 1}, {a._lbl_wifimode, 1}, {a._lbl_aptype, 1}, {a._lbl_timerinterval, 2}};
        for (Object[] p : picks) {
            answer(pick((Integer) p[1]));
            tap((ViewWrapper<?>) p[0]);
        }
        apconfig._wificfg c = stored();
        assertEquals("wpa-psk", c.EncryptionKey);
        assertEquals("AES", c.EncryptionType);
        assertEquals(6, c.Channel);
        assertEquals("wlan0", c.Interface);
        assertEquals(3, c.Metod);
        assertEquals("wext", c.Drivers);
        assertEquals(1, c.WiFiMode);
        assertEquals("master", c.ApType);
        assertEquals(2, c.TimerAutoOffInterval);
        // Method 3 keeps the drivers row enabled.
        assertTrue(a._lbl_drivers.getObject().isEnabled());
    }

    @Test
    public void wepNeedsMethodFive() throws Exception {
        settings(c -> { c.Metod = 2; c.EncryptionKey = "wpa2-psk"; });
        apconfig a = open();
        // Choosing WEP while method 2 is set is refused with a message, and the stored encryption
        // is unchanged.
        List<String> shown = answer(pick(3), OK);
        tap(a._lbl_enc);
        assertEquals("WEP Encryption Works only on Method 5", shown.get(1));
        assertEquals("wpa2-psk", stored().EncryptionKey);
        answer(pick(5));
        tap(a._lbl_method);
        answer(pick(3));
        tap(a._lbl_enc);
        // Once method 5 is set, the same pick is stored as the picker's full entry text.
        assertEquals("wep - Only for Method 5", stored().EncryptionKey);
    }

    @Test
    public void optionCheckboxesAndTheirCaptionsSaveTheirFlags() throws Exception {
        apconfig a = open();
        tap(a._chk_autostart);
        // Tapping a caption toggles its checkbox just as tapping the box does.
        tap(a._lbl_chk_natnew);
        assertTrue(a._chk_natnew.getChecked());
        tap(a._lbl_chk_timerautooff);
        apconfig._wificfg c = stored();
        assertTrue(c.AutoStart && c.NatNew && c.TimerAutoOff);
        assertTrue(a._lbl_timerinterval.getObject().isEnabled());
    }

    @Test
    public void controlStatesFollowTheMethodAndTheExclusiveOptions() throws Exception {
        apconfig a = open();
        // Each row holds a method and whether drivers, native tethering and hide SSID are enabled;
        // for example {5, 0, 1, 0} enables only native tethering.
        int[][] methods = {{0, 0, 0, 1}, {3, 1, 0, 1}, {5, 0, 1, 0}, {6, 0, 0, 1}};
        for (int[] m : methods) {
            answer(pick(m[0]));
            tap(a._lbl_method);
            assertEquals("drivers, method " + m[0], m[1] == 1, a._lbl_drivers.getObject().isEnabled());
            assertEquals("native tethering, method " + m[0], m[2] == 1, a._lbl_cofignativetethering.getObject().isEnabled());
            assertEquals("hide SSID, method " + m[0], m[3] == 1, a._chk_hidessid.getObject().isEnabled());
            // The AP type row is enabled only for methods 5 and above.
            assertEquals("ap type, method " + m[0], m[0] >= 5, a._lbl_aptype.getObject().isEnabled());
        }
        tap(a._chk_vpnroute);
        // VPN route and the LTE patch each disable the other two options, and unchecking restores
        // all three.
        assertFalse(a._chk_natnew.getObject().isEnabled() || a._chk_ltetetherpatch.getObject().isEnabled());
        tap(a._chk_vpnroute);
        tap(a._chk_ltetetherpatch);
        assertFalse(a._chk_natnew.getObject().isEnabled() || a._chk_vpnroute.getObject().isEnabled());
        tap(a._chk_ltetetherpatch);
        assertTrue(a._chk_natnew.getObject().isEnabled() && a._chk_vpnroute.getObject().isEnabled() && a._chk_ltetetherpatch.getObject().isEnabled());
    }

    @Test
    public void linksOpenTheirScreensAndPages() throws Exception {
        apconfig a = open();
        tap(a._lbl_dhcp);
        assertEquals(configdhcp.class.getName(), started().getComponent().getClassName());
        tap(a._lbl_blacklist);
        assertEquals(clientlist.class.getName(), started().getComponent().getClassName());
        tap(a._lbl_advwifiset);
        assertEquals("android.settings.WIFI_IP_SETTINGS", started().getAction());
        tap(a._lbl_cofignativetethering);
        assertEquals("com.android.settings.TetherSettings", started().getComponent().getClassName());
        tap(a._lbl_website);
        assertEquals("https://router-help.example/home/device-configuration", started().getDataString());
        tap(a._lbl_qa);
        assertEquals("https://help.example/home/questions-answers", started().getDataString());
        // The three support-dialog buttons lead to the help page, a mail to support and the Q&A
        // page, in that order.
        int[] answers = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
        String[] expected = {"https://router-help.example/home/device-configuration", "support@mail.example", "https://help.example/home/questions-answers"};
        for (int i = 0; i < 3; i++) {
            List<String> shown = answer(button(answers[i]));
            tap(a._lbl_contactsupport);
            assertTrue(shown.get(0).startsWith("Before contacting support"));
            Intent in = started();
            // The neutral answer starts a mail, checked through its EXTRA_EMAIL address; the other
            // two open a page, checked through the intent's data.
            assertEquals(expected[i], i == 1 ? in.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] : in.getDataString());
        }
        List<String> shown = answer(OK);
        tap(a._lbl_sendlog);
        // With no log written yet, sending is refused with a message.
        assertEquals("No Log This!\nyou must first enable the app", shown.get(0));
        tools._writelog(ba(), "something happened");
        tap(a._lbl_sendlog);
        Intent mail = started();
        // Once a log line exists, the mail attaches the log through the app's content provider.
        assertEquals("content://net.torvetra.wifitetherrouter.provider/files/Tether.log", mail.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Log - WiFi Tether Router - 1 - Device"));
        // With activity checking on, starting an activity that nothing handles fails, so the APN
        // settings tap falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a._lbl_apnsettings);
        assertEquals("Not Supported by this Device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupAndRestoreTheSettingsFiles() throws Exception {
        settings(c -> c.SSID = "Saved");
        apconfig a = open();
        // The positive button backs up to a tar on external storage and closes the screen.
        answer(button(AlertDialog.BUTTON_POSITIVE));
        tap(a._lbl_settingssaverestore);
        File tar = new File(Environment.getExternalStorageDirectory(), "WiFiTetherRouterSettings.tar");
        assertTrue(tar.exists());
        assertTrue(a.isFinishing());
        settings(c -> c.SSID = "Changed");
        a = open();
        // After the config changes, the negative button restores the backup, bringing back the
        // SSID Saved.
        answer(button(AlertDialog.BUTTON_NEGATIVE));
        tap(a._lbl_settingssaverestore);
        assertEquals("Saved", stored().SSID);
        // The toast text is matched exactly as the screen spells it.
        assertEquals("Settings Resored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelWritesNoBackupAndRestoreNeedsOne() throws Exception {
        apconfig a = open();
        File tar = new File(Environment.getExternalStorageDirectory(), "WiFiTetherRouterSettings.tar");
        // The neutral button cancels, so no tar is written.
        answer(button(AlertDialog.BUTTON_NEUTRAL));
        tap(a._lbl_settingssaverestore);
        assertFalse(tar.exists());
        List<String> shown = answer(button(AlertDialog.BUTTON_NEGATIVE), OK);
        tap(a._lbl_settingssaverestore);
        // Restoring without a tar shows No BackUP Found and leaves the screen open.
        assertEquals("No BackUP Found", shown.get(1));
        assertFalse(a.isFinishing());
    }
}
