/* Stand-in for the B4A runtime's Canvas library: only its Bitmap object is used. */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws Exception {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }

        public Bitmap getObject() { return bitmap; }
    }
}
