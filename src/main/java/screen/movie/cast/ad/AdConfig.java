/*
 * Holds process-wide ad settings as mutable statics: the app id, one placement id per ad format
 * behind getters and setters, a master switch, and a day-type code. AdActivity and AdFragment read
 * adDisable and vacation directly each time they decide whether to show an ad, so a change takes
 * effect on the next call without restarting any screen.
 */
package screen.movie.cast.ad;

public class AdConfig {
    public static final String AD_LOG_TAG = "广告TAG";  //广告日志打印TAG

    private static String   AD_APP_ID     = "1";
    public static String    UmengId       = "YOUR_UMENG_APP_KEY";
    
    /**
     * Every ad method in AdActivity and AdFragment checks this first, so true overrides the
     * vacation setting.
     */
    public static boolean adDisable             = false;          //广告开关
    private static String SplashCodeId = "";
    private static String VideoCodeId = "";
    private static String DialogCodeId = "";
    private static String BannerCodeId = "";
    private static String BannerCodeId_600x150 = "";

    /**
     * Video ads need VACATION_HOLIDAY, while interstitials need anything other than
     * VACATION_WORKING, so an off-work day shows interstitials but no video.
     */
    public static final int VACATION_HOLIDAY = 2;        //节假日
    public static final int VACATION_WORKING = 0;        //上班日
    public static final int VACATION_OFF_WORK = 1;       //补休日
    /**
     * Starts as a working day, so until it is changed no video or interstitial is shown.
     */
    public static int vacation = VACATION_WORKING;       //节假日状态
    public static boolean isShowAd = true;

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }


    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }


    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }
}
