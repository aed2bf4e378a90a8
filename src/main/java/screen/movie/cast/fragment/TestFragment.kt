/*
 * Registers a media-picker result launcher in onAttach, and four buttons set up in
 * initKotlinWidget launch it for one picture or for up to nine pictures, videos or audio files.
 * Each launch carries a request code from 1 to 4. The callback switches on the returned code to
 * choose the tip shown on the top bar. The callback calls requireView(), so it expects a result to
 * arrive while the fragment's view exists.
 */
package screen.movie.cast.fragment

import android.content.Context
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResutl
import screen.movie.cast.R
import screen.movie.cast.base.BaseFragment

class TestFragment : BaseFragment() {
    /**
     * Stays null until onAttach registers the contract; every button checks it before launching.
     */
    private var pickerMedia: ActivityResultLauncher<PickerMediaParameter>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach happens before the fragment reaches STARTED, which
        // registerForActivityResult requires.
        pickerMedia = registerForActivityResult(PickerMediaContract()) {
            // Only results for which isPicker() is true are handled; any other result is dropped
            // without feedback.
            if (it.isPicker()) {
                when (it.getRequestCode()) {
                    // Code 1 is the single-picture request, so only the path of the first returned
                    // entry is shown.
                    1 -> {
                        showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            it.getResultData()[0].path
                        )
                    }
                    // Codes 2 to 4 report only how many items came back, for example "选择了3张图片"
                    // when three pictures were picked.
                    2 -> {
                        showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了${it.getResultData().size}张图片"
                        )
                    }
                    3 -> {
                        showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了${it.getResultData().size}个视频"
                        )
                    }
                    4 -> {
                        showNormalTip(
                            requireView().findViewById(R.id.topBar),
                            "选择了${it.getResultData().size}个音频"
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /*
     *标识
     * 1 选择图片
     * 2 选择图片 最多可以选择9个
     * 3 选择视频 最多可以选择9个
     * 4 选择音频 最多可以选择9个
     */
    override fun initKotlinWidget() {
        // The title comes from the app name string, not from this page.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(R.string.app_name)
        requireView().findViewById<Button>(R.id.btn_picker1).setOnClickListener {
            if (pickerMedia!=null){
                // The request code set here must match the branch that handles it in the onAttach
                // callback.
                pickerMedia!!.launch(PickerMediaParameter().picture().requestCode(1))
            }
        }
        requireView().findViewById<Button>(R.id.btn_picker2).setOnClickListener {
            if (pickerMedia!=null){
                pickerMedia!!.launch(PickerMediaParameter().picture().max(9).requestCode(2))
            }
        }
        requireView().findViewById<Button>(R.id.btn_picker3).setOnClickListener {
            if (pickerMedia!=null){
                pickerMedia!!.launch(PickerMediaParameter().video().max(9).requestCode(3))
            }
        }
        requireView().findViewById<Button>(R.id.btn_picker4).setOnClickListener {
            if (pickerMedia!=null){
                pickerMedia!!.launch(PickerMediaParameter().audio().max(9).requestCode(4))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun init() {

    }
}
