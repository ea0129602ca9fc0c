// Stand-in for the Pangle (bytedance) ad SDK: there is no ad server here, so start() reports failure.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.fail(-1, "no ad server");
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
