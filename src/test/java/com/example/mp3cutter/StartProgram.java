/*
 * Launches the app as a launcher would, then keeps building whatever activity the current one
 * starts, drawing each to a PNG. follow advances the main looper a second at a time; when a
 * started intent names a component, it opens it and restarts the 30-second wait. open builds the
 * activity, idles, renders its decor view and saves it under a running number. The first run stops
 * at the consent screen, whose Start button is pressed before following again. The later run is
 * launched in the same application afterwards.
 */
package com.example.mp3cutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Starts the program in its host (README, "Start the program"): the manifest's launcher activity
 * with the real application, twice: a first run and a later run. Every screen the app starts is
 * followed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    private final File screens = new File("target/screens");
    /**
     * Running number shared by both runs, so file names sort in the order the screens appeared.
     */
    private int count;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry for this package.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity screen = follow(open(launcher, "first-run"), "first-run");
        // The consent screen waits for a person: press its Start button.
        screen.findViewById(R.id.btnStart).performClick();
        follow(screen, "first-run");

        // Same application and stored state as the first run, so this shows the path taken once
        // consent was given.
        follow(open(launcher, "later-run"), "later-run");
    }

    /** Goes on with each screen the app starts until none follows for 30 s of app time. */
    private Activity follow(Activity screen, String run) throws Exception {
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component are not followed.
            if (next != null && next.getComponent() != null) {
                screen = open(next, run);
                // Set to -1 because the loop's increment brings it back to 0, giving the new
                // screen a full 30 s.
                second = -1;
            }
        }
        return screen;
    }

    private Activity open(Intent intent, String run) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor size, which the qualifiers set to a 360 by 640 dp
        // screen at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // %02d pads the count, so the third screen of a first run whose class is named X is saved
        // as 03-first-run-X.png.
        File file = new File(screens, String.format("%02d-%s-%s.png", ++count, run, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
        return activity;
    }
}
