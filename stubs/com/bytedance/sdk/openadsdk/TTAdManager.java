// Stand-in for the Pangle (bytedance) ad SDK's TTAdManager: every ad request reports that no ad is available.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public void loadAd(String codeId, TTAdSdk.Callback callback) {
        callback.fail(-1, "no ad available");
    }
}
