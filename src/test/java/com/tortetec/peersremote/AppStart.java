package com.tortetec.peersremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.box.TvBox;
import stubs.server.ServiceServer;

/**
 * The start command (see README): runs the app in Robolectric, its host. Creates PeersApp, starts
 * the launcher (SplashActivity), follows it to the main screen, prints the screen's visible texts
 * and saves a screenshot to target/app-start.png, with the stand-ins from stubs/ running (the
 * service server on 127.0.0.1:18080, the TV box on 18081). Not a test: surefire runs it only by
 * name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The stand-ins: the TV service (registry, films, media guide, YouTube...) and a TV box.
        // Either may already run (e.g. started from the README); then that one serves.
        ServiceServer.ensureRunning();
        TvBox box = startBox();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("launcher follows to " + next.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().visible().get();
        // Loads run on background threads and land on the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("visible texts of " + screenClass.getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        if (box != null) {
            box.close();
        }
    }

    private static TvBox startBox() {
        try {
            TvBox box = new TvBox(TvBox.DEFAULT_PORT);
            System.out.println("TV box stand-in on ws://127.0.0.1:" + box.port() + "/remote/1");
            return box;
        } catch (IOException e) {
            System.out.println("TV box stand-in not started here (" + e.getMessage() + ")");
            return null;
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
