/*
 * Starts the app's launcher entry under Robolectric and records the screen a user first sees.
 * start resolves the launch intent and builds that activity through open. It then advances the
 * main looper by two seconds, follows one started activity if the first screen has finished, draws
 * the window into a bitmap and writes it as a PNG.
 */
package com.solrinor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host: opens the launcher activity, lets the splash pass,
 * prints the screen that shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(intent);
        // Advancing two seconds of looper time runs work posted with delays up to that long; only
        // one hop to a next screen is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Both checks are needed: a screen that starts another but stays open is still the one on
        // display.
        if (screen.isFinishing() && next != null) {
            screen = open(next);
        }
        System.out.println("Showing: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        // setup() has laid out the window, which gives decor the non-zero width and height that
        // createBitmap needs; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist, and try-with-resources
        // closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: target/screen.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Only the component's class name is used, so an intent without an explicit component
        // makes getComponent() return null here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
