/*
 * Robolectric tests of MainActivity's bill-splitting tab, reached through the consent screen. The
 * tests enter amounts and participants row by row, press 生成 to start Copay_Bill, and read back its
 * people count, total and per-person lines. Participants come from a names dialog, typed or read
 * from a photo by the OCR service at the pic_ident_url setting, and are ticked in a picker grid.
 * Other tests cover row deletion and clearing, which also change the stored Copay_Bills01 rows,
 * scrolling in the picker, and the title bar's history link.
 */
package com.example.turntable;

import static com.example.turntable.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Enity.Copay_Bills01;
import com.example.turntable.Page.Copay_Page.Copay_Bill;
import com.example.turntable.Page.Copay_Page.Copay_list;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The bill tab (Page.Copay): split, rows, names by photo, history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopayTest {
    private MainActivity main;
    private ViewGroup table;

    private void openCopayTab() throws Exception {
        // agree() returns FirstActivity after consent; the activity it starts next is
        // MainActivity, so its intent is replayed to build the main screen.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(agree()).getNextStartedActivity()).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_copay);
        idle();
        // copay_lin1 holds one child view per bill row, in order, which is what row(i) indexes.
        table = main.findViewById(R.id.copay_lin1);
    }

    private View row(int i) {
        return table.getChildAt(i);
    }

    private EditText field(int row, int id) {
        return row(row).findViewById(id);
    }

    private void amount(int row, String text) {
        // The field is focused before its text is set, as it would be when a user types into it.
        field(row, R.id.copay_dialog01_e2).requestFocus();
        field(row, R.id.copay_dialog01_e2).setText(text);
    }

    /** Taps the first row's participants and confirms these names in the names dialog. */
    private void names(String names) throws Exception {
        field(0, R.id.copay_dialog01_e3).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_e1)).setText(names);
        dialog.findViewById(R.id.dialog_input_sure).performClick();
    }

    /** The picker grid of the newest dialog: ticks the given names, returns all labels shown. */
    private List<String> pick(String... names) throws Exception {
        Dialog picker = dialog();
        RecyclerView grid = picker.findViewById(R.id.copay_dialog03_recyle1);
        List<String> labels = new ArrayList<>();
        // Only grid children that are laid out are read and ticked, so with many names the labels
        // list holds just the visible ones.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = (CheckBox) grid.getChildAt(i);
            labels.add(box.getText().toString());
            if (List.of(names).contains(box.getText().toString())) {
                box.performClick();
            }
        }
        // copay_dialog03_b2 confirms the picker; its effects are then waited for on the background
        // thread and the main looper.
        picker.findViewById(R.id.copay_dialog03_b2).performClick();
        waitBackground();
        return labels;
    }

    @Test
    public void splitTwoRowsIntoABill() throws Exception {
        openCopayTab();
        amount(0, "30");
        // The full-width comma after 张三 separates names just as the ASCII comma does, giving three
        // names.
        names("张三，李四,王五");
        assertEquals(List.of("张三", "李四", "王五"), pick("张三", "李四", "王五"));
        assertEquals("张三, 李四, 王五", field(0, R.id.copay_dialog01_e3).getText().toString());

        // a later row goes straight to the picker with the same names
        main.findViewById(R.id.copay_add).performClick();
        amount(1, "6");
        // a row without participants is refused, and the refused try counts nothing
        main.findViewById(R.id.copay_generate).performClick();
        assertEquals("没有参与人员！", toast());
        field(1, R.id.copay_dialog01_e3).performClick();
        assertEquals(List.of("张三", "李四", "王五"), pick("张三", "李四"));
        assertEquals("张三, 李四", field(1, R.id.copay_dialog01_e3).getText().toString());

        main.findViewById(R.id.copay_generate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Copay_Bill.class.getName(), intent.getComponent().getClassName());
        // prices lists each row's amount with a leading plus, in row order.
        assertEquals("+30+6", intent.getStringExtra("prices"));
        // Worked example: 30 over three people is 10.00 each and 6 over 张三 and 李四 is 3.00 each. So
        // those two owe 13.00, 王五 owes 10.00 and the total is 36.00; each line starts from 0.00.
        assertEquals(Map.of("人数", "人数：3人", "总价", "总价:36.00",
                "姓名：张三", "费用：0.00+10.00+3.00 = 13.00",
                "姓名：李四", "费用：0.00+10.00+3.00 = 13.00",
                "姓名：王五", "费用：0.00+10.00 = 10.00"), bill(intent));
    }

    @Test
    public void pickerTicksFollowTheNamesWhenScrolled() throws Exception {
        openCopayTab();
        // Sixty names make the grid longer than its laid-out children, so scrolling rebinds
        // checkboxes to other names.
        StringBuilder many = new StringBuilder("人0");
        for (int i = 1; i < 60; i++) {
            many.append(",人").append(i);
        }
        names(many.toString());
        RecyclerView grid = dialog().findViewById(R.id.copay_dialog03_recyle1);
        ((CheckBox) grid.getChildAt(0)).performClick();
        // The grid scrolls 2000 down and then back up; after each move every shown box must be
        // ticked exactly when its label is 人0.
        for (int dy : new int[]{2000, -2000}) {
            grid.scrollBy(0, dy);
            idle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                CheckBox box = (CheckBox) grid.getChildAt(i);
                assertEquals(box.getText().toString(), box.getText().equals("人0"), box.isChecked());
            }
        }
        // pick() with no names confirms the ticks already made, so 人0 alone becomes the
        // participant.
        pick();
        assertEquals("人0", field(0, R.id.copay_dialog01_e3).getText().toString());
    }

    /** What Copay_Bill shows for the intent: people, total, and each person's expression = share. */
    private static Map<String, String> bill(Intent intent) {
        Copay_Bill bill = Robolectric.buildActivity(Copay_Bill.class, intent).setup().get();
        idle();
        Map<String, String> shown = new HashMap<>();
        shown.put("人数", ((TextView) bill.findViewById(R.id.copay_bill_people)).getText().toString());
        shown.put("总价", ((TextView) bill.findViewById(R.id.copay_bill_price)).getText().toString());
        RecyclerView rows = bill.findViewById(R.id.copay_bill_bills);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            // Each entry maps the 姓名：name label to the expression text, then " = ", then the share
            // text.
            shown.put(((TextView) r.findViewById(R.id.copay_dialog02_t2)).getText().toString(),
                    ((TextView) r.findViewById(R.id.copay_dialog02_t3)).getText() + " = "
                            + ((TextView) r.findViewById(R.id.copay_dialog02_t4)).getText());
        }
        return shown;
    }

    @Test
    public void spacedNamesAndCorrectionsAfterRowDeletes() throws Exception {
        openCopayTab();
        amount(0, "30");
        // The spaces after the commas are dropped, so the three names come out without them, as
        // the bill's labels show.
        names("林立, 贺敏,江涛");
        // The first pick ticks nothing and only collects the labels; the row is then reopened and
        // every label ticked.
        List<String> labels = pick();
        field(0, R.id.copay_dialog01_e3).performClick();
        pick(labels.toArray(new String[0]));
        // the newest row is deleted, then the first amount corrected and 生成 tapped straight away
        main.findViewById(R.id.copay_add).performClick();
        amount(1, "999");
        row(1).findViewById(R.id.copay_dialog01_img1).performClick();
        idleFor(1000); // the removed row's leaving animation ends
        amount(0, "36");
        main.findViewById(R.id.copay_generate).performClick();
        // Worked example: only the corrected 36 remains, and 36 over three is 12.00 each. A 36.00
        // total shows that both the deleted 999 and the old 30 are left out.
        assertEquals(Map.of("人数", "人数：3人", "总价", "总价:36.00",
                "姓名：林立", "费用：0.00+12.00 = 12.00",
                "姓名：贺敏", "费用：0.00+12.00 = 12.00",
                "姓名：江涛", "费用：0.00+12.00 = 12.00"), bill(shadowOf(main).getNextStartedActivity()));

        // the only row deleted and a new one added: the names stay and so do their shares
        row(0).findViewById(R.id.copay_dialog01_img1).performClick();
        main.findViewById(R.id.copay_add).performClick();
        amount(0, "9");
        field(0, R.id.copay_dialog01_e3).performClick();
        pick(labels.toArray(new String[0]));
        main.findViewById(R.id.copay_generate).performClick();
        // After the only row is replaced, 9 over the same three names gives 3.00 each.
        assertEquals("费用：0.00+3.00 = 3.00", bill(shadowOf(main).getNextStartedActivity()).get("姓名：贺敏"));
    }

    @Test
    public void deleteARowAndClearTheTable() throws Exception {
        openCopayTab();
        main.findViewById(R.id.copay_add).performClick();
        main.findViewById(R.id.copay_add).performClick();
        // The view is kept so that its removal can be checked by identity rather than by position.
        View second = row(1);
        amount(1, "5");
        second.findViewById(R.id.copay_dialog01_img1).performClick();
        waitBackground();
        assertEquals(2, table.getChildCount());
        assertTrue(table.indexOfChild(second) < 0);
        // Rows are also stored as Copay_Bills01 entities, and three rows less the deleted one
        // leave two.
        assertEquals(2, TurnTableApplication.getInstance().queryAll(Copay_Bills01.class).size());

        amount(0, "12");
        main.findViewById(R.id.copay_clean).performClick();
        confirm();
        // Clearing after confirm leaves one empty row and one stored Copay_Bills01.
        assertEquals(1, table.getChildCount());
        assertEquals("", field(0, R.id.copay_dialog01_e2).getText().toString());
        assertEquals(1, TurnTableApplication.getInstance().queryAll(Copay_Bills01.class).size());
    }

    @Test
    public void namesByPhoto() throws Exception {
        openCopayTab();
        File pictures = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // names.png from the test resources is copied into the app's external Pictures folder
        // before the photo step runs.
        try (InputStream png = getClass().getResourceAsStream("/names.png")) {
            Files.copy(png, new File(pictures, "names.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        field(0, R.id.copay_dialog01_e3).performClick();
        Dialog names = dialog();
        EditText input = names.findViewById(R.id.dialog_input_e1);

        // no service at the address: the camera step runs, the OCR fails
        TurnTableApplication.getInstance().setStringData("pic_ident_url", "http://127.0.0.1:" + freePort() + "/");
        names.findViewById(R.id.dialog_input_img1).performClick();
        assertEquals("是否打开拍照权限和读写权限", shadowOf(dialog()).getTitle().toString());
        // Granting CAMERA before 确定 lets the camera step get as far as the OCR call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        confirm();
        waitFor(() -> toast() != null && toast().endsWith("识别失败"));

        int port = freePort();
        // ocr_server.py runs under python3 on the chosen port, with stderr merged into stdout so
        // its first line can be read.
        Process server = new ProcessBuilder("python3", "stubs/ocr_server.py", String.valueOf(port))
                .redirectErrorStream(true).start();
        try {
            // The server's first output line must say listening before the app is pointed at it,
            // so the request does not race the server's start.
            assertTrue(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().contains("listening"));
            TurnTableApplication.getInstance().setStringData("pic_ident_url", "http://127.0.0.1:" + port + "/");
            names.findViewById(R.id.dialog_input_img1).performClick();
            confirm(); // still asks: storage is not granted
            waitFor(() -> input.length() > 0);
        } finally {
            // destroy in finally stops the server process even when a wait or an assertion fails.
            server.destroy();
        }
        // The recognised names fill the input, one per line.
        assertEquals("王小明\n李华", input.getText().toString());
        names.findViewById(R.id.dialog_input_sure).performClick();
        // The newline-separated text yields two names in the picker.
        assertEquals(List.of("王小明", "李华"), pick("李华"));
        assertEquals("李华", field(0, R.id.copay_dialog01_e3).getText().toString());
    }

    @Test
    public void titleBarMenuOpensHistory() throws Exception {
        openCopayTab();
        ViewGroup bar = main.findViewById(R.id.copay_titlebar);
        TextView menu = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        // The last child of the title bar is the 历史 action.
        assertEquals("历史", menu.getText().toString());
        menu.performClick();
        assertEquals(Copay_list.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int freePort() throws Exception {
        // Port 0 asks the system for any free port, and the socket is closed on return so that
        // port can be used.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Idles the main looper until the condition holds (the OCR call runs on a real thread and over HTTP). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // The limit is sixty seconds; each 100 ms pass idles the main looper so that results
        // posted from the OCR thread are delivered before the condition is checked again.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
            idle();
        }
    }
}
