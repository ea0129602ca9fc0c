/*
 * Walks the first-launch path the way a device would and saves a screenshot of each screen. It
 * builds FirstActivity, captures the consent dialog, ticks its box and confirms, waits on
 * BackgroundExecutor, then builds MainActivity from the intent FirstActivity started and captures
 * that too. save renders any laid-out view into a bitmap and writes it as a PNG.
 */
package com.example.turntable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.turntable.AD.FirstActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the launcher activity (AD.FirstActivity) under Robolectric as a
 * device would and saves a PNG of each screen it reaches under target/screenshots/.
 * Not in the default test run (the name has no "Test"): mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void start() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        save(consent.getWindow().getDecorView(), "1-consent.png");
        consent.findViewById(R.id.start_dialog01_check01).performClick();
        consent.findViewById(R.id.tv_sure).performClick();
        // Waits up to ten seconds for a task that only counts down the latch, giving background
        // work started by the consent tap a chance to finish before the main screen loads; the
        // await result is ignored, so a timeout does not fail the run.
        CountDownLatch seeded = new CountDownLatch(1);
        BackgroundExecutor.execute(seeded::countDown);
        seeded.await(10, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // Runs the UI work MainActivity posted during setup, so the capture shows the loaded
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        save(main.getWindow().getDecorView(), "2-main.png");
    }

    static void save(View v, String name) throws Exception {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File out = new File("target/screenshots", name);
        // Creates target/screenshots on first use; the result is not checked because mkdirs
        // returns false when the folder already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
