// Stand-in for the YY view SDK's ToastUtil: short Toasts, posted to the main looper (callers may be background threads).
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void info(String text) {
        show(text);
    }

    public static void err(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    public static void success(String text) {
        show(text);
    }

    private static void show(String text) {
        MAIN.post(() -> Toast.makeText(YYSDK.appContext, text, Toast.LENGTH_SHORT).show());
    }
}
