// Stand-in for the YY view SDK's dialog callback OnSelectListener.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
