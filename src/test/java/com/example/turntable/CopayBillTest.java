/*
 * Robolectric tests of the saved-bill screens: Copay_Bill built from a two-person bill intent,
 * Copay_list listing saved Copay_Bills rows, and Copay_Lookbills showing one bill's image. Each
 * test drives the screens through clicks and back presses, then idles the main looper or waits for
 * the background executor. It then checks what the app left in the database, in the files folder
 * and in the started share chooser. Helpers build a bill screen, save a bill row with a real image
 * file, read the titles of laid-out rows, and check share intents and image paths.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Enity.Copay_Bills;
import com.example.turntable.Page.Copay_Page.Copay_Bill;
import com.example.turntable.Page.Copay_Page.Copay_Lookbills;
import com.example.turntable.Page.Copay_Page.Copay_list;
import com.example.turntable.Utils.FinalDataUtils;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The bill result (Copay_Bill) and the bill history (Copay_list, Copay_Lookbills). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopayBillTest {
    /** FileProvider keeps the files folder of the first test that shared; each test has its own. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
        FinalDataUtils.bill_idlist.clear(); // a new process starts with no selection
    }

    private static Copay_Bill billScreen() {
        // The extras describe two people, A and B, each owing 0.00+2.50 of a single +5 price, that
        // is 5 split in half.
        Intent intent = new Intent().putExtra("bill", "{A=0.00+2.50, B=0.00+2.50}").putExtra("prices", "+5");
        Copay_Bill bill = Robolectric.buildActivity(Copay_Bill.class, intent).setup().get();
        idle();
        return bill;
    }

    private static void menu(Activity a, int titleBarId) {
        ViewGroup bar = a.findViewById(titleBarId);
        // The title bar's last child is its menu action: save on Copay_Bill and share on
        // Copay_Lookbills in the tests below.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle();
    }

    private static TurnTableApplication app() {
        return TurnTableApplication.getInstance();
    }

    /** The chooser the activity started: its ACTION_SEND's stream is a FileProvider URI of the given file. */
    private static void assertShared(Activity a, File file) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is built from the fileprovider authority, the files root name and the file name,
        // so the file must sit directly in getFilesDir().
        assertEquals("content://com.example.turntable.fileprovider/files/" + file.getName(), uri.toString());
    }

    private static void assertImage(String path) {
        // The path is the assertion message, so a failure shows which file was checked.
        assertTrue(path, path.startsWith(app().getFilesDir().getPath()));
        assertTrue(path, new File(path).length() > 0);
    }

    @Test
    public void shareTheSummary() {
        Copay_Bill bill = billScreen();
        bill.findViewById(R.id.copay_bill_share).performClick();
        // Sharing writes an image of the screen to cut_allview.jpg in the files folder before the
        // chooser starts.
        idle();
        File image = new File(app().getFilesDir(), "cut_allview.jpg");
        assertImage(image.getPath());
        assertShared(bill, image);
    }

    @Test
    public void saveTheBill() {
        Copay_Bill bill = billScreen();
        menu(bill, R.id.copay_bill_titlebar);
        assertEquals("保存账单成功", toast());
        assertTrue(bill.isFinishing());
        List<Copay_Bills> saved = app().queryAll(Copay_Bills.class);
        assertEquals(1, saved.size());
        // The title is the save time in yyyy-MM-dd HH:mm:ss form; only its shape is checked
        // because the clock is not fixed.
        assertTrue(saved.get(0).getTitle(), saved.get(0).getTitle().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertImage(saved.get(0).getPath());

        // back asks 是否保存？: 确定 saves and closes, 取消 only closes
        bill = billScreen();
        bill.onBackPressed();
        assertEquals("是否保存？", shadowOf((android.app.AlertDialog) dialog()).getMessage().toString());
        confirm();
        assertTrue(bill.isFinishing());
        // Two rows now, one from the menu save and one from 确定; the 取消 path below must keep the
        // count at 2.
        assertEquals(2, app().queryAll(Copay_Bills.class).size());
        bill = billScreen();
        bill.onBackPressed();
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(bill.isFinishing());
        assertEquals(2, app().queryAll(Copay_Bills.class).size());
    }

    /** A saved bill as the save step leaves it: a row and its image file. */
    private Copay_Bills saved(String title) {
        // A 40-pixel-wide bitmap lets historyOpensABill recognise this image once Copay_Lookbills
        // shows it.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Copay_Bills bills = new Copay_Bills();
        bills.setTitle(title);
        bills.setTime(title);
        // saveBitmpToAPPFile returns the stored path, and the row keeps it so deletes can later be
        // checked on disk.
        bills.setPath(app().saveBitmpToAPPFile(bmp, title));
        app().insertData(bills);
        return bills;
    }

    private static List<String> titles(RecyclerView list) {
        idle();
        List<String> titles = new java.util.ArrayList<>();
        // Only laid-out children are read, so the result holds the visible rows in screen order,
        // not every saved bill.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.copaylist_dialog01_t1)).getText().toString());
        }
        return titles;
    }

    @Test
    public void historyOpensABill() {
        saved("bill1");
        Copay_Bills second = saved("bill2");
        Copay_list history = Robolectric.buildActivity(Copay_list.class).setup().get();
        RecyclerView list = history.findViewById(R.id.copaylist_history);
        // Rows appear in insertion order, oldest first.
        assertEquals(List.of("bill1", "bill2"), titles(list));
        // Tapping the second row opens Copay_Lookbills for bill2; the started intent is replayed
        // into a real activity to check the image and the share.
        list.getChildAt(1).performClick();
        idle();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(Copay_Lookbills.class.getName(), open.getComponent().getClassName());
        Copay_Lookbills look = Robolectric.buildActivity(Copay_Lookbills.class, open).setup().get();
        ImageView img = look.findViewById(R.id.lookbills_img1);
        assertEquals(40, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
        menu(look, R.id.lookbills_titlebar);
        assertShared(look, new File(second.getPath()));
    }

    @Test
    public void batchAndSingleDelete() throws Exception {
        Copay_Bills[] bills = {saved("b1"), saved("b2"), saved("b3")};
        Copay_list history = Robolectric.buildActivity(Copay_list.class).setup().get();
        RecyclerView list = history.findViewById(R.id.copaylist_history);
        View batch = history.findViewById(R.id.copaylist_batch);
        CheckBox all = history.findViewById(R.id.copaylist_all);
        View delete = history.findViewById(R.id.copaylist_delete);
        titles(list);

        batch.performClick();
        idle();
        // Batch mode swaps the batch button for the select-all box.
        assertEquals(View.GONE, batch.getVisibility());
        assertEquals(View.VISIBLE, all.getVisibility());
        delete.performClick();
        // With no row ticked, delete only shows this toast.
        assertEquals("没有要删除的选项", toast());
        all.performClick();
        idle();
        assertEquals("取消全选", all.getText().toString());
        // Row 2 is the last of the three, so select-all ticked every bound row.
        assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.copaylist_dialog01_check1)).isChecked());
        all.performClick();
        idle();
        assertEquals("全选", all.getText().toString());
        assertFalse(((CheckBox) list.getChildAt(2).findViewById(R.id.copaylist_dialog01_check1)).isChecked());

        // tick the first two rows and delete them
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        delete.performClick();
        confirm();
        // The delete runs on BackgroundExecutor; the extra 300 ms advance the main looper's clock
        // so delayed list updates run before rows are read.
        waitBackground();
        idleFor(300);
        assertEquals(List.of("b3"), titles(list));
        assertEquals(1, app().queryAll(Copay_Bills.class).size());
        assertFalse(new File(bills[0].getPath()).exists());
        assertFalse(new File(bills[1].getPath()).exists());
        assertTrue(new File(bills[2].getPath()).exists());
        // After a batch delete the screen leaves selection mode.
        assertEquals(View.VISIBLE, batch.getVisibility());

        // a long press enters selection, back leaves it
        list.getChildAt(0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, all.getVisibility());
        history.onBackPressed();
        idle();
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(View.VISIBLE, batch.getVisibility());
        // The first back press only leaves selection mode, so the activity does not finish.
        assertFalse(history.isFinishing());

        // the row's delete icon deletes that bill and its file
        list.getChildAt(0).findViewById(R.id.copaylist_dialog01_img2).performClick();
        confirm();
        assertEquals(List.of(), titles(list));
        assertEquals(0, app().queryAll(Copay_Bills.class).size());
        // bills[2] was b3, the only row left, so its file is removed with it.
        assertFalse(new File(bills[2].getPath()).exists());

        // a selection left through the title bar's back is not deleted later
        saved("b4");
        history = Robolectric.buildActivity(Copay_list.class).setup().get();
        list = history.findViewById(R.id.copaylist_history);
        titles(list);
        list.getChildAt(0).performLongClick();
        idle();
        list.getChildAt(0).performClick();
        ((ViewGroup) history.findViewById(R.id.copaylist_titlebar)).getChildAt(0).performClick();
        assertTrue(history.isFinishing());
        history = Robolectric.buildActivity(Copay_list.class).setup().get();
        history.findViewById(R.id.copaylist_batch).performClick();
        idle();
        history.findViewById(R.id.copaylist_delete).performClick();
        assertEquals("没有要删除的选项", toast());
    }

    @Test
    public void untickAfterSelectAllInAListLongerThanTheScreen() throws Exception {
        // Twenty rows are more than the RecyclerView lays out at once, so scrolling reuses row
        // views.
        for (int i = 0; i < 20; i++) {
            saved("b" + i);
        }
        Copay_list history = Robolectric.buildActivity(Copay_list.class).setup().get();
        RecyclerView list = history.findViewById(R.id.copaylist_history);
        titles(list);
        history.findViewById(R.id.copaylist_batch).performClick();
        idle();
        history.findViewById(R.id.copaylist_all).performClick();
        idle();
        list.getChildAt(0).performClick(); // b0 unticked
        // Scrolling three row heights down and back moves b0 out and binds its row again, which
        // shows whether the untick is kept for the bill rather than for the view.
        int step = list.getChildAt(0).getHeight() * 3;
        list.scrollBy(0, step);
        idle();
        list.scrollBy(0, -step);
        idle();
        assertEquals("b0", titles(list).get(0));
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.copaylist_dialog01_check1)).isChecked());
        history.findViewById(R.id.copaylist_delete).performClick();
        confirm();
        waitBackground();
        idleFor(300);
        // Only b0 survives: select-all ticked all twenty rows, and the untick removed b0 alone
        // from the deletion.
        assertEquals(List.of("b0"), titles(list));
    }
}
