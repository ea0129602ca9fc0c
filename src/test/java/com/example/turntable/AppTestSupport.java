package com.example.turntable;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.example.turntable.AD.FirstActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the job tests: waiting for the app's threads, toasts, dialogs, the first launch. */
public class AppTestSupport {
    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run, e.g. for the wheel's spin animation. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until BackgroundExecutor's thread has run what was queued, then idles the main looper (twice: work posted back may post again). */
    public static void waitBackground() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            BackgroundExecutor.execute(done::countDown);
            done.await(20, TimeUnit.SECONDS);
            idle();
        }
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button (DialogInterface.BUTTON_POSITIVE = 确定, BUTTON_NEGATIVE = 取消) of the newest alert dialog. */
    public static void clickAlert(int which) {
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    public static void confirm() {
        clickAlert(DialogInterface.BUTTON_POSITIVE);
    }

    /** The first launch as a user does it: tick the consent box and tap 同意; the default wheel is seeded. Returns the started FirstActivity. */
    public static FirstActivity agree() throws InterruptedException {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog consent = dialog();
        consent.findViewById(R.id.start_dialog01_check01).performClick();
        consent.findViewById(R.id.tv_sure).performClick();
        waitBackground();
        return first;
    }
}
