// Stand-in for the YY view SDK's dialog callback OnConfirmListener.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
