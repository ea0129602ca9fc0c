/*
 * Returns Build.BRAND, the brand string that the device reports.
 */
package com.example.turntable.Utils;

import android.os.Build;

public class PhoneUtil {

    // 手机品牌，如 "HUAWEI"
    public static String getBrand() {
        return Build.BRAND;
    }
}
