// Stand-in for the chu library's Chu_Loading: a loading dialog; show/dismiss may come from any thread.
package com.chu.mylibrary.ToolsView;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Chu_Loading {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Chu_Loading instance;
    private final Context context;
    // 只在主线程上读写
    private ProgressDialog dialog;

    private Chu_Loading(Context context) {
        this.context = context;
    }

    public static synchronized Chu_Loading getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new Chu_Loading(context);
        }
        return instance;
    }

    public void show() {
        MAIN.post(() -> {
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                dialog.setMessage("加载中...");
                dialog.setCancelable(false);
            }
            dialog.show();
        });
    }

    public void dismiss() {
        MAIN.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
