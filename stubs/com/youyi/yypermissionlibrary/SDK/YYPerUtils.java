// Stand-in for the YY permission SDK: answers from the permissions already granted (it requests none).
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class YYPerUtils {
    private static Context context;

    public static void initContext(Context c) {
        context = c;
    }

    public static boolean checkHasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasCamera() {
        return checkHasPermission(Manifest.permission.CAMERA);
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void camera(OnPerListener l) {
        boolean granted = hasCamera();
        l.result(granted, granted ? "已获得相机权限" : "没有相机权限");
    }
}
