/*
 * Keeps the TTAdSdk setup behind static flags. init records the app id, then doInit runs
 * TTAdSdk.init once with a config built from that id and starts the SDK if it is not already
 * started. get() routes through ADSDK.init when the SDK is not yet initialized, then returns the
 * manager.
 */
package com.example.turntable.AD.TouTiao;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.example.turntable.AD.ADSDK;
import com.example.turntable.TurnTableApplication;

/**
 * 保存广告SDK的初始化状态，并提供TTAdManager实例
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Set after TTAdSdk.init, never cleared, so init happens at most once.
     */
    private static boolean sInit;
    /**
     * Cleared by the start failure callback so a later doInit retries start.
     */
    private static boolean sStart;

    public static TTAdManager get() {
        if (!sInit) {
            //尚未初始化时先通过ADSDK完成初始化
            ADSDK.getInstance().init(TurnTableApplication.getContext());
        }
        return TTAdSdk.getAdManager();
    }



    /**
     * Must be set by init before buildConfig reads it.
     */
    private static String mAPPID="";

    public static void init(Context context,String appid){
        mAPPID=appid;
        doInit(context);
    }
    private static void doInit(Context context) {
        if (!sInit) {
            Log.d(TAG, "ADSDK00=开始初始化广告");
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;

        }
        if (!sStart) {
            start(context);
        }
    }

    public static void start(Context context) {

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "ADSDK00=开始初始化成功！");
            }

            @Override
            public void fail(int code, String msg) {
                sStart=false;
                Log.d(TAG, "ADSDK00=开始初始化失败："+msg);
            }
        });
        // Set right after requesting start, before any callback; if start fails, fail() resets it.
        sStart = true;

    }




    /**
     * Builds the SDK config from mAPPID and the package name; the custom controller returns false
     * from both alist and isCanUseAndroidId, so the Android ID is not offered.
     */
    private static TTAdConfig buildConfig(Context context) {

        return new TTAdConfig.Builder()
                .appId(mAPPID)
                .customController(new TTCustomController() {

                    @Override
                    public boolean alist() {
                        return false;
                    }
                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                })
                .appName(context.getPackageName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .build();
    }

}
