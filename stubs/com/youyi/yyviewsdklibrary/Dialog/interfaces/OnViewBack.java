// Stand-in for the YY view SDK's dialog callback OnViewBack: hands over the dialog and its content view.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;

public interface OnViewBack {
    void result(XDialog xDialog, View v);
}
