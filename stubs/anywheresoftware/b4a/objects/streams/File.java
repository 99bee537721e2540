/* Stand-in for the B4A runtime's File keyword: the app's folders and text files. */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().toString(); }
    public static String getDirAssets() { return ASSETS; }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }
    public static String getDirDefaultExternal() { return BA.applicationContext.getExternalFilesDir(null).toString(); }

    public static String Combine(String dir, String fileName) { return new java.io.File(dir, fileName).toString(); }
    /**
     * This checks only a path on disk, so for the assets folder it does not look into the app's
     * assets as B4A's File.Exists does.
     */
    public static boolean Exists(String dir, String fileName) { return new java.io.File(dir, fileName).exists(); }
    public static boolean Delete(String dir, String fileName) { return new java.io.File(dir, fileName).delete(); }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        // Unlike B4A's File.Copy, a source in the assets folder is not read through OpenInput; it
        // is treated as a plain file path.
        Files.copy(new java.io.File(dirSource, fileSource).toPath(), new java.io.File(dirTarget, fileTarget).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return new OutputStreamWrapper(new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    public static class OutputStreamWrapper {
        private final OutputStream out;

        OutputStreamWrapper(OutputStream out) { this.out = out; }
        public OutputStream getObject() { return out; }
    }

    public static class TextWriterWrapper {
        private Writer writer;

        public void Initialize(OutputStream out) { writer = new OutputStreamWriter(out, StandardCharsets.UTF_8); }
        public void WriteLine(String text) throws IOException { writer.write(text + "\n"); }
        public void Close() throws IOException { writer.close(); }
    }
}
