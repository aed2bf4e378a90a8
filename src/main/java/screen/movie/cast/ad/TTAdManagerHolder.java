/*
 * Starts the ad SDK with the app id, the app name and the saved personalised-ads choice, and keeps
 * that choice in shared preferences. updateNotice saves a new value and, once the SDK is
 * initialised, pushes it to the running SDK. Before that, init picks the saved value up when it
 * builds the config.
 */
package screen.movie.cast.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import screen.movie.cast.App;
import screen.movie.cast.R;

/**
 * 穿山甲SDK的初始化入口，并保存个性化推荐开关
 */
public class TTAdManagerHolder {

    private static final String SP_NAME = "ad_setting";
    private static final String KEY_NOTICE = "personal_notice";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), buildConfig(), callback);
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(App.getContext().getString(R.string.app_name))
                .data(personalData(getNoticeState()))
                .build();
    }

    //个性化推荐：personal_ads_type 1开启，0关闭
    private static String personalData(boolean open) {
        // Builds a one-item JSON array; for example, open=false gives
        // [{"name":"personal_ads_type","value":"0"}].
        return "[{\"name\":\"personal_ads_type\",\"value\":\"" + (open ? "1" : "0") + "\"}]";
    }

    //个性化推荐开关，默认开启
    public static boolean getNoticeState() {
        // A missing key reads as true, so personalised ads stay on until the user turns them off.
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_NOTICE, true);
    }

    public static void updateNotice(boolean open) {
        App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_NOTICE, open).apply();
        // Before initialisation, saving is enough, because buildConfig reads the stored value.
        if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(personalData(open)).build());
        }
    }
}
