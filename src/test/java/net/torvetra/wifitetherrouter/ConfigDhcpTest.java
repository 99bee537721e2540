/*
 * Robolectric tests of the DHCP settings screen, opened from main through the AP Config button and
 * then apconfig's DHCP label. Tests seed the stored AP settings with settings or the device
 * properties file, read address fields back by tag and fill dotted addresses into the numbered
 * fields. They then check what Save writes, as read back by stored, the dialogs it raises and when
 * the activity finishes.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.nio.file.Files;
import java.util.List;

public class ConfigDhcpTest extends AppTest {
    /** main, AP Config, then apconfig's DHCP row. */
    private static configdhcp open() {
        main m = launch(main.class);
        view(m, "Button_ConfigAP").performClick();
        // Answers the one dialog raised on the way to apconfig.
        answer(OK);
        apconfig a = follow(m, apconfig.class);
        // Drops queued starts so the follow below sees only the one the DHCP label makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // getObject yields the underlying view that receives the click.
        a._lbl_dhcp.getObject().performClick();
        return follow(a, configdhcp.class);
    }

    private static String field(configdhcp d, String tag) { return ((EditText) view(d, tag)).getText().toString(); }

    private static void fill(configdhcp d, String prefix, String address) {
        // Limit -1 keeps empty parts, so "172..11" sets IP2 to an empty string; the part count
        // decides how many fields are set, three for "172.16.11".
        String[] parts = address.split("\\.", -1);
        for (int i = 0; i < parts.length; i++) ((EditText) view(d, prefix + (i + 1))).setText(parts[i]);
    }

    @Test
    public void showsTheStoredDhcpSettings() throws Exception {
        settings(c -> { c.DHCPIP = "10.1.2"; c.NetMask = "255.255.0.0"; c.DHCPDNS1 = "203.0.113.1"; c.DHCPDNS2 = "203.0.113.2"; c.rDNS = true; c.InternalDHCP = true; });
        configdhcp d = open();
        assertEquals("10 1 2", field(d, "EditText_IP1") + " " + field(d, "EditText_IP2") + " " + field(d, "EditText_IP3"));
        assertEquals("0", field(d, "EditText_Mask4"));
        assertEquals("203", field(d, "EditText_DNS2_1"));
        assertEquals("2", field(d, "EditText_DNS2_4"));
        assertEquals("10", field(d, "EditText_rDNS1_4"));
        assertEquals("20", field(d, "EditText_rDNS2_4"));
        assertTrue(((CheckBox) view(d, "CheckBox_DHCP")).isChecked());
        assertEquals(View.VISIBLE, view(d, "Panel_DNSRedir").getVisibility());
        // Clicking the redirect box hides the panel that was shown.
        view(d, "CheckBox_RedirDNS").performClick();
        assertEquals(View.GONE, view(d, "Panel_DNSRedir").getVisibility());
    }

    @Test
    public void getDnsReadsTheSystemProperties() throws Exception {
        // dns1 and dns2 land in the two DNS rows, one octet per field.
        Files.write(DEVICE_PROPS.toPath(), "net.dns1=198.51.100.7\nnet.dns2=198.51.100.8\n".getBytes());
        configdhcp d = open();
        List<String> shown = answer(OK);
        view(d, "Button_GetDNS").performClick();
        assertEquals("WARNING Is should run this command when you are NOT connected to a WiFi", shown.get(0));
        assertEquals("198 51 100 7", field(d, "EditText_DNS1_1") + " " + field(d, "EditText_DNS1_2") + " " + field(d, "EditText_DNS1_3") + " " + field(d, "EditText_DNS1_4"));
        assertEquals("8", field(d, "EditText_DNS2_4"));
    }

    @Test
    public void saveStoresTheSettingsAndCloses() throws Exception {
        configdhcp d = open();
        fill(d, "EditText_IP", "172.16.11");
        // The last part has a space, and the stored mask comes back without it.
        fill(d, "EditText_Mask", "255.255.255. 0");
        fill(d, "EditText_DNS1_", "203.0.113.1");
        fill(d, "EditText_DNS2_", "203.0.113.2");
        view(d, "CheckBox_AltDHCP").performClick();
        view(d, "Button_Save").performClick();
        apconfig._wificfg c = stored();
        assertEquals("172.16.11", c.DHCPIP);
        assertEquals("255.255.255.0", c.NetMask);
        assertEquals("203.0.113.2", c.DHCPDNS2);
        assertTrue(c.DHCPAltConf);
        // Save does not close the screen at once; the close comes within 500 ms of looper time.
        assertFalse(d.isFinishing());
        idle(500);
        assertTrue(d.isFinishing());
    }

    @Test
    public void saveRejectsAddressPartsOfTheWrongLength() throws Exception {
        configdhcp d = open();
        // Each case has one part that is too long (four digits) or empty, with the label its error
        // message must begin with.
        String[][] cases = {
            {"1720.16.11", "255.255.255.0", "203.0.113.1", "Wrong IP address"},
            {"172.16.11", "255.255.255.1000", "203.0.113.1", "Wrong Net Mask"},
            {"172.16.11", "255.255.255.0", "203.0.1130.1", "Wrong DNS IP address"},
            {"172..11", "255.255.255.0", "203.0.113.1", "Wrong IP address"},
            {"172.16.11", "255.255.255.0", "203..113.1", "Wrong DNS IP address"},
        };
        for (String[] c : cases) {
            fill(d, "EditText_IP", c[0]);
            fill(d, "EditText_Mask", c[1]);
            fill(d, "EditText_DNS1_", c[2]);
            fill(d, "EditText_DNS2_", "203.0.113.2");
            List<String> shown = answer(OK);
            view(d, "Button_Save").performClick();
            // The message must be the label followed by a newline.
            assertTrue(c[3] + " / " + shown, shown.get(0).startsWith(c[3] + "\n"));
        }
        // None of the rejected saves wrote the settings file.
        assertFalse(internal("WiFiAPSetings.dat").exists());
        RoboMenu menu = new RoboMenu(d);
        d.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        idle(10);
        assertTrue(d.isFinishing());
    }
}
