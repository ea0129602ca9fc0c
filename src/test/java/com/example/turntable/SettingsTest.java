/*
 * Checks the settings tab and the wheel settings page. settingsTab reaches the tab through a first
 * launch, and tapRow clicks one row of its list and hands back the intent that click started, or
 * null when it started none. The tests cover what each row opens, the exit button, the sound
 * switch being stored and then honoured by the wheel, the live wallpaper switch following the
 * system wallpaper, and the wallpaper engine drawing. The wallpaper test swaps in
 * ClearableWallpaperManager so that clearing the wallpaper is visible to the page.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Page.Set_Page.Set_turntable;
import com.example.turntable.Page.Turntable;
import com.example.turntable.Utils.LiveWallpaperService;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {

    /** First launch, then the settings tab of the main screen. */
    static MainActivity settingsTab() throws Exception {
        // StartAndTabsTest.main checks that the FirstActivity returned by agree() started
        // MainActivity, then builds and idles it.
        MainActivity main = StartAndTabsTest.main(agree());
        main.findViewById(R.id.id_menu_set).performClick();
        idle();
        return main;
    }

    static Switch switchOf(Set_turntable page, int id) {
        // The switch is the second child of the MyNameDetailView row, so the cast fails if that
        // row's layout changes.
        return (Switch) ((MyNameDetailView) page.findViewById(id)).getChildAt(1);
    }

    static Intent tapRow(MainActivity main, int row) {
        RecyclerView items = main.findViewById(R.id.set_items);
        // getChildAt only sees attached children, so these indexes work only while all seven rows
        // fit on the w360dp-h640dp screen configured for this class.
        items.getChildAt(row).performClick();
        idle();
        // getNextStartedActivity consumes the recorded intent, so each tap is checked against only
        // what it started itself.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void settingsRowsDoTheirJobs() throws Exception {
        MainActivity main = settingsTab();
        RecyclerView items = main.findViewById(R.id.set_items);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            rows.add(((TextView) items.getChildAt(i).findViewById(R.id.Set_t1)).getText().toString());
        }
        // This order fixes the row indexes used below: 0 feedback mail, 1 update check, 2 and 3
        // the web pages, 4 and 5 the list dialogs, 6 wheel settings.
        assertEquals(List.of("意见反馈", "检查更新", "隐私政策", "服务协议", "个人信息收集清单", "第三方SDK共享清单", "转盘设置"), rows);

        Intent mail = tapRow(main, 0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        assertEquals("market://details?id=com.example.turntable", tapRow(main, 1).getDataString());
        String maker = Build.MANUFACTURER;
        // Changing the static manufacturer field sends the same row down its other branch, a store
        // search by app name rather than details by package; the original value is put back right
        // after so later tests see it.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        assertEquals("market://search?q=" + main.getString(R.string.app_name), tapRow(main, 1).getData().toString());
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);

        String[][] pages = {{"《隐私政策》", "private.html"}, {"《服务协议》", "server.html"}};
        for (int i = 0; i < 2; i++) {
            Intent web = tapRow(main, 2 + i);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertEquals("file:///android_asset/turntable/" + pages[i][1], web.getStringExtra("url"));
        }

        String[] lists = {"个人信息收集清单", "第三方SDK共享清单"};
        for (int i = 0; i < 2; i++) {
            // Rows 4 and 5 start no activity; each shows an AlertDialog titled with the row's
            // label, which is dismissed before the next tap.
            assertNull(tapRow(main, 4 + i));
            AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertEquals(lists[i], shadowOf(shown).getTitle().toString());
            shown.dismiss();
        }

        assertEquals(Set_turntable.class.getName(), tapRow(main, 6).getComponent().getClassName());
    }

    @Test
    public void exitFinishesActivitiesAndEndsApp() throws Exception {
        MainActivity main = settingsTab();
        // Opening wheel settings from row 6 leaves a second live activity, so the exit button has
        // more than the main screen to finish.
        Set_turntable wheelSettings = Robolectric.buildActivity(Set_turntable.class, tapRow(main, 6)).setup().get();
        List<Integer> exits = new ArrayList<>();
        SecurityManager old = System.getSecurityManager();
        // This manager permits everything except exit: it records the status and throws, so
        // System.exit inside the click cannot end the test JVM, and the empty checkPermission lets
        // the old manager be restored afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit refused in test");
            }
        });
        try {
            main.findViewById(R.id.set_b1).performClick();
        } finally {
            // Restored in finally so a throwing click cannot leave exit blocked for the rest of
            // the run.
            System.setSecurityManager(old);
        }
        // Exactly one exit request, with status 0, and both activities finishing.
        assertEquals(List.of(0), exits);
        assertTrue(main.isFinishing());
        assertTrue(wheelSettings.isFinishing());
    }

    @Test
    public void soundSwitchStoresSettingReadByWheel() throws Exception {
        // Gives every data source a 600000 ms duration, ten minutes, so a started spin sound is
        // still playing when spinPlays checks it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        agree();
        TurnTableApplication app = TurnTableApplication.getInstance();
        Set_turntable page = Robolectric.buildActivity(Set_turntable.class).setup().get();
        // The switch starts on because the consent step stores sound_effect as "1".
        assertTrue(switchOf(page, R.id.set_turntable_sw3).isChecked());
        switchOf(page, R.id.set_turntable_sw3).performClick();
        assertEquals("0", app.getStringData("sound_effect"));
        assertFalse(spinPlays());

        // A freshly built page must show the stored "0", proving the switch reads storage rather
        // than keeping view state.
        page = Robolectric.buildActivity(Set_turntable.class).setup().get();
        assertFalse(switchOf(page, R.id.set_turntable_sw3).isChecked());
        switchOf(page, R.id.set_turntable_sw3).performClick();
        assertEquals("1", app.getStringData("sound_effect"));
        assertTrue(spinPlays());
    }

    /** Opens the wheel page afresh, taps the wheel and tells whether the spin sound plays. */
    static boolean spinPlays() {
        // A new MainActivity is built each time so the wheel page reads the current sound setting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.turantable_go).performClick();
        Turntable wheel = (Turntable) StartAndTabsTest.shownPage(main);
        // The wheel's player is read by reflection; null counts as silent.
        MediaPlayer player = ReflectionHelpers.getField(wheel, "mPlayer");
        return player != null && player.isPlaying();
    }

    /** Robolectric's WallpaperManager keeps a set live wallpaper through clear(); the system drops it. */
    @Implements(WallpaperManager.class)
    public static class ClearableWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected void clear() {
            // Nulling this static field is what makes the later getWallpaperInfo check return null
            // after the page clears the wallpaper.
            ReflectionHelpers.setStaticField(ShadowWallpaperManager.class, "wallpaperInfo", null);
        }
    }

    @Test
    @Config(shadows = ClearableWallpaperManager.class)
    public void liveWallpaperSwitchFollowsWallpaper() throws Exception {
        agree();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, LiveWallpaperService.class);
        // The controller is kept so pause and resume can stand in for leaving to the system
        // chooser and coming back.
        ActivityController<Set_turntable> ctl = Robolectric.buildActivity(Set_turntable.class).setup();
        Switch sw1 = switchOf(ctl.get(), R.id.set_turntable_sw1);
        assertFalse(sw1.isChecked());
        sw1.performClick();
        // Turning the switch on does not set the wallpaper itself; it opens the live-wallpaper
        // chooser with this app's service preselected.
        Intent chooser = shadowOf(ctl.get()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(service, chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // the user sets it in the system chooser and comes back
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // Setting the component needs SET_WALLPAPER_COMPONENT, which is why it was granted just
        // above.
        WallpaperManager.getInstance(app).setWallpaperComponent(service);
        // The switch only reflects the new wallpaper after resume, so the page re-reads the
        // wallpaper state there.
        ctl.pause().resume();
        assertTrue(sw1.isChecked());

        // Turning the switch off clears the wallpaper rather than opening the chooser again.
        sw1.performClick();
        assertNull(WallpaperManager.getInstance(app).getWallpaperInfo());
        assertFalse(sw1.isChecked());
    }

    @Test
    public void wallpaperEngineDrawsWhenVisible() throws Exception {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // Robolectric attaches no window to the engine: allow drawing on its holder's surface by hand
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        // Becoming visible is what starts drawing; the canvas locked below then holds what the
        // engine drew.
        engine.onVisibilityChanged(true);
        SurfaceHolder holder = engine.getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        holder.unlockCanvasAndPost(canvas);
        // The shadow canvas records its drawing calls as text; the whole description is the
        // failure message, so a mismatch shows what was drawn.
        assertTrue(shadowOf(canvas).getDescription(), shadowOf(canvas).getDescription().contains("bac"));
    }
}
