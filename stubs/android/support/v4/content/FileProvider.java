/*
 * Stand-in for the support library's FileProvider: content Uris for files under the paths that
 * the provider's android.support.FILE_PROVIDER_PATHS meta-data names.
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileProvider extends ContentProvider {
    private static File root(Context context, String tag) {
        switch (tag) {
            case "files-path": return context.getFilesDir();
            case "cache-path": return context.getCacheDir();
            case "external-path": return Environment.getExternalStorageDirectory();
            case "external-files-path": return context.getExternalFilesDir(null);
            default: return null;
        }
    }

    public static Uri getUriForFile(Context context, String authority, File file) throws Exception {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        String path = file.getCanonicalPath();
        try (XmlResourceParser xml = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            for (int ev = xml.next(); ev != XmlResourceParser.END_DOCUMENT; ev = xml.next()) {
                File root = ev == XmlResourceParser.START_TAG ? root(context, xml.getName()) : null;
                if (root == null) continue;
                String base = new File(root, xml.getAttributeValue(null, "path")).getCanonicalPath();
                if (path.startsWith(base + "/"))
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(xml.getAttributeValue(null, "name")).appendEncodedPath(path.substring(base.length() + 1)).build();
            }
        }
        throw new IllegalArgumentException("No configured root holds " + path);
    }

    @Override public boolean onCreate() { return true; }
    /**
     * The query gives null here, while the support library's FileProvider returns a cursor with
     * the file's display name and size.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
    /**
     * The type is always application/octet-stream here, while the library's FileProvider derives
     * it from the file's extension.
     */
    @Override public String getType(Uri uri) { return "application/octet-stream"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
