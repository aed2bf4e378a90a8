// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): init always succeeds, on the main
// thread as the real SDK reports it; the config is only kept.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig adConfig;
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adConfig = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    //更新个性化推荐等设置
    public static void updateAdConfig(TTAdConfig config) {
        adConfig.data = config.data;
    }
}
