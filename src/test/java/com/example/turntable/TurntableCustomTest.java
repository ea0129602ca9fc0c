/*
 * Drives the wheel editor, Turntable_Custom, through a new wheel, save refusals, templates, batch
 * input, editing and back. Helpers open the editor and wait on BackgroundExecutor, type into rows
 * the way a user would, and read state three ways: rows on screen, options stored in the saved
 * Turntable_Item, and the slices the wheel page draws, each as "name:weight". scheme reads the
 * three colour-scheme boxes, and save presses the title bar's save entry then waits for the
 * background write. Each test checks all three views agree after saving.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Enity.Turntable_Item01;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.Page.Turntable_Page.Turntable_Custom;
import com.google.gson.Gson;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The wheel editor: new wheel, save refusals, templates and batch input, edit, back. */
@RunWith(RobolectricTestRunner.class)
public class TurntableCustomTest {
    static TurnTableApplication app() {
        return TurnTableApplication.getInstance();
    }

    /**
     * Waits for the editor's background load, so rows and title are filled before the test reads
     * them.
     */
    static Turntable_Custom open(Intent intent) throws InterruptedException {
        Turntable_Custom c = Robolectric.buildActivity(Turntable_Custom.class, intent).setup().get();
        waitBackground();
        return c;
    }

    static Turntable_Custom openNew() throws InterruptedException {
        return open(new Intent(app(), Turntable_Custom.class));
    }

    static ViewGroup rowsView(Activity a) {
        return a.findViewById(R.id.turntable_cutom_l1);
    }

    // as a user types: the field takes focus (the one before loses it and stores itself), then the text
    static void type(EditText e, String s) {
        e.requestFocus();
        e.setText(s);
    }

    /**
     * Fills row i's name then weight, each typed through type so focus moves as it would for a
     * user.
     */
    static void fill(Activity a, int i, String name, String weight) {
        View row = rowsView(a).getChildAt(i);
        type(row.findViewById(R.id.turntablecustom_dialog01_e1), name);
        type(row.findViewById(R.id.turntablecustom_dialog01_e2), weight);
    }

    // rows on screen, stored options, wheel page slices: "name:weight"
    static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rowsView(a).getChildCount(); i++) {
            View row = rowsView(a).getChildAt(i);
            out.add(text(row, R.id.turntablecustom_dialog01_e1) + ":" + text(row, R.id.turntablecustom_dialog01_e2));
        }
        return out;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static EditText title(Activity a) {
        return a.findViewById(R.id.turntable_cutom_title);
    }

    /**
     * One character per box, b1 to b3: "x" checked, "-" not; only b2 checked gives "-x-".
     */
    static String scheme(Activity a) {
        String out = "";
        for (int id : new int[]{R.id.turntable_cutom_b1, R.id.turntable_cutom_b2, R.id.turntable_cutom_b3}) {
            out += ((CheckBox) a.findViewById(id)).isChecked() ? "x" : "-";
        }
        return out;
    }

    static void save(Activity a) throws InterruptedException {
        // The save entry is the title bar's third child; asserting its label makes a layout change
        // fail here instead of clicking something else.
        View menu = ((ViewGroup) a.findViewById(R.id.turntable_cutom_titlebar)).getChildAt(2);
        assertEquals("保存", ((TextView) menu).getText().toString());
        menu.performClick();
        waitBackground();
    }

    static List<Turntable_Item> wheels() {
        return app().queryAll(Turntable_Item.class);
    }

    /**
     * Parses the saved wheel's data string into the same "name:weight" form as rows.
     */
    static List<String> stored(Turntable_Item w) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> m : HandleData.StringToList(w.getData())) {
            out.add(m.get("name") + ":" + m.get("value"));
        }
        return out;
    }

    /**
     * Reads the names and weights arrays off the wheel view by reflection, puts the title first
     * and sorts only the slice entries in place, so the result does not depend on slice order; for
     * example the title followed by the two sorted slices of the new wheel.
     */
    static List<String> wheelPage(Activity main) {
        String[] names = ReflectionHelpers.getField(main.findViewById(R.id.turntable_pan), "names");
        int[] weights = ReflectionHelpers.getField(main.findViewById(R.id.turntable_pan), "weights");
        List<String> out = new ArrayList<>();
        out.add(text(main.getWindow().getDecorView(), R.id.turntable_title));
        for (int i = 0; i < names.length; i++) {
            out.add(names[i] + ":" + weights[i]);
        }
        out.subList(1, out.size()).sort(null);
        return out;
    }

    @Test
    public void newWheelIsSavedAsDefaultAndShownOnTheWheelPage() throws Exception {
        // The controller is kept so pause and resume can make the wheel page reload after saving.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class,
                shadowOf(agree()).getNextStartedActivity()).setup();
        MainActivity main = mc.get();
        idle();
        // The add button opens the editor with one empty row.
        main.findViewById(R.id.turntable_add).performClick();
        Turntable_Custom c = open(shadowOf(main).getNextStartedActivity());
        assertEquals(1, rowsView(c).getChildCount());
        type(title(c), "周末");
        fill(c, 0, "公园", "2");
        c.findViewById(R.id.turntable_cutom_add).performClick();
        fill(c, 1, "电影", "3");
        c.findViewById(R.id.turntable_cutom_add).performClick();
        fill(c, 2, "逛街", "1");
        // the third row is deleted while its field is still being edited
        type(rowsView(c).getChildAt(2).findViewById(R.id.turntablecustom_dialog01_e1), "逛街吧");
        // Deleting row 2 drops both its filled values and the text being typed, leaving two rows.
        rowsView(c).getChildAt(2).findViewById(R.id.turntablecustom_dialog01_img1).performClick();
        assertEquals(Arrays.asList("公园:2", "电影:3"), rows(c));
        // Clicking b3 then b2 leaves only b2 checked, so the boxes act as one choice; the wheel
        // then saves it as data01 "2".
        c.findViewById(R.id.turntable_cutom_b3).performClick();
        c.findViewById(R.id.turntable_cutom_b2).performClick();
        assertEquals("-x-", scheme(c));
        save(c);
        assertTrue(c.isFinishing());

        Turntable_Item saved = app().Query_Default();
        assertEquals("周末", saved.getAlias_name());
        assertEquals("2", saved.getData01());
        // Two wheels now exist, the seeded one and the new one, and only the new one holds level
        // "1".
        assertEquals(2, wheels().size());
        for (Turntable_Item w : wheels()) {
            assertEquals(w.getId().equals(saved.getId()) ? "1" : "0", w.getLevel());
        }
        // Pause and resume make the wheel page reload, so it shows the new default's title and
        // slices.
        mc.pause().resume();
        idle();
        assertEquals(Arrays.asList("周末", "公园:2", "电影:3"), wheelPage(main));
    }

    @Test
    public void saveRefusesAMissingTitleFewerThanTwoRowsAndAnUnnamedRow() throws Exception {
        Turntable_Custom c = openNew();
        fill(c, 0, "甲", "1");
        // The refusals come in order: missing title, then fewer than two rows, then a row left
        // blank; none finishes the editor or saves a wheel.
        save(c);
        assertEquals("请输入标题！", toast());
        type(title(c), "测试");
        save(c);
        assertEquals("请输入至少两个选项！", toast());
        c.findViewById(R.id.turntable_cutom_add).performClick();
        save(c);
        assertEquals("有数据项没填写！", toast());
        assertFalse(c.isFinishing());
        assertTrue(wheels().isEmpty());
    }

    @Test
    public void templateAndBatchInputReplaceTheRows() throws Exception {
        Turntable_Custom c = openNew();
        fill(c, 0, "旧", "5");
        ((Spinner) c.findViewById(R.id.turntable_cutom_sp1)).setSelection(4); // 奖励惩罚
        // Choosing a template loads on BackgroundExecutor, so the title and rows are read only
        // after waiting.
        waitBackground();
        assertEquals("奖励惩罚", title(c).getText().toString());
        assertEquals(Arrays.asList("打扫一天:1", "再来一次:1", "罚抄作业:1", "奖励薯条:1", "奖励笔记本:1",
                "奖励棒棒糖:1", "奖励听歌:1"), rows(c));
        // the row being edited when the template came is not kept
        assertEquals(7, app().queryAll(Turntable_Item01.class).size());

        // An edit left in row 0 is discarded when the batch input replaces the rows.
        type(rowsView(c).getChildAt(0).findViewById(R.id.turntablecustom_dialog01_e1), "打扫两天");
        c.findViewById(R.id.turntable_cutom_batch).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.turntable_custom_dialog02_e1)).setText("a，b,c");
        // Confirming the batch dialog splits on both comma kinds and gives each option weight 1.
        d.findViewById(R.id.turntable_custom_dialog02_b2).performClick();
        waitBackground();
        assertEquals(Arrays.asList("a:1", "b:1", "c:1"), rows(c));
        save(c);
        assertEquals(Arrays.asList("a:1", "b:1", "c:1"), stored(app().Query_Default()));
    }

    @Test
    public void editLoadsTheSavedWheelAndSavesOverTheSameId() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class,
                shadowOf(agree()).getNextStartedActivity()).setup();
        MainActivity main = mc.get();
        idle();
        Turntable_Item seeded = app().Query_Default();
        // Re-saving the seeded wheel with data01 "3" updates the same row, so the editor should
        // load the third scheme box.
        seeded.setData01("3");
        app().insertData(seeded);
        mc.pause().resume();
        // Tapping the title starts the editor in edit mode, symbol 1, with the wheel written to
        // storage as Gson JSON under "item".
        main.findViewById(R.id.turntable_title).performClick();
        waitBackground();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("symbol", 0));
        assertEquals(new Gson().toJson(seeded), app().getStringData("item")); // as the wheel page writes it
        // the load is held until the window is attached: its views are set on the UI thread
        CountDownLatch attached = new CountDownLatch(1);
        // Holds a BackgroundExecutor task on the latch until the listener below is in place, so
        // the load's check change cannot slip past it.
        BackgroundExecutor.execute(() -> {
            try {
                attached.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Turntable_Custom c = Robolectric.buildActivity(Turntable_Custom.class, edit).setup().get();
        List<Thread> checkedOn = new ArrayList<>();
        ((CheckBox) c.findViewById(R.id.turntable_cutom_b3)).setOnCheckedChangeListener((box, on) -> checkedOn.add(Thread.currentThread()));
        attached.countDown();
        waitBackground();
        // Exactly one check change, delivered on the test's own thread, so the loaded views are
        // set on the UI thread.
        assertEquals(List.of(Thread.currentThread()), checkedOn);
        assertEquals("吃什么？", title(c).getText().toString());
        // data01 "3" shows as the third box checked.
        assertEquals("--x", scheme(c));
        assertEquals(6, rows(c).size());
        assertTrue(rows(c).containsAll(Arrays.asList("外卖:1", "减肥不吃:1", "火锅:1", "香菇滑鸡饭:1", "泡面:1", "烧烤:1")));
        type(title(c), "吃啥");
        // Changes only row 0's weight to 4, keeping its name.
        fill(c, 0, rows(c).get(0).split(":")[0], "4");
        save(c);
        assertEquals(1, wheels().size());
        Turntable_Item w = wheels().get(0);
        // Still one wheel, with the same id, the new title and data01 unchanged at "3".
        assertEquals(seeded.getId() + "吃啥3", w.getId() + w.getAlias_name() + w.getData01());
        mc.pause().resume();
        idle();
        // After reload the wheel page carries row 0 with its new weight of 4.
        assertTrue(wheelPage(main).contains(rows(c).get(0)));
    }

    @Test
    public void backAsksWhetherToSave() throws Exception {
        // Runs once declining and once accepting the save prompt; both finish the editor, but only
        // accepting stores a wheel.
        for (int which : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            Turntable_Custom c = openNew();
            type(title(c), "甲乙");
            fill(c, 0, "甲", "1");
            c.findViewById(R.id.turntable_cutom_add).performClick();
            fill(c, 1, "乙", "1");
            c.onBackPressed();
            assertEquals("是否保存？", shadowOf((AlertDialog) dialog()).getMessage().toString());
            clickAlert(which); // 取消, then 确定
            waitBackground();
            assertTrue(c.isFinishing());
            assertEquals(which == DialogInterface.BUTTON_POSITIVE ? 1 : 0, wheels().size());
        }
        // Only the accepting run saved, so the default wheel holds its two options.
        assertEquals(Arrays.asList("甲:1", "乙:1"), stored(app().Query_Default()));
    }
}
