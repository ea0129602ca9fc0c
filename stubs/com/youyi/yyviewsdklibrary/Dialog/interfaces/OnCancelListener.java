// Stand-in for the YY view SDK's dialog callback OnCancelListener.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
