// Stand-in for the YY crop SDK: decodes the file and hands back the whole image as the crop.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class YYCutSDK {
    private static final YYCutSDK INSTANCE = new YYCutSDK();

    public enum CutShape { Rect }

    public interface OnYYCutListener {
        void result(boolean isSuccess, String path, Bitmap bitmap);
    }

    public static YYCutSDK getInstance(Context context) {
        return INSTANCE;
    }

    // b, shape: unused by the stand-in
    public void cut(String path, boolean b, CutShape shape, OnYYCutListener l) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        l.result(bitmap != null, path, bitmap);
    }
}
