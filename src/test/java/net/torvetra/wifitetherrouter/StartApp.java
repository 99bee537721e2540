/*
 * Launches main with native graphics, prints every text the screen shows and saves the drawn decor
 * view as a PNG in target/main.png. It then checks that the tab labels and the off state appear,
 * with the SSID label still empty of a name.
 */
package net.torvetra.wifitetherrouter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/** Starts the app as the launcher does, prints what main shows and saves it as target/main.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void launchShowsMainScreen() throws Exception {
        main a = launch(main.class);
        View root = a.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("main shows: " + texts);
        // The bitmap matches the decor view's laid-out size, and drawing the view onto a canvas
        // over it captures the whole screen.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(texts.toString(), texts.contains("AP Config") && texts.contains("Client List") && texts.contains("WiFi AP OFF"));
        assertTrue(texts.toString(), texts.contains("SSID: "));
    }
}
