/*
 * Wraps the TTAdSdk ad SDK for the app. init hands the app id from DataUtil to TTAdManagerHolder,
 * and showAD loads either the splash slot id or the reward id through that holder and reports the
 * result to a listener. The static fields are set when the class is first loaded, so the
 * application context must already exist by then.
 */
package com.example.turntable.AD;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.turntable.AD.TouTiao.TTAdManagerHolder;
import com.example.turntable.BuildConfig;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.DataUtil;

/**
 * 广告入口：初始化穿山甲SDK，显示开屏广告或激励视频。
 */
public class ADSDK {
    // 协议页面随应用打包在 assets/turntable/ 下
    public static String HOST = "file:///android_asset";
    public static String appFlag = "turntable";
    public static String nowCheckVersion = BuildConfig.FLAVOR + BuildConfig.VERSION_NAME;
    /**
     * Read once at class load, not on each call.
     */
    public static boolean mIsGDT = DataUtil.getGDT(TurnTableApplication.getContext());

    // 应用里没有激励视频广告位的设置项，与 DataUtil 的默认值一样用占位
    private static final String REWARD_ID = "YOUR_REWARD_POS_ID";

    private static final ADSDK INSTANCE = new ADSDK();

    public static ADSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        TTAdManagerHolder.init(context, DataUtil.getAPPID(context));
    }

    /**
     * splash 为 true 时请求开屏广告，否则请求激励视频；无论成败都在主线程回调 l.result。
     */
    public void showAD(final Activity activity, boolean splash, final OnADFinishListener l) {
        String codeId = splash ? DataUtil.getSpsID(activity) : REWARD_ID;
        TTAdManagerHolder.get().loadAd(codeId, new TTAdSdk.Callback() {
            @Override
            public void success() {
                // Posts to the UI thread so the listener can touch views whatever thread TTAdSdk
                // calls back on; fail's code and msg are not passed on.
                activity.runOnUiThread(() -> l.result(true));
            }

            @Override
            public void fail(int code, String msg) {
                activity.runOnUiThread(() -> l.result(false));
            }
        });
    }

    public interface OnADFinishListener {
        void result(boolean result);
    }
}
