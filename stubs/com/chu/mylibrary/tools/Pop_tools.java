// Stand-in for the chu library's Pop_tools: a PopupMenu over the given items, and an input dialog.
package com.chu.mylibrary.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import java.util.List;

public class Pop_tools {

    public interface Onpoptener {
        void result(boolean submit, MenuItem text);
    }

    public interface Onpoptener02 {
        void result(boolean submit, String text, Dialog dialog);
    }

    // n: unused by the stand-in
    public static void showPopupMenu(Context context, View anchor, String[] items, int n, Onpoptener l) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (String item : items) {
            menu.getMenu().add(item);
        }
        menu.setOnMenuItemClickListener(item -> {
            l.result(true, item);
            return true;
        });
        menu.show();
    }

    public static void showPopupMenu(Context context, View anchor, List<String> items, Onpoptener l) {
        showPopupMenu(context, anchor, items.toArray(new String[0]), 0, l);
    }

    public static void showCenter(Context context, String title, String hint, int inputType, Onpoptener02 l) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setInputType(inputType);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton("确定", (d, w) -> l.result(true, input.getText().toString(), (Dialog) d))
                .show();
    }
}
