/*
 * Wraps the ad SDK for full-screen video, dialog-style full-screen ads and express banners, all
 * loaded against the Activity last passed to setActivity. Both full-screen kinds share
 * loadFullScreenAd; they differ only in slot id, whether to show at once, and which EventBus event
 * to post. That event goes out when the ad closes, or on a load failure when the ad was meant to
 * be shown, so a screen waiting on it hears back either way. A video loaded with isShow false is
 * kept in fullVideoAd for the next showVideoAdEveryTime.
 */
package screen.movie.cast.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 穿山甲广告：全屏视频、新插屏（全屏视频样式）、模板banner。
 * 视频广告关闭或没有拿到时发ADCloseEvent，插屏广告发ADDialogCloseEvent，让广告后面的操作继续。
 */
public class AdManager {

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static AdManager instance;

    /**
     * Set by setActivity, which returns this so calls can chain, e.g.
     * getInstance().setActivity(this).showVideoAdEveryTime().
     */
    private Activity activity;
    /**
     * Holds at most one preloaded video; showVideoAdEveryTime takes it and clears it.
     */
    private TTFullScreenVideoAd fullVideoAd;    //预加载好的视频广告

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    //加载视频广告，isShow为false时只预加载，留给showVideoAdEveryTime
    public void loadFullVideoAd(boolean isShow) {
        loadFullScreenAd(AdConfig.getVideoCodeId(), isShow, new ADCloseEvent());
    }

    //每次调用都播放一个视频广告，有预加载的先用
    public void showVideoAdEveryTime() {
        if (fullVideoAd != null) {
            // Clearing the field before showing makes the next call load a fresh ad instead of
            // reusing this one.
            TTFullScreenVideoAd ad = fullVideoAd;
            fullVideoAd = null;
            ad.showFullScreenVideoAd(activity);
        } else {
            loadFullVideoAd(true);
        }
    }

    //新插屏广告，加载完直接展示
    public void loadDialogAdNew() {
        loadFullScreenAd(AdConfig.getDialogCodeId(), true, new ADDialogCloseEvent());
    }

    private void loadFullScreenAd(String codeId, boolean isShow, Object closeEvent) {
        // Captured once, so the callbacks use the activity current at request time even if
        // setActivity changes the field before loading finishes.
        Activity act = activity;
        // Requests a full-screen size in dp: width from the display width, height converted from
        // pixels. For example, 1080x2340 px at density 3 gives 360x780.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(act), UIUtils.px2dip(act, UIUtils.getScreenHeight(act)))
                .build();
        TTAdManagerHolder.get().createAdNative(act).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, "全屏广告加载失败 " + code + " " + message);
                // A failed preload posts nothing, since no screen is waiting on it.
                if (isShow) {
                    EventBus.getDefault().post(closeEvent);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Posted on close for both immediately shown and preloaded ads.
                        EventBus.getDefault().post(closeEvent);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                if (isShow) {
                    ad.showFullScreenVideoAd(act);
                } else {
                    // Keeps the ad for later; a second preload that finishes replaces one still
                    // held.
                    fullVideoAd = ad;
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    //底部banner 600x90
    public void showBannerBottom(ViewGroup container) {
        // Height keeps the 600:90 slot ratio, so a 360 dp wide screen asks for 54 dp.
        float width = UIUtils.getScreenWidthDp(activity);
        loadBanner(container, AdConfig.getBannerCodeId(), width, width * 90 / 600);
    }

    //中间banner 600x150
    public void showBannerMiddle(ViewGroup container) {
        float width = UIUtils.getScreenWidthDp(activity);
        // Same idea at 600:150: 360 dp wide gives 90 dp high.
        loadBanner(container, AdConfig.getBannerCodeId_600x150(), width, width * 150 / 600);
    }

    private void loadBanner(ViewGroup container, String codeId, float width, float height) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, "banner加载失败 " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used; setAdCount(1) asks for just one.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.d(AdConfig.AD_LOG_TAG, "banner渲染失败 " + code + " " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        // Clearing first makes a reload replace the old banner instead of adding a
                        // second one beside it.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // Nothing is added to the container until rendering succeeds, so a render failure
                // leaves the container as it was.
                ad.render();
            }
        });
    }
}
