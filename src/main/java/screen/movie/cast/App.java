/*
 * Sets up app-wide services when the process starts and hands out folder paths for saved images,
 * videos, downloads, screenshots and audio. onCreate stores the instance in a static field, then
 * starts the local database, swipe-back handling, the HTTP helper and analytics pre-init.
 * getContext and getAlbumDir depend on that static field, so they only work once onCreate has run.
 * It also keeps one DeviceInfo in memory, which is null until setDeviceInfo is called.
 */
package screen.movie.cast;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.toupin.lib.screening.bean.DeviceInfo;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.util.RxHttpManager;

public class App extends Application {

    private  static  App context;

    public static App getContext() {
        return context;
    }

    private DeviceInfo deviceInfo;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library setup below, so any of those calls that reach back through
        // getContext already find the instance.
        context = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // libraries start.
        MultiDex.install(this);
    }

    public static String getAlbumDir() {
        // The path sits in app-private internal storage and ends with a slash, so callers can
        // append a file name directly, as in ".../files/album/" + "a.jpg".
        String albumPath = context.getFilesDir() + "/album/";
        File albumDir = new File(albumPath);
        // The mkdirs result is not checked, and the path is returned either way.
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        return albumPath;
    }

    public String getImgPath() {
        //获取存放图片的内部存储路径
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        // The path is returned whatever createFolder reports; its result is only printed.
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public  String getVideoPath() {
        //获取存放视频的内部存储路径
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public  String getDownloadPath() {
        //获取下载路径
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }
    public  String getSystemScreenshotPath(int type) {
        //获取系统截屏路径
        String path = Environment.getExternalStoragePublicDirectory(type==1?Environment.DIRECTORY_DCIM:Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "Screenshots";
        System.out.println("getSystemScreenshotPath: "+path);
        FileUtils.createFolder(path);
        return path;
    }

    public String getAudioPath(){
        // This is the app-specific external directory, and the result ends with a slash for
        // appending file names.
        return  getExternalFilesDir("ringtones").getPath()+"/";
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Returns this so calls can be chained.
     */
    public App setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }
}
