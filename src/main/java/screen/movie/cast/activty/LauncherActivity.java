/*
 * Splash screen that decides whether to show a launch ad and then opens MainActivity. init picks
 * one of two config requests: with no usable ad ids stored it posts a fixed key and copies the
 * returned slot ids into AdConfig; otherwise it posts the stored app id as the key. Either request
 * sets the static AdConfig.adDisable, the vacation mode and AdActivity.WatchVideoDelay, then calls
 * showMain. After 500 ms, showMain either starts analytics and the ad SDK and loads the splash ad,
 * or goes straight on. An ad error, timeout, skip or countdown end ends in goToMainActivity, which
 * starts MainActivity and closes this screen without a transition.
 */
package screen.movie.cast.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.ad.TTAdManagerHolder;
import screen.movie.cast.ad.UIUtils;
import screen.movie.cast.base.BaseActivity;
import screen.movie.cast.entity.AdConfigModel;

/**
 * 开屏页
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Created in loadSplashAd from the shared TTAdManagerHolder manager and used only for the
     * splash request.
     */
    private TTAdNative mTTAdNative;

    /**
     * Holds the splash ad view; the generated binder assigns it and onDestroy empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Number of the config request now in flight, starting at 1. After the third failure the
     * screen moves on with whatever AdConfig already holds. Both request methods share it, but
     * only one of them runs per launch.
     */
    private int loadCount = 1;
    /**
     * When true, the requested ad height is cut to four fifths of the screen; nothing in this
     * class sets it.
     */
    private boolean mIsHalfSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen settings are window features, which must be set before any
        // content view is attached, so they run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void init() {
        
        //app已在运行、只是被带到前台时，不再重复进入主页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        
        // Resets two static fields of AdActivity on every fresh launch that gets past the check
        // above.
        AdActivity.lastWatchVideo = 0;
        AdActivity.onlyOneVideo = true;
        
        // An app id of "1" or an empty splash id means the ad ids are not known yet, so the
        // fixed-key request fetches them; otherwise the stored app id is used as the config key.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
        
    }
    
    private void initUmeng() {
        
        // Analytics uses the channel string resource as its channel. It is reached only from
        // showMain, when ads are enabled.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    
    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition on every finish of this
        // screen, including the one right after starting MainActivity.
        overridePendingTransition(0, 0);
    }
    
    private void showMain() {
        
        // Without a splash slot id there is nothing to load, so ads are turned off for the whole
        // app.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        
        // adDisable is read inside the delayed runnable, so its value when the 500 ms have passed
        // is the one that counts.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                
                initUmeng();
                
                Log.i("广告TAG", "开始初始化");
                //判断sdk是否初始化成功
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    // If the SDK is not ready, it is initialised first and the ad loads from its
                    // success callback. A failed init also disables ads globally before moving on
                    // to the main screen.
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            //初始化成功之后的回调
                            loadSplashAd();
                        }
                        
                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
                
            } else {
                goToMainActivity();
            }
        }, 500);
        
        
    }
    
    /**
     * 查询广告状态
     */
    private void queryAdMethod() {
        // Posts the fixed key. On code 200 with a non-null obj map, the response supplies the ad
        // app id and all slot ids that loadSplashAd and other screens read from AdConfig.
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "screen.toup.rebo")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        if (response.getCode() == 200) {
                            Map<String, String> obj = response.getObj();
                            if (obj != null) {
                                // Each id comes from a fixed map key; a missing key yields null
                                // from the map.
                                AdConfig.setAdAppId(obj.get("appName"));
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.setBannerCodeId_600x150(obj.get("three"));
                                String channel = getString(R.string.channel);
                                
                                // When closeAd is -1, ads are off if the value under the channel
                                // key is "1.1" (case ignored). For any other closeAd, two specific
                                // channels follow closeAd == 1, and all others still use the
                                // channel value.
                                if (response.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = response.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    }
                                }
                                
                                // Order matters: the server vacation value is taken first, a
                                // status of "0" then forces working mode, and a "meizu" value of
                                // "1" or "2" overrides both. Example: server holiday, status "0",
                                // meizu "1" ends as off-work.
                                AdConfig.vacation = response.getVacation();
                                if ("0".equals(obj.get("status"))) {
                                    AdConfig.vacation = AdConfig.VACATION_WORKING;
                                }
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
                                }
                                
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        // The value is in minutes, converted to milliseconds; e.g.
                                        // "5" gives 5 * 60 * 1000 = 300000. A non-numeric value
                                        // leaves the previous delay unchanged.
                                        AdActivity.WatchVideoDelay = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                
                                
                            } else {
                                // Without an obj map, or with a non-200 code, only closeAd == 1
                                // disables ads.
                                AdConfig.adDisable = response.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = response.getCloseAd() == 1;
                        }
                        
                        // showMain runs on every delivered response, so launch continues even when
                        // the config was unusable.
                        showMain();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // loadCount starts at 1. The first and second failures raise it to 2 and 3
                        // and retry at once; the third failure sees 3 > 2 and proceeds, so at most
                        // three requests are made.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                        
                    }
                    
                    
                });
    }
    
    /**
     * 查询广告状态
     */
    private void initAdConfig() {
        // Same request shape, but keyed by the stored app id. Slot ids are not rewritten here;
        // only the disable flag, vacation mode and video delay are updated.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        if (response.getCode() == 200) {
                            Map<String, String> obj = response.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // A status of "0" together with "1.1" for this channel disables
                                // ads outright, skipping the closeAd rules below.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (response.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = response.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                
                                AdConfig.vacation = response.getVacation();
                                // Reuses the status read above, with the same override order as in
                                // queryAdMethod.
                                if ("0".equals(status)) {
                                    AdConfig.vacation = AdConfig.VACATION_WORKING;
                                }
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
                                }
                                
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdActivity.WatchVideoDelay = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                
                            } else {
                                AdConfig.adDisable = response.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = response.getCloseAd() == 1;
                        }
                        
                        showMain();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // Same three-attempt limit as queryAdMethod, counted in the shared
                        // loadCount.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                        
                    }
                    
                    
                });
    }
    
    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int imgWidth = UIUtils.getScreenWidthInPx(this);
        int imgHeight = UIUtils.getScreenHeight(this);
        // px2dip turns the pixel height into dp for the express size, e.g. 2340 px at density 3
        // gives 780 dp; the image size stays in pixels.
        float expressViewHeight = UIUtils.px2dip(this, imgHeight);
        if (mIsHalfSize) {
            //半屏时按屏幕高度的4/5请求广告尺寸
            expressViewHeight = expressViewHeight * 4 / 5.f;
            // Example: 2340 px * 4 / 5 = 1872 px; the cast drops any fraction.
            imgHeight = (int) (imgHeight * 4 / 5.f);
        }
        // A fresh loader is made for each request.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // The slot carries the splash id fetched earlier. AD_TIME_OUT of 3000 ms is passed as the
        // load timeout, after which onTimeout fires.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .build();
        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors and timeouts both fall through to the main screen, so a failed ad does
                // not hold up launch.
                Log.d("广告TAG", String.valueOf(message));
                //开屏广告加载失败
                goToMainActivity();
            }
            
            @Override
            public void onTimeout() {
                goToMainActivity();
            }
            
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                final View view = ad.getSplashView();
                // The view is attached only while the container is bound and this screen is not
                // finishing; otherwise launch goes straight on to the main screen.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps a single ad view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads are marked disabled, the ad still shows, but neither the container
                    // nor the ad view accepts clicks.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                
                // Only skip and countdown end navigate; click and show just log.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                    
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }
                    
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }
                    
                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                
                
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    
                    // For this interaction type, the listener only records the first active
                    // download in hasShow; the other callbacks do nothing.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        
                        @Override
                        public void onIdle() {
                        }
                        
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            
                            if (!hasShow) {
                                hasShow = true;
                            }
                            
                        }
                        
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }
                        
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }
                        
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            
                        }
                        
                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                    
                }
                
            }
        }, AD_TIME_OUT);
        
        
    }
    
    final void goToMainActivity() {
        // Called from several ad callbacks and failure paths; each call starts MainActivity and
        // finishes this screen.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
        
    }
    
    @Override
    protected void onDestroy() {
        // Drops the ad view from the container before teardown; the null check covers a container
        // that was never bound or is already cleared.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
    
    
    @Override
    protected int getContentViewId() {
        // Layout handed to BaseActivity; it must contain splash_container, or the binder's
        // required lookup fails.
        return R.layout.activity_launcher;
    }
}
