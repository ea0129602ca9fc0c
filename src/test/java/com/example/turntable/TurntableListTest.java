/*
 * Robolectric tests of the wheel list page, run against twelve wheels that seed() writes to the
 * app's database before each test. open() builds Turntable_List and lets pending main-thread work
 * run. row() returns a row's view, scrolling first when the RecyclerView has not bound that
 * position. shown() turns every row into one string of name, default badge and checkbox state, so
 * a test can compare the whole list at once. The selection lives in the static
 * FinalDataUtils.idlist, which the page fills and one test checks directly.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Page.Turntable_Page.Turntable_Custom;
import com.example.turntable.Page.Turntable_Page.Turntable_List;
import com.example.turntable.Utils.FinalDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wheel list: filter, choosing the default, index bar, batch mode, row icons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // all twelve rows on screen, except in the index bar test
public class TurntableListTest {
    // Saved in this order (ids 1..12) as the editor saves them, so the last one is the default.
    static final String[] NAMES = {"火锅", "Apple", "包子", "饺子", "面条", "米饭", "炒饭", "豆浆", "油条", "篮球", "足球", "拔河"};
    /**
     * Wheels named here get the type 游戏 and the rest get 吃喝, so the type filters in the first test
     * leave four and eight rows.
     */
    static final List<String> GAMES = Arrays.asList("Apple", "篮球", "足球", "拔河");

    @Before
    public void seed() {
        // idlist is static, so without this, ids ticked in one test would still count as selected
        // when the next test opens the page.
        FinalDataUtils.idlist.clear(); // a new process starts with no selection
        for (String name : NAMES) {
            Turntable_Item w = new Turntable_Item();
            w.setAlias_name(name);
            // Each wheel gets two options, e.g. 火锅1 with value 1 and 火锅2 with value 2; the list
            // tests only look at names, types and which wheel is the default.
            w.setData("[{name=" + name + "1, value=1}, {name=" + name + "2, value=2}]");
            w.setData01("1");
            w.setLevel("1");
            w.setType(GAMES.contains(name) ? "游戏" : "吃喝");
            // Insertion order fixes the ids later checks use: id 1 is 火锅, stored(2) is Apple and
            // stored(3) is 包子.
            app().insertData(w);
        }
    }

    static TurnTableApplication app() {
        return TurnTableApplication.getInstance();
    }

    static Turntable_List open() {
        // setup() runs create, start and resume; the idle afterwards runs work posted during them,
        // so rows are laid out before a test reads them.
        Turntable_List list = Robolectric.buildActivity(Turntable_List.class).setup().get();
        idle();
        return list;
    }

    static RecyclerView rv(Turntable_List list) {
        return list.findViewById(R.id.turntable_list_history);
    }

    static View row(Turntable_List list, int i) {
        // A null holder means the position is not laid out, and scrolling then idling binds it; if
        // it is still unbound, the lookup below throws a NullPointerException and fails the test.
        if (rv(list).findViewHolderForAdapterPosition(i) == null) {
            rv(list).scrollToPosition(i);
            idle();
        }
        return rv(list).findViewHolderForAdapterPosition(i).itemView;
    }

    // each row as seen: name, "+默认" for the badge, "[x]"/"[ ]" for a shown checkbox
    static List<String> shown(Turntable_List list) {
        List<String> out = new ArrayList<>();
        // Reading every row scrolls the list through all positions, so a call can leave the list
        // scrolled elsewhere and rebinds rows that were recycled.
        for (int i = 0; i < rv(list).getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            CheckBox box = r.findViewById(R.id.turntablelist_dialog01_check1);
            // E.g. the default 拔河 with batch mode off gives "拔河+默认", and a ticked Apple in batch
            // mode gives "Apple[x]"; a hidden checkbox adds nothing.
            out.add(((TextView) r.findViewById(R.id.turntablelist_dialog01_t1)).getText()
                    + (r.findViewById(R.id.turntablelist_dialog01_b1).getVisibility() == View.VISIBLE ? "+默认" : "")
                    + (box.getVisibility() != View.VISIBLE ? "" : box.isChecked() ? "[x]" : "[ ]"));
        }
        return out;
    }

    static Turntable_Item stored(long id) {
        // Loads by primary key, so a move is checked in the stored row rather than on screen.
        return app().getDaoSession().load(Turntable_Item.class, id);
    }

    @Test
    public void listShowsEveryWheelWithTheDefaultBadgeAndFiltersByType() {
        Turntable_List list = open();
        List<String> all = new ArrayList<>(Arrays.asList(NAMES));
        // Position 11 holds 拔河, the last one saved and so the only row with the badge.
        all.set(11, "拔河+默认");
        assertEquals(all, shown(list));
        // Filtering keeps the saved order and does not move the badge off 拔河.
        Spinner type = list.findViewById(R.id.turntable_list_type);
        type.setSelection(2); // 游戏
        idle();
        assertEquals(Arrays.asList("Apple", "篮球", "足球", "拔河+默认"), shown(list));
        type.setSelection(1); // 吃喝
        idle();
        assertEquals(Arrays.asList("火锅", "包子", "饺子", "面条", "米饭", "炒饭", "豆浆", "油条"), shown(list));
        type.setSelection(0); // 全部
        idle();
        assertEquals(all, shown(list));
    }

    @Test
    public void tappingAWheelMakesItTheDefaultAndTheWheelPageShowsIt() throws Exception {
        // The list is opened from the main page so that the same MainActivity can be resumed
        // afterwards to show the new default.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        idle();
        ((ViewGroup) main.findViewById(R.id.turntable_titlebar)).getChildAt(2).performClick();
        // Robolectric records the started intent instead of starting the page, so the test passes
        // it to buildActivity itself.
        Turntable_List list = Robolectric.buildActivity(Turntable_List.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Row 2 is 包子; tapping it outside batch mode is expected to make it the default and close
        // the list.
        row(list, 2).performClick();
        idle();
        waitBackground();
        assertTrue(list.isFinishing());
        assertEquals("包子", app().Query_Default().getAlias_name());
        // Pausing and resuming the main page makes it show the default again, which should now be
        // 包子 in the title.
        mc.pause().resume();
        idle();
        assertEquals("包子", ((TextView) main.findViewById(R.id.turntable_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void indexBarScrollsToTheFirstWheelOfALetter() {
        Turntable_List list = open();
        View bar = list.findViewById(R.id.turntable_list_index_bar);
        TextView preview = list.findViewById(R.id.turntable_list_previewText);
        LinearLayoutManager lm = (LinearLayoutManager) rv(list).getLayoutManager();
        // At 470dp only part of the list fits, so bringing 篮球 at position 9 on screen needs a real
        // scroll.
        assertTrue(lm.findLastVisibleItemPosition() < 9);
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ*";
        // Each pair is a letter and the position it should bring on screen: L to 篮球 at 9, then B
        // back up to 包子 at 2, then * to Apple at 1; Q has no wheel, so the preview should stay
        // hidden.
        for (String[] c : new String[][]{{"L", "9"}, {"B", "2"}, {"*", "1"}, {"Q", ""}}) {
            // The touch lands in the middle of the letter's cell, with the bar split into 27 equal
            // cells; e.g. L at index 11 gives y = 11.5 × height / 27.
            float y = (letters.indexOf(c[0]) + 0.5f) * bar.getHeight() / letters.length();
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point, like a tap on the bar.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
            idle();
            if (c[1].isEmpty()) {
                assertEquals(View.GONE, preview.getVisibility());
            } else {
                assertEquals(View.VISIBLE, preview.getVisibility());
                assertEquals(c[0], preview.getText().toString());
                int at = Integer.parseInt(c[1]);
                assertTrue(c[0], lm.findFirstVisibleItemPosition() <= at && at <= lm.findLastVisibleItemPosition());
                // the other B wheel (拔河, last) is not the one scrolled to
                assertTrue(lm.findLastVisibleItemPosition() < 11);
            }
        }
    }

    @Test
    public void batchModeSelectsMovesAndDeletes() throws Exception {
        Turntable_List list = open();
        Button batch = list.findViewById(R.id.turntable_list_batch);
        // A long click enters batch mode: the batch button turns into 删除, the lin1 panel appears
        // and every row shows an unticked box.
        row(list, 0).performLongClick();
        idleFor(400);
        assertEquals("删除", batch.getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.turntable_list_lin1).getVisibility());
        assertTrue(shown(list).stream().allMatch(s -> s.endsWith("[ ]")));
        // The all button ticks every row and cancel02 unticks them all again.
        list.findViewById(R.id.turntable_list_all).performClick();
        assertTrue(shown(list).stream().allMatch(s -> s.endsWith("[x]")));
        list.findViewById(R.id.turntable_list_cancel02).performClick();
        assertTrue(shown(list).stream().allMatch(s -> s.endsWith("[ ]")));

        // Rows 1 and 2 are Apple and 包子, ids 2 and 3, whose stored types the move should change.
        row(list, 1).performClick();
        row(list, 2).performClick();
        assertEquals(Arrays.asList("火锅[ ]", "Apple[x]", "包子[x]"), shown(list).subList(0, 3));
        // Moving ends batch mode; with 全部 still the filter, the moved wheels stay where they were.
        list.findViewById(R.id.turntable_list_move).performClick();
        shadowOf((AlertDialog) dialog()).clickOnItem(3); // 出行
        waitBackground();
        assertEquals("已移动至出行", toast());
        assertEquals("出行", stored(2).getType());
        assertEquals("出行", stored(3).getType());
        assertEquals("批量操作", batch.getText().toString());
        assertEquals(Arrays.asList(NAMES[0], NAMES[1]), shown(list).subList(0, 2));

        // Batch mode is entered again, and pressing 删除 with nothing ticked gives a toast and
        // deletes nothing.
        batch.performClick();
        idleFor(400);
        batch.performClick();
        assertEquals("没有要删除的选项！", toast());
        assertEquals(12, app().queryAll().size());

        // Ticks 火锅 and the default 拔河; after the confirmation the default passes to Apple, which
        // is now the first row.
        row(list, 0).performClick();
        row(list, 11).performClick();
        batch.performClick();
        confirm();
        idleFor(300);
        assertEquals(10, app().queryAll().size());
        assertEquals("Apple", app().Query_Default().getAlias_name());
        assertEquals(Arrays.asList("Apple+默认", "包子", "饺子"), shown(list).subList(0, 3));

        // In batch mode a back press leaves batch mode instead of closing the page.
        batch.performClick();
        idleFor(400);
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals("批量操作", batch.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.turntable_list_lin1).getVisibility());
        assertEquals("Apple+默认", shown(list).get(0));

        // a selection left by two quick backs, or by the title bar's back, is not deleted later
        batch.performClick();
        idleFor(400);
        // Way 0 presses back soon after the back press above, and the page should close; way 1
        // closes with the title bar's first child. Each way ticks row 1 first, then reopens the
        // page and presses 删除 in batch mode, expecting no selection to have survived. Way 1 ticks
        // in the batch mode entered on the page way 0 reopened.
        for (int way = 0; way < 2; way++) {
            row(list, 1).performClick();
            if (way == 0) {
                list.onBackPressed();
            } else {
                ((ViewGroup) list.findViewById(R.id.turntable_list_titlebar)).getChildAt(0).performClick();
            }
            assertTrue(list.isFinishing());
            list = open();
            batch = list.findViewById(R.id.turntable_list_batch);
            batch.performClick();
            idleFor(400);
            // Clears earlier toasts so the check below cannot match one shown before this press.
            ShadowToast.reset();
            batch.performClick();
            assertEquals("没有要删除的选项！", toast());
        }
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void untickAfterSelectAllStaysWhenScrolled() {
        Turntable_List list = open();
        row(list, 0).performLongClick();
        idleFor(400);
        list.findViewById(R.id.turntable_list_all).performClick();
        row(list, 0).performClick();
        // At 470dp, scrolling three rows down lets row 0's holder be recycled; shown() then
        // scrolls back and binds it again, so the unticked box must come from the page's state,
        // not from the old view.
        rv(list).scrollBy(0, row(list, 0).getHeight() * 3);
        idle();
        assertEquals("火锅[ ]", shown(list).get(0).replace("+默认", ""));
        // Unticking after select all must also remove 火锅's id 1 from the shared selection.
        assertFalse(FinalDataUtils.idlist.contains(1L));
    }

    @Test
    public void returningAfterTheLastWheelOfTheShownTypeLeftItShowsNone() throws Exception {
        // Kept as a controller so that the same list can be paused and resumed after the editor
        // saves.
        ActivityController<Turntable_List> lc = Robolectric.buildActivity(Turntable_List.class).setup();
        Turntable_List list = lc.get();
        idle();
        row(list, 0).performLongClick();
        idleFor(400);
        // Ticks 火锅 alone and moves it to 出行, which makes it the only wheel of that type.
        row(list, 0).performClick();
        list.findViewById(R.id.turntable_list_move).performClick();
        shadowOf((AlertDialog) dialog()).clickOnItem(3); // 出行
        waitBackground();
        ((Spinner) list.findViewById(R.id.turntable_list_type)).setSelection(3); // 出行
        idle();
        assertEquals(List.of("火锅"), shown(list));
        // img1 opens the editor for 火锅; its intent is handed to the editor test's helpers, which
        // save the wheel.
        row(list, 0).findViewById(R.id.turntablelist_dialog01_img1).performClick();
        waitBackground();
        // the editor saves the wheel as 全部, so 出行 has none left
        TurntableCustomTest.save(TurntableCustomTest.open(shadowOf(list).getNextStartedActivity()));
        // On resume the list reloads with the 出行 filter still chosen, which now matches no wheel.
        lc.pause().resume();
        idle();
        assertEquals(List.of(), shown(list));
    }

    @Test
    public void rowIconsDeleteAfterConfirmationAndOpenTheEditor() throws Exception {
        Turntable_List list = open();
        // img2 on row 11 deletes 拔河 once confirmed; the default passes to 足球, which is position 10
        // of the 11 rows left.
        row(list, 11).findViewById(R.id.turntablelist_dialog01_img2).performClick();
        confirm();
        assertEquals("足球", app().Query_Default().getAlias_name());
        assertEquals(11, app().queryAll().size());
        assertEquals("足球+默认", shown(list).get(10));

        row(list, 0).findViewById(R.id.turntablelist_dialog01_img1).performClick();
        waitBackground();
        // The editor gets symbol 1 in the intent, and the wheel itself as Gson JSON in the app's
        // string store under "item".
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(Turntable_Custom.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("symbol", 0));
        assertEquals("火锅", new Gson().fromJson(app().getStringData("item"),
                Turntable_Item.class).getAlias_name());
    }
}
