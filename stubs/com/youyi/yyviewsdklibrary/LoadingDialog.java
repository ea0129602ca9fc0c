// Stand-in for the YY view SDK's LoadingDialog: a ProgressDialog with the given text.
package com.youyi.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private static ProgressDialog dialog;

    public enum DialogType { CENTER }

    public static void show(Context context, DialogType type, boolean cancelable, String text) {
        hidden();
        dialog = ProgressDialog.show(context, null, text, true, cancelable);
    }

    public static void hidden() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
