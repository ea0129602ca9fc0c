/*
 * Covers first launch and the main tabs. The consent dialog on FirstActivity must close the app on
 * cancel, refuse confirmation until its box is ticked, seed the default wheel and sound setting
 * once accepted, and be skipped on later launches. Its two links open bundled HTML pages in
 * WebViewActivity. On the main screen the bottom navigation swaps fragments in the frame
 * container, except while the wheel is spinning. main and shownPage are reused by the other test
 * classes.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.turntable.AD.FirstActivity;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.Page.Copay;
import com.example.turntable.Page.Set;
import com.example.turntable.Page.Turntable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {

    /**
     * Shared entry to the main screen: asserts the launcher started MainActivity, builds it from
     * that intent and idles so its fragments and data are in place.
     */
    static MainActivity main(FirstActivity first) {
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    @Test
    public void firstLaunchConsentSeedsWheelAndOpensMain() throws Exception {
        // 取消 closes the app
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        // Cancel closes the dialog, finishes FirstActivity and starts nothing.
        consent.findViewById(R.id.tv_cancel).performClick();
        assertFalse(consent.isShowing());
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // the dialog shows again; 同意 unticked is refused
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        consent = dialog();
        // Confirming with the box unticked only shows a toast; the dialog stays and the activity
        // is not finishing.
        consent.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先同意隐私政策！", toast());
        assertTrue(consent.isShowing());
        assertFalse(first.isFinishing());
        // a tap on the text outside the link ticks the box
        consent.findViewById(R.id.msg).performClick();
        assertTrue(((CheckBox) consent.findViewById(R.id.start_dialog01_check01)).isChecked());
        consent.findViewById(R.id.tv_sure).performClick();
        // Waits for the background seeding before the default wheel is queried below.
        waitBackground();
        assertFalse(consent.isShowing());
        assertTrue(first.isFinishing());

        // The seeded default wheel has id 1, level "1" and six slices, and the sound setting is
        // stored as "1".
        Turntable_Item item = TurnTableApplication.getInstance().Query_Default();
        assertEquals("吃什么？", item.getAlias_name());
        assertEquals(1L, (long) item.getId());
        assertEquals("1", item.getLevel());
        assertEquals(6, HandleData.StringToList(item.getData()).size());
        assertEquals("1", TurnTableApplication.getInstance().getStringData("sound_effect"));

        MainActivity main = main(first);
        assertEquals(R.id.id_menu_truntable, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals("吃什么？", ((TextView) main.findViewById(R.id.turntable_title)).getText().toString());

        // second launch: no dialog, straight to the main screen
        int shown = ShadowDialog.getShownDialogs().size();
        // On a second launch the shown-dialog count is unchanged, so no consent dialog appeared,
        // and FirstActivity goes straight on to MainActivity.
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        main(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementLinksOpenBundledPages() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog consent = dialog();
        TextView msg = consent.findViewById(R.id.msg);
        Spanned text = (Spanned) msg.getText();
        // Exactly two links, found in text order: service agreement first, then privacy policy,
        // matching pages below.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] pages = {{"《服务协议》", "server.html"}, {"《隐私政策》", "private.html"}};
        Intent web = null;
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // a tap on a link: the span fires, then the view's own click, which must not tick the box
            links[i].onClick(msg);
            // After the span fires, the view's own click must leave the box unticked, unlike the
            // tap outside the links earlier.
            msg.performClick();
            assertFalse(((CheckBox) consent.findViewById(R.id.start_dialog01_check01)).isChecked());

            // Each link starts WebViewActivity with the link text as title and an asset URL; web
            // keeps the last one, the privacy page, for the checks below.
            web = shadowOf(first).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertEquals("file:///android_asset/turntable/" + pages[i][1], web.getStringExtra("url"));
        }

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        TitleBarView bar = page.findViewById(R.id.id_title_bar);
        // The title bar's second child shows the passed title, and the WebView loads the passed
        // URL.
        assertEquals("《隐私政策》", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // both pages ship with the app
        for (String name : new String[]{"server.html", "private.html"}) {
            // open throws when an asset is absent, and reading one byte at or above zero shows the
            // file is not empty.
            assertTrue(page.getAssets().open("turntable/" + name).read() >= 0);
        }
    }

    @Test
    public void tabsSwitchAndAreRefusedWhileSpinning() throws Exception {
        // Ten-minute media for every source, so starting a spin can play its sound without the
        // player failing.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        MainActivity main = main(agree());
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // Each tab selection swaps the fragment in the frame container to the matching page.
        nav.setSelectedItemId(R.id.id_menu_copay);
        idle();
        assertTrue(shownPage(main) instanceof Copay);
        nav.setSelectedItemId(R.id.id_menu_set);
        idle();
        assertTrue(shownPage(main) instanceof Set);
        nav.setSelectedItemId(R.id.id_menu_truntable);
        idle();
        assertTrue(shownPage(main) instanceof Turntable);

        // a tab tapped while the wheel spins is refused (idling then lets the spin end)
        for (int tab : new int[]{R.id.id_menu_copay, R.id.id_menu_set}) {
            // Reset so showedToast only sees this iteration's toast.
            ShadowToast.reset();
            // Starting a spin and then selecting a tab must be refused: the wheel page stays and
            // the selection stays on the wheel tab.
            main.findViewById(R.id.turantable_go).performClick();
            nav.setSelectedItemId(tab);
            idle();
            assertTrue(ShadowToast.showedToast("转盘还在转动"));
            assertTrue(shownPage(main) instanceof Turntable);
            assertEquals(R.id.id_menu_truntable, nav.getSelectedItemId());
        }
        // once the wheel stops the tabs work again
        nav.setSelectedItemId(R.id.id_menu_set);
        idle();
        assertTrue(shownPage(main) instanceof Set);
    }

    /**
     * The page shown is whatever fragment currently sits in the main frame container.
     */
    static Fragment shownPage(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
