/*
 * Walks the app screen by screen. Each activity is built from the intent the previous one started,
 * drawn into a bitmap the size of its decor view and saved with a two-digit order number. Between
 * screens it starts queued services and advances the looper until an activity is started or ten
 * rounds pass. The walk ends when no activity follows.
 */
package com.ixbevia.photocutoutfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The start command (mvn -q test -Pstart), not a test: runs the app in the Robolectric host as a
 * phone would. It starts the manifest's launcher activity, runs the main looper through its
 * delays, creates the services it starts and the activities it opens, and writes a PNG of each
 * screen to target/screens/. The app-data host is served locally from src/test/resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        // Keys are the exact request paths that LocalServer matches; /logo.png serves the launcher
        // icon.
        files.put("/AllAppData/SampleStudio/photocutout.json",
                Files.readAllBytes(Paths.get("src/test/resources/appdata.json")));
        files.put("/logo.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        HttpServer server = LocalServer.serve(files, 200);
        File screens = new File("target/screens");
        screens.mkdirs();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        int n = 0;
        while (next != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // 100 ms of looper time lets the first layout and short posted work run before
            // drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            File png = new File(screens, String.format("%02d-%s.png", ++n, activity.getClass().getSimpleName()));
            View root = activity.getWindow().getDecorView();
            // createBitmap throws if the decor view has zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getPath());
            // At most ten rounds of 500 ms looper time each, ending early once an activity is
            // started.
            for (int step = 0; step < 10 && app.peekNextStartedActivity() == null; step++) {
                Intent service;
                while ((service = app.getNextStartedService()) != null) {
                    // create() followed by startCommand with start id 1 hands the service its
                    // start intent as a started service receives it.
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(Service.class), service).create().startCommand(0, 1);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The real sleep gives the local server's threads time to answer.
                Thread.sleep(100);
            }
            next = app.getNextStartedActivity();
        }
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }
}
