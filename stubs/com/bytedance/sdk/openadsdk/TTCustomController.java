// Stand-in for the Pangle (bytedance) ad SDK's privacy controller: what the SDK may use (default: nothing).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }
}
