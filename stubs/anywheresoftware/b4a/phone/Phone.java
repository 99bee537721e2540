/* Stand-in for the B4A Phone library: device facts, shell commands, e-mail and browser intents. */
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
    public int getSdkVersion() { return Build.VERSION.SDK_INT; }
    public String getManufacturer() { return Build.MANUFACTURER; }
    public String getModel() { return Build.MODEL; }

    public String GetNetworkOperatorName() {
        return ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public Drawable GetResourceDrawable(int id) { return BA.applicationContext.getResources().getDrawable(id, null); }

    /** Runs the command (its words, then args) and waits; returns its exit code. */
    public static int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
        ArrayList<String> words = new ArrayList<>(Arrays.asList(command.split(" ")));
        if (args != null) words.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(words).start();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread errReader = new Thread(() -> copy(p.getErrorStream(), err));
        errReader.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(p.getInputStream(), out);
        errReader.join();
        int code = p.waitFor();
        if (stdOut != null) stdOut.append(out.toString(StandardCharsets.UTF_8));
        if (stdErr != null) stdErr.append(err.toString(StandardCharsets.UTF_8));
        return code;
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        try {
            in.transferTo(out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static class Email {
        public String Subject = "", Body = "";
        public final List To = new List(), Attachments = new List();

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            Intent in = new Intent(Attachments.getSize() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            in.setType("message/rfc822");
            in.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
            in.putExtra(Intent.EXTRA_SUBJECT, Subject);
            in.putExtra(Intent.EXTRA_TEXT, Body);
            ArrayList<Parcelable> files = new ArrayList<>();
            for (Object o : Attachments.getObject()) files.add((Uri) o);
            if (files.size() == 1) in.putExtra(Intent.EXTRA_STREAM, files.get(0));
            else if (files.size() > 1) in.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return in;
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
    }
}
