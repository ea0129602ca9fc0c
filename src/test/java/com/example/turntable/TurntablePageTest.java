/*
 * Robolectric tests of the wheel tab shown in MainActivity, covering single spins, counted runs,
 * reset, the result history, sound, background and title bar links. Each test calls start(), which
 * sets the controller and a fields that v(), history() and player() read, so start() must come
 * first. pick() calls a PopupMenu item's listener directly, and custom() types a run count into
 * the newest AlertDialog and confirms it. history() reads the result dialog's text as lines. The
 * spin tests then check toasts, result fields and the pan's rotation.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.example.turntable.CustomView.LunckyPan;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Page.Turntable_Page.Turntable_Custom;
import com.example.turntable.Page.Turntable_Page.Turntable_List;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/**
 * The wheel tab (Page.Turntable): spins, runs, reset, history, sound, background, title bar, editor links.
 * Robolectric's choreographer moves the clock on for each frame, so the first idle after a tap runs the
 * 3 s spin to its end; postDelayed work (the next spin of a run) waits for idleFor.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntablePageTest {
    /**
     * Options a spin may land on with the page's starting wheel; toasts and result fields are
     * checked against this list.
     */
    static final List<String> NAMES = Arrays.asList("外卖", "减肥不吃", "火锅", "香菇滑鸡饭", "泡面", "烧烤");
    /**
     * Set by start() and read by the helpers; the sound test destroys the activity and calls
     * start() again, which replaces both.
     */
    ActivityController<MainActivity> controller;
    MainActivity a;

    @Before
    public void setUp() throws Exception {
        // a long clip: with a 100 ms one the looping player floods the main looper with playback events
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        agree();
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        idle();
    }

    View v(int id) {
        return a.findViewById(id);
    }

    /** Clicks the item titled so in the newest PopupMenu. */
    static void pick(String title) {
        // Only the newest menu is searched; each item whose title matches has its listener called
        // directly, and a title that matches nothing only leads to the idle below.
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        Menu m = p.getMenu();
        for (int i = 0; i < m.size(); i++) {
            if (m.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(m.getItem(i));
            }
        }
        idle();
    }

    /** Opens 查看结果, reads its lines and closes it with its close icon. */
    String[] history() {
        v(R.id.turntable_look).performClick();
        Dialog d = dialog();
        String t = ((TextView) d.findViewById(R.id.custom_result)).getText().toString();
        d.findViewById(R.id.custom_close).performClick();
        idle();
        assertFalse(d.isShowing());
        // "".split("\n") would give one empty entry, so an empty dialog is mapped to zero lines.
        return t.isEmpty() ? new String[0] : t.split("\n");
    }

    void custom(String n) {
        v(R.id.turntable_threetime).performClick();
        pick("自定义");
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(n);
        confirm();
    }

    String shown(int id) {
        TextView t = (TextView) v(id);
        // null for a hidden field lets a test assert that a result is not shown yet.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    @Test
    public void tapSpinsOnceToastsAndLogs() {
        start();
        v(R.id.turantable_go).performClick();
        v(R.id.turantable_go).performClick(); // ignored: the wheel is still turning
        idleFor(3500);
        String t = toast();
        // The toast is 抽中 followed by the option, so substring(2) gives the option's name.
        assertTrue(t, t.startsWith("抽中") && NAMES.contains(t.substring(2)));
        String[] h = history();
        assertEquals(1, h.length);
        // A history line is a date and time, a colon, two spaces and the same option as the toast.
        assertTrue(h[0], h[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:  " + t.substring(2)));
    }

    @Test
    public void runsOfThreeAndCustomCount() {
        start();
        v(R.id.turntable_threetime).performClick();
        pick("转三遍"); // its idle() runs the first spin to the end
        assertNull(shown(R.id.turantable_result01)); // shown one second after the stop
        idleFor(1000);
        assertTrue(NAMES.contains(shown(R.id.turantable_result01)));
        // Ten more seconds cover the delays and the two remaining 3 s spins.
        idleFor(10000);
        assertTrue(NAMES.contains(shown(R.id.turantable_result02)));
        assertTrue(NAMES.contains(shown(R.id.turantable_result03)));
        assertEquals(3, history().length);

        custom("");
        assertEquals("请输入转动次数", toast());
        custom("0");
        assertEquals("请输入大于0的数字", toast());
        // A valid count of 3 runs three more spins, so the history grows from 3 to 6 lines.
        custom("3");
        idleFor(15000);
        assertEquals(6, history().length);
        v(R.id.turantable_go).performClick(); // the run is over: a single spin works again
        idleFor(3500);
        assertEquals(7, history().length);
    }

    @Test
    public void recoverResetsAndHistoryListsAll() {
        start();
        v(R.id.turantable_go).performClick();
        idleFor(3500);
        String first = toast().substring(2);
        v(R.id.turntable_threetime).performClick();
        pick("转三遍");
        idleFor(14000);
        LunckyPan pan = (LunckyPan) v(R.id.turntable_pan);
        // After four spins the pan has turned; recover sets its rotation back to 0 and hides all
        // three results, but the history keeps every spin.
        assertNotEquals(0f, pan.getRotation(), 0f);
        v(R.id.turntable_recover).performClick();
        assertEquals(0f, pan.getRotation(), 0f);
        assertNull(shown(R.id.turantable_result01));
        assertNull(shown(R.id.turantable_result02));
        assertNull(shown(R.id.turantable_result03));
        String[] h = history();
        // One single spin plus a run of three gives 4 lines, oldest first: h[0] is the single
        // spin, and h[3] matches the run's third result, whose text is still set though hidden.
        assertEquals(4, h.length);
        assertTrue(h[0].endsWith(first));
        assertTrue(h[3].endsWith("  " + ((TextView) v(R.id.turantable_result03)).getText()));
    }

    @Test
    public void soundPlaysOnlyWhileTurningAndWhenOn() {
        start(); // agree() stored sound_effect = "1"
        v(R.id.turantable_go).performClick(); // turning until the looper runs
        // Right after the tap the looper has not run, so the player exists and loops.
        MediaPlayer p = player();
        assertTrue(p.isPlaying() && p.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(p).getState());
        idleFor(3500);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState()); // released
        custom("2"); // a custom run plays, a new player each spin, and later spins still do
        MediaPlayer run = player();
        idleFor(8000);
        // After the run, mPlayer holds the second spin's player, which is neither the single
        // spin's nor the first run spin's, and it has been released.
        assertTrue(run != p && player() != run);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
        v(R.id.turantable_go).performClick();
        assertTrue(player().isPlaying());
        idleFor(3500);

        // The flag is changed between pages, so the rebuilt page starts with sound off: no player
        // is made, yet the spin still ends with a toast.
        controller.pause().stop().destroy();
        TurnTableApplication.getInstance().setStringData("sound_effect", "0");
        start();
        v(R.id.turantable_go).performClick();
        assertNull(player());
        idleFor(3500);
        assertTrue(toast().startsWith("抽中"));
    }

    MediaPlayer player() {
        // Reads the private mPlayer of the fragment in the main frame by reflection; it is null
        // when no player has been made.
        return ReflectionHelpers.getField(a.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout), "mPlayer");
    }

    @Test
    public void backgroundColourAndPicture() throws Exception {
        start();
        View lin = v(R.id.turantable_lin01);
        v(R.id.turantable_bac).performClick();
        pick("背景颜色");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // The first colour in the list gives the opaque colour 0xFFF44336.
        assertEquals(0xFFF44336, ((ColorDrawable) lin.getBackground()).getColor());

        File dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 4×4 PNG in the app's external Pictures folder gives the picture option a file to load.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "bg.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        v(R.id.turantable_bac).performClick();
        pick("背景图片");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Without the storage permission the page first explains why, and the background stays a
        // colour until the prompt is confirmed.
        assertEquals("为了正常使用切换背景功能，我们需要获取存储权限", shadowOf(prompt).getMessage().toString());
        assertTrue(lin.getBackground() instanceof ColorDrawable);
        confirm();
        BitmapDrawable first = (BitmapDrawable) lin.getBackground();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        v(R.id.turantable_bac).performClick();
        pick("背景图片");
        // With the permission granted, the picture is set as a new drawable straight away, without
        // a prompt.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog()); // no new prompt
        assertNotSame(first, lin.getBackground());
        assertTrue(lin.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void backButtonAsksForRewardVideo() {
        start();
        ((ViewGroup) v(R.id.turntable_titlebar)).getChildAt(0).performClick();
        // Only the thanks toast is checked.
        assertEquals("感谢支持！", toast());
    }

    @Test
    public void titleAddAndListOpenPagesAndResumeShowsDefault() throws Exception {
        start();
        v(R.id.turntable_add).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(Turntable_Custom.class.getName(), add.getComponent().getClassName());
        // The add button starts the editor without the symbol extra that an edit carries.
        assertFalse(add.hasExtra("symbol"));
        ViewGroup bar = (ViewGroup) v(R.id.turntable_titlebar);
        // The title bar's last child opens the list page.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(Turntable_List.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        v(R.id.turntable_title).performClick();
        waitBackground();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(Turntable_Custom.class.getName(), edit.getComponent().getClassName());
        // Tapping the title opens the editor for the shown wheel, with symbol 1 in the intent and
        // that wheel's JSON, which contains 吃什么？, under "item".
        assertEquals(1, edit.getIntExtra("symbol", 0));
        assertTrue(TurnTableApplication.getInstance().getStringData("item").contains("吃什么？"));

        TurnTableApplication.getInstance().insertData(wheel("去哪玩", "[{name=公园, value=1}, {name=海边, value=1}]"));
        // After a resume the title should show the newly inserted wheel.
        controller.pause().resume();
        idle();
        assertEquals("去哪玩", ((TextView) v(R.id.turntable_title)).getText().toString());
    }

    static Turntable_Item wheel(String name, String data) {
        Turntable_Item item = new Turntable_Item();
        item.setAlias_name(name);
        item.setData(data);
        item.setData01("2");
        item.setLevel("1");
        item.setType("全部");
        item.setTime("2024-01-01 00:00:00");
        return item;
    }

    /** Rule: the wheel at rest points at the slice result() reports (slices clockwise from 12 o'clock, sweep by weight). */
    @Test
    public void restingPointerLiesInReportedSlice() {
        TurnTableApplication.getInstance().insertData(wheel("abc", "[{name=a, value=1}, {name=b, value=2}, {name=c, value=3}]"));
        start();
        LunckyPan pan = (LunckyPan) v(R.id.turntable_pan);
        // the page lists the stored options in reverse: c (weight 3), b (2), a (1) -> spans of 180, 120, 60 degrees
        List<String> order = Arrays.asList("c", "b", "a");
        // Slice edges: c is (0, 180), b is (180, 300) and a is (300, 360), so from[k] and from[k +
        // 1] bound option k.
        float[] from = {0, 180, 300, 360};
        // Eight spins check several outcomes against the same rule.
        for (int i = 0; i < 8; i++) {
            v(R.id.turantable_go).performClick();
            idleFor(3500);
            int k = order.indexOf(toast().substring(2));
            // Turns the pan's rotation into the angle under the pointer: e.g. 1000 degrees gives
            // 1000 % 360 = 280 and 360 − 280 = 80, which lies in c; the outer % 360 makes a whole
            // number of turns 0 instead of 360.
            float angle = (360 - pan.getRotation() % 360) % 360;
            // The strict bounds fail a pointer that rests exactly on an edge between slices.
            assertTrue(k + " at " + angle, angle > from[k] && angle < from[k + 1]);
        }
    }
}
