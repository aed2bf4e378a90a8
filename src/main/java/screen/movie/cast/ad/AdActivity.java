/*
 * Base activity that decides whether an ad is shown, based on the global switch and the day type
 * in AdConfig, and sends video-close notices back only to the screen that asked for the video.
 * Each instance joins EventBus for its lifetime. showVideoAd stores the requesting class name in a
 * static field that AdFragment also uses. When an ADCloseEvent arrives, every registered screen
 * compares its own class name, and only the match clears the field and runs adCloseCallBack.
 * Interstitials are limited by a static timestamp that all activities and fragments share.
 */
package screen.movie.cast.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import screen.movie.cast.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    public static boolean onlyOneVideo = true;
    /**
     * Static, so one timestamp covers every activity and fragment; it starts at 0, so the first
     * eligible interstitial always passes the check.
     */
    public static long lastWatchVideo;           //上一次弹出插屏广告的时间
    /**
     * 1000 * 2 * 60 = 120000 ms, two minutes.
     */
    public static long WatchVideoDelay = 1000 * 2 * 60;    //两次插屏广告之间的最小间隔
    /**
     * Fully qualified runtime class name; a newer request overwrites an older one, so only the
     * latest requester can receive the close callback.
     */
    public static String curVideoClass;         //当前视频广告所在的类

    protected boolean isShowDialog = false;     //是否正在显示插屏广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means the bus never delivers events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //记录视频广告所在的类，以便关闭时只回调这个类
    protected void showVideoAd(){
        // With ads off, the callback runs at once, so the caller's flow continues as if an ad had
        // been watched and closed.
        if (AdConfig.adDisable){
            adCloseCallBack();
            return;
        }
        curVideoClass = this.getClass().getName();
        // Only holiday days play a video; working and off-work days go straight to the callback.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY){
            AdManager.getInstance().setActivity(this).showVideoAdEveryTime();
        }else {
            adCloseCallBack();
        }
    }

    //加载插屏广告
    private void loadDialogAd(){
        if (AdConfig.adDisable){
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    //插屏广告，非上班日且距上次弹出超过WatchVideoDelay时出现
    protected void loadVacationDialog(){
        if (AdConfig.adDisable || AdConfig.vacation == AdConfig.VACATION_WORKING){
            return;
        }
        // Example: a dialog shown 90 s ago gives 90000 < 120000, so nothing is shown; after 130 s
        // it shows and resets the timestamp.
        long delayTime = System.currentTimeMillis() - lastWatchVideo;
        if (delayTime >= WatchVideoDelay){
            isShowDialog = true;
            // The time is taken when the request is made, not when the dialog closes.
            lastWatchVideo = System.currentTimeMillis();
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }
    }

    private void showBannerAd(ViewGroup container){
        if (AdConfig.adDisable){
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerBottom(container);
    }

    private void showMidBannerAd(ViewGroup container){
        if (AdConfig.adDisable){
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerMiddle(container);
    }

    //第二页使用两个banner广告
    protected void showSecondPageAd_TwoBanner(ViewGroup container1,ViewGroup container2){
        // The interstitial check runs first, and the banners are shown whether or not it fires.
        loadVacationDialog();
        showBannerAd(container1);
        showBannerAd(container2);
    }

    //第二页使用一个banner广告
    protected void showSecondPage_SmallBanner(ViewGroup container){
        loadVacationDialog();
        showBannerAd(container);
    }

    //视频广告关闭事件，这个在ui线程，子类如果需要写，必须添加@Subscribe注解
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event){
        // If two live instances share the class, the first to get the event clears the field, so
        // the second gets no callback.
        String className = this.getClass().getName();
        if (className.equals(curVideoClass)){
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    /**
     * Subclasses override this to resume after the video; the default does nothing.
     */
    protected void adCloseCallBack(){

    }

    //插屏广告关闭时触发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event){
        if (isShowDialog){
            isShowDialog = false;
        }
    }


}
