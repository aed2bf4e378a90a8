/*
 * Casts one media path (image, video or audio) to a DLNA renderer and gives remote play, pause,
 * stop and volume buttons. Callers open it through show with a path and a type, and init reads
 * them, sets up the preview and buttons for that type, and builds a DLNAPlayer. That player's
 * connect listener calls startPlay once a device connects. Until then mIsStart stays false: pause,
 * exit and volume do nothing, and play connects to the device held by App instead of resuming.
 */
package screen.movie.cast.activty

import android.content.Context
import android.util.Base64
import android.view.View

import com.bumptech.glide.Glide
import com.toupin.lib.screening.DLNAPlayer
import com.toupin.lib.screening.bean.DeviceInfo
import com.toupin.lib.screening.bean.MediaInfo
import com.toupin.lib.screening.listener.DLNAControlCallback
import com.toupin.lib.screening.listener.DLNADeviceConnectListener

import kotlin.text.Charsets

import kotlinx.android.synthetic.main.activity_projection_screen.*

import org.jetbrains.anko.startActivity

import org.fourthline.cling.model.action.ActionInvocation

import screen.movie.cast.App
import screen.movie.cast.R
import screen.movie.cast.ad.AdActivity

/**
投屏页面
 */
class ProjectionScreenActivity : AdActivity(), View.OnClickListener {

    /**
     * 播放所需要的参数
     */
    private var mMediaPath: String = ""
    /**
     * Media kind: 1 image, 2 video, 3 audio; 0 means no type extra was passed, and startPlay then
     * refuses to run.
     */
    private var mType: Int = 0
    /**
     * Volume pushed to the renderer; plusOrReduce keeps it within 0..100.
     */
    private var mVolume = 30L

    /**
     * [DLNAPlayer]
     */
    private var mDLNAPlayer: DLNAPlayer? = null
    /**
     * Set only by startPlay; gates pause, exit and volume, and decides whether play resumes or
     * connects.
     */
    private var mIsStart = false

    companion object {
        private const val paramsPath = "PATH"
        private const val paramsType = "TYPE"

        /**
         * With a null context the safe call skips the launch entirely.
         */
        fun show(context: Context?, path: String, type: Int) {
            context?.startActivity<ProjectionScreenActivity>(
                paramsPath to path,
                paramsType to type
            )
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_projection_screen
    }

    /**
     * 初始化
     */
    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        mMediaPath = intent.getStringExtra(paramsPath) ?: ""
        // A missing path closes the screen before the player is built, so mDLNAPlayer stays null
        // for this instance.
        if (mMediaPath.isEmpty()) {
            finish()
            return
        }
        mType = intent.getIntExtra(paramsType, 0)


        // 1 = 图片, 2 = 视频, 3 = 音频
        when (mType) {
            1 -> {
                topBar.setTitle("图片投屏")
                Glide.with(activity)
                    .load(mMediaPath)
                    .into(iv_image)
                // Images get no pause or volume controls; play and exit stay visible.
                qib_pause.visibility = View.GONE
                qib_plus.visibility = View.GONE
                qib_reduce.visibility = View.GONE
            }
            2 -> {
                topBar.setTitle("视频投屏")
                Glide.with(activity)
                    .load(mMediaPath)
                    .into(iv_image)
            }
            3 -> {
                topBar.setTitle("音频投屏")
            }
        }
        mDLNAPlayer = DLNAPlayer(this).apply {
            setConnectListener(object : DLNADeviceConnectListener {
                override fun onConnect(deviceInfo: DeviceInfo, errorCode: Int) {
                    // Only the success code starts playback; any other code is dropped without a
                    // message.
                    if (errorCode == DLNADeviceConnectListener.CONNECT_INFO_CONNECT_SUCCESS) {
                        showToast("连接设备成功！")
                        startPlay()
                    }
                }

                override fun onDisconnect(deviceInfo: DeviceInfo, type: Int, errorCode: Int) {
                    // Shown for every disconnect, whatever its type or error code.
                    showToast("连接设备失败！")
                }
            })
        }

        qib_play.setOnClickListener(this)
        qib_pause.setOnClickListener(this)
        qib_exit.setOnClickListener(this)
        qib_plus.setOnClickListener(this)
        qib_reduce.setOnClickListener(this)
        showSecondPageAd_TwoBanner(bannerView,bannerView2)
    }

    private fun startPlay() {
        // Only 0 is rejected here; any other type value is passed to the player as is.
        if (mMediaPath.isEmpty() || mType == 0) {
            return
        }
        mIsStart = true
        MediaInfo().let {
            // The id is the path's UTF-8 bytes in Base64 without line breaks, so "a" becomes
            // "YQ==" and equal paths give equal ids.
            it.mediaId =
                Base64.encodeToString(mMediaPath.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            it.uri = mMediaPath
            it.mediaType = mType
            mDLNAPlayer?.setDataSource(it)
            mDLNAPlayer?.start(getDLNAControlCallback())
            // Volume is sent right after start for video and audio only, so the renderer begins at
            // mVolume (30 at first).
            if (mType != 1) {
                mDLNAPlayer?.setVolume(mVolume, getDLNAControlCallback())
            }
        }
    }

    override fun onClick(v: View) {
        // Matches the clicked view by equality against each synthetic button.
        when (v) {
            qib_play -> {//播放
                play()
            }
            qib_pause -> {//暂停
                pause()
            }
            qib_exit -> {//退出
                exit()
            }
            qib_plus -> {//音量+
                plusOrReduce(true)
            }
            qib_reduce -> {//音量-
                plusOrReduce(false)
            }
        }
    }

    private fun play() {
        if (mIsStart) {
            mDLNAPlayer?.play(getDLNAControlCallback())
        } else {
            // With no stored device nothing happens; with one, a successful connect reaches
            // startPlay through the listener.
            if (App.getContext().deviceInfo != null) {
                mDLNAPlayer?.connect(App.getContext().deviceInfo)
            }
        }
    }

    private fun pause() {
        if (!mIsStart) {
            return
        }
        mDLNAPlayer?.pause(getDLNAControlCallback())
    }

    private fun exit() {
        if (!mIsStart) {
            return
        }
        mDLNAPlayer?.stop(getDLNAControlCallback())
    }

    private fun plusOrReduce(isPlus: Boolean) {
        if (!mIsStart) {
            return
        }
        if (isPlus) {
            // Steps by one: 99 becomes 100, 100 stays 100, and 0 stays 0 on reduce; the value is
            // re-sent even when unchanged.
            if (mVolume <= 99) {
                mVolume += 1
            }
        } else {
            if (mVolume > 0) {
                mVolume -= 1
            }

        }
        mDLNAPlayer?.setVolume(mVolume, getDLNAControlCallback())
    }

    /**
     * Builds a fresh callback per call; every handler is empty, so results and errors of each
     * command are ignored.
     */
    private fun getDLNAControlCallback(): DLNAControlCallback {
        return object : DLNAControlCallback {
            override fun onSuccess(invocation: ActionInvocation<*>?) {

            }

            override fun onFailure(invocation: ActionInvocation<*>?, errorCode: Int, errorMsg: String?) {

            }

            override fun onReceived(invocation: ActionInvocation<*>?, vararg extra: Any?) {
            }

        }
    }

    override fun onDestroy() {
        // Releases the player before the activity finishes its own teardown.
        mDLNAPlayer?.destroy()
        super.onDestroy()
    }

}
