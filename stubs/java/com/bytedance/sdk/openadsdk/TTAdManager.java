// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK's manager, which makes ad
// loaders and asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
