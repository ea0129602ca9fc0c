/*
 * Callback carrying a success flag and a title string.
 */
package com.example.turntable.AD;

public interface OnBasicListener {
    void result(boolean result,String title);
}
