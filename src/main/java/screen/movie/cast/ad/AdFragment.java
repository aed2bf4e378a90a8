/*
 * Fragment version of AdActivity with the same gating rules. It shares AdActivity's static fields,
 * so one requester slot and one two-minute interstitial throttle cover activities and fragments
 * together. Because a video request records the fragment's own class name, only that fragment
 * matches the later ADCloseEvent. Its host activity does not match and gets no adCloseCallBack.
 */
package screen.movie.cast.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import screen.movie.cast.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    
    /**
     * Private and per-fragment, separate from the host activity's flag of the same name.
     */
    private boolean isShowDialog = false;     //是否正在显示插屏广告

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    protected void showVideoAd(){
        // With ads off, fragmentAdClose runs at once so the caller's flow still finishes.
        if (AdConfig.adDisable){
            fragmentAdClose();
            return;
        }
        AdActivity.curVideoClass = this.getClass().getName();
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY){
            // requireActivity throws IllegalStateException if the fragment is not attached.
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdEveryTime();
        }else {
            fragmentAdClose();
        }
    }
    
    private void loadDialogAd(){
        if (AdConfig.adDisable){
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }
    
    protected void loadVacationDialog(){
        if (AdConfig.adDisable || AdConfig.vacation == AdConfig.VACATION_WORKING){
            return;
        }
        // Reads the same timestamp that activities write, so a dialog shown by any screen within
        // two minutes blocks this one.
        long delayTime = System.currentTimeMillis() - AdActivity.lastWatchVideo;
        if (delayTime >= AdActivity.WatchVideoDelay){
            isShowDialog = true;
            // Writes the shared timestamp, which also holds back interstitials on activities.
            AdActivity.lastWatchVideo = System.currentTimeMillis();
            AdManager.getInstance().setActivity(requireActivity()).loadDialogAdNew();
        }
    }
    

    //视频广告关闭事件，这个在ui线程，子类如果需要写，必须添加@Subscribe注解
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event){
        String className = this.getClass().getName();
        // Matching by class name, so another live instance of the same fragment class would also
        // match; the first to receive the event clears the field.
        if (className.equals(AdActivity.curVideoClass)){
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    /**
     * Subclasses override this to resume after the video; the default does nothing.
     */
    protected void fragmentAdClose(){

    }

    //插屏广告关闭时触发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event){
        if (isShowDialog){
            isShowDialog = false;
        }
    }
}
