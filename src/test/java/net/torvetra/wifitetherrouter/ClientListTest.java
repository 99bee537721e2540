/*
 * Robolectric tests of the client-list screen, reached by tapping main's Client List button. Each
 * test writes the leases file, the iptables script or the allow and block lists that the screen
 * reads, then opens it with its opening dialogs answered. It checks the rows shown, the dialogs'
 * text, the commands recorded in the su log and the files left in the app's directory. put records
 * each file and directory it creates, and removeDeviceFiles deletes them after the test.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The leases file and iptables are the device's: the test puts them where the app looks for them
 * (the su stand-in runs commands on this machine's files) and removes them afterwards.
 */
public class ClientListTest extends AppTest {
    private static final File LEASES = new File("/data/data/net.torvetra.wifitetherrouter/dnsmasq.leases");
    private static final File IPTABLES = new File("/system/bin/iptables");
    private static final String EXPERIMENTAL = "This is an experimental feature, a short will release the final version.\n\nPlease notify to me via eMail any problem / bug";
    /**
     * Created paths, outer directories before inner ones and before the file; deleting from the
     * end removes each file before its folders.
     */
    private final List<File> made = new ArrayList<>();

    private void put(File f, String text, boolean executable) throws Exception {
        // For the leases file with no /data present, this walks up and inserts
        // /data/data/net.torvetra.wifitetherrouter, then /data/data, then /data at the front,
        // stopping at the root that exists.
        for (File d = f.getParentFile(); !d.exists(); d = d.getParentFile()) made.add(0, d);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        // The iptables script must be runnable for the app to get its output; the leases file is
        // plain data.
        f.setExecutable(executable);
        made.add(f);
    }

    @After
    public void removeDeviceFiles() {
        // Reverse order, so each directory is already empty when its turn comes.
        for (int i = made.size() - 1; i >= 0; i--) made.get(i).delete();
    }

    /**
     * Texts of the dialogs the screen showed on opening, set again by each open call.
     */
    private List<String> opening;

    /** main's Client List button; the dialogs the screen opens with are answered (opening). */
    private clientlist open() {
        main m = launch(main.class);
        view(m, "Button_ClientList").performClick();
        // Queued after the tap but before the launch, so the answers are waiting when clientlist
        // shows its two dialogs.
        opening = answer(OK, OK);
        return follow(m, clientlist.class);
    }

    private static List<String> lines(clientlist c, String list, int index) {
        ListView lv = view(c, list);
        // The row view is built from the adapter directly, so it need not be laid out on screen.
        return texts(lv.getAdapter().getView(index, null, lv));
    }

    @Test
    public void showsTheLeasesAndBothLists() throws Exception {
        // Lease fields: time, MAC, IP, host name, client id.
        put(LEASES, "1700000000 aa:bb:cc:dd:ee:01 192.168.43.101 phone 01:aa:bb:cc:dd:ee:01\n"
                + "1700000100 aa:bb:cc:dd:ee:02 192.168.43.102 laptop 01:aa:bb:cc:dd:ee:02\n", false);
        Files.write(internal("macaddr.allow").toPath(), "aa:bb:cc:dd:ee:02\n".getBytes());
        Files.write(internal("macaddr.block").toPath(), "AA:BB:CC:DD:EE:09\n".getBytes());
        clientlist c = open();
        assertEquals(List.of(EXPERIMENTAL), opening);
        assertEquals(List.of("IP: 192.168.43.101 MAC Addr: aa:bb:cc:dd:ee:01", "HostName: phone"), lines(c, "ListView_Clients", 0));
        // The second client's MAC is in macaddr.allow, so its row is marked *ALLOW; the block list
        // keeps the case it was written in.
        assertEquals(List.of("*ALLOW IP: 192.168.43.102 MAC Addr: aa:bb:cc:dd:ee:02", "HostName: laptop"), lines(c, "ListView_Clients", 1));
        assertEquals(List.of("aa:bb:cc:dd:ee:02"), lines(c, "ListView_Allow", 0));
        assertEquals(List.of("AA:BB:CC:DD:EE:09"), lines(c, "ListView_Block", 0));
    }

    @Test
    public void withoutLeasesOrWithABadLineTheUserIsTold() throws Exception {
        open();
        // With no leases file, the no-clients notice comes before the experimental one.
        assertEquals(List.of("No Clients Connected!", EXPERIMENTAL), opening);
        // A line with only a time and a MAC.
        put(LEASES, "1700000000 aa:bb:cc:dd:ee:01\n", false);
        open();
        assertEquals("Error Opening Client List File", opening.get(0));
    }

    @Test
    public void allowAndBlockAddARuleAndSaveTheList() throws Exception {
        clientlist c = open();
        ((EditText) view(c, "EditText_MacAddr")).setText("AA:BB:CC:DD:EE:01");
        // The first dialog confirms the allow, the second reports it.
        List<String> shown = answer(OK, OK);
        view(c, "Button_Allow").performClick();
        assertTrue(shown.get(1).startsWith("You Unlocked AA:BB:CC:DD:EE:01"));
        assertTrue(suLog().contains("/system/bin/iptables -I wireless-tether -m mac --mac-source 'AA:BB:CC:DD:EE:01' -j ACCEPT"));
        assertEquals("AA:BB:CC:DD:EE:01\n", read(internal("macaddr.allow")));
        ((EditText) view(c, "EditText_MacAddr")).setText("AA:BB:CC:DD:EE:01");
        shown = answer(OK);
        view(c, "Button_Allow").performClick();
        // A MAC already on the list gets one dialog and no confirmation.
        assertEquals(List.of("The Mac Address is already present"), shown);

        ((EditText) view(c, "EditText_MacAddr")).setText("AA:BB:CC:DD:EE:05");
        // Declining the confirmation ends the action: one dialog, and no block file is written.
        shown = answer(button(AlertDialog.BUTTON_NEGATIVE));
        view(c, "Button_Block").performClick();
        assertEquals(1, shown.size());
        assertFalse(internal("macaddr.block").exists());
        ((EditText) view(c, "EditText_MacAddr")).setText("AA:BB:CC:DD:EE:05");
        shown = answer(OK, OK);
        view(c, "Button_Block").performClick();
        assertTrue(shown.get(1).startsWith("You Locked AA:BB:CC:DD:EE:05"));
        assertTrue(suLog().contains("/system/bin/iptables -I wireless-tether -m mac --mac-source 'AA:BB:CC:DD:EE:05' -j DROP"));
        assertEquals(List.of("AA:BB:CC:DD:EE:05"), lines(c, "ListView_Block", 0));
    }

    @Test
    public void removeDeletesTheRuleByItsLineNumber() throws Exception {
        // The script prints one listing line with rule number 7; the app greps the listing for the
        // MAC and deletes by that number.
        put(IPTABLES, "#!/bin/sh\necho '7    ACCEPT     all  --  anywhere   anywhere   MAC AA:BB:CC:DD:EE:01'\n", true);
        Files.write(internal("macaddr.allow").toPath(), "AA:BB:CC:DD:EE:01\nAA:BB:CC:DD:EE:02\n".getBytes());
        Files.write(internal("macaddr.block").toPath(), "AA:BB:CC:DD:EE:01\n".getBytes());
        clientlist c = open();
        ListView allow = view(c, "ListView_Allow");
        List<String> shown = answer(OK);
        allow.performItemClick(null, 0, 0);
        assertEquals("Remove from WhiteList MAC Addr: AA:BB:CC:DD:EE:01 ?", shown.get(0));
        assertTrue(suLog().contains("/system/bin/iptables -L wireless-tether --line-numbers | grep 'AA:BB:CC:DD:EE:01'"));
        // suLines is used so the delete must match a whole command line, not just part of one.
        assertTrue(suLines().contains("/system/bin/iptables -D wireless-tether 7"));
        assertEquals("AA:BB:CC:DD:EE:02\n", read(internal("macaddr.allow")));
        answer(OK);
        ((ListView) view(c, "ListView_Block")).performItemClick(null, 0, 0);
        // Removing the only blocked MAC leaves an empty file rather than deleting it.
        assertEquals("", read(internal("macaddr.block")));
    }

    @Test
    public void denySurfingRefreshCopyAndExit() throws Exception {
        put(LEASES, "1700000000 aa:bb:cc:dd:ee:01 192.168.43.101 phone 01:aa:bb:cc:dd:ee:01\n", false);
        Files.write(internal("macaddr.allow").toPath(), "AA:BB:CC:DD:EE:01\n".getBytes());
        clientlist c = open();
        view(c, "CheckBox_DenySurf").performClick();
        List<String> su = suLines();
        // Turning deny on removes the blanket ACCEPT, inserts a DROP and re-admits each MAC on the
        // allow list.
        assertTrue(su.toString(), su.containsAll(List.of("/system/bin/iptables -D wireless-tether -j ACCEPT", "/system/bin/iptables -I wireless-tether -j DROP",
                "/system/bin/iptables -I wireless-tether -m mac --mac-source 'AA:BB:CC:DD:EE:01' -j ACCEPT")));
        assertTrue(main._denysurf);
        view(c, "CheckBox_DenySurf").performClick();
        assertTrue(suLines().contains("/system/bin/iptables -D wireless-tether -j DROP"));
        assertFalse(main._denysurf);
        view(c, "Button_RefreshList").performClick();
        assertEquals("Refresh...", ShadowToast.getTextOfLatestToast());
        ((ListView) view(c, "ListView_Clients")).performItemClick(null, 0, 0);
        // Tapping a client row copies its MAC into the field in upper case.
        assertEquals("AA:BB:CC:DD:EE:01", ((EditText) view(c, "EditText_MacAddr")).getText().toString());
        RoboMenu menu = new RoboMenu(c);
        c.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        // idle runs any work the menu item posted before the finishing check.
        idle(10);
        assertTrue(c.isFinishing());
    }
}
