// Stand-in for the YY view SDK: its dialogs and toasts, built on platform AlertDialog/Dialog.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();
    // 应用上下文，ToastUtil 用它弹出提示
    public static Context appContext;

    public enum YToastEnum { success, err }

    public interface OnColorListener {
        void result(boolean ischose, String rgb);
    }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static void toast(YToastEnum type, String text) {
        if (type == YToastEnum.err) {
            ToastUtil.err(text);
        } else {
            ToastUtil.success(text);
        }
    }

    // The two booleans are not used by the stand-in.
    public void showSure(Context context, String title, String msg, String cancelText, String okText,
                         boolean b1, boolean b2, OnConfirmListener confirm, OnCancelListener cancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelText, (d, w) -> cancel.onCancel())
                .setPositiveButton(okText, (d, w) -> confirm.onConfirm())
                .show();
    }

    public void showDefine(Context context, boolean b1, boolean b2, int layoutRes, OnViewBack back) {
        XDialog xDialog = new XDialog(context);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        xDialog.setContentView(view);
        back.result(xDialog, view);
        xDialog.show();
    }

    public void showBottomListMenu(Context context, String title, String[] items, OnSelectListener l) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> l.onSelect(which, items[which]))
                .show();
    }

    // o1, o2: unused, the caller passes null
    public void choseColor(Context context, Object o1, Object o2, OnColorListener l) {
        String[] names = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "白色", "灰色"};
        String[] rgbs = {"#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#FFFFFF", "#9E9E9E"};
        new AlertDialog.Builder(context)
                .setTitle("选择颜色")
                .setItems(names, (d, which) -> l.result(true, rgbs[which]))
                .show();
    }

    public void jumpShareList(Context context) {
        showInfo(context, "个人信息收集清单", "此清单由发布者提供，本项目中不包含。");
    }

    public void jumpShareSDK(Context context) {
        showInfo(context, "第三方SDK共享清单", "此清单由发布者提供，本项目中不包含。");
    }

    private void showInfo(Context context, String title, String msg) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确定", null).show();
    }
}
