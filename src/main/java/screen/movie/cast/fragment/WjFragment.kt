/*
 * Lists files in a RecyclerView and, on the row-action page, runs copy, move, delete or details
 * only after a video ad closes. A child click stores the row in model and the tapped view in
 * mView, then calls showVideoAd. fragmentAdClose then reads mView's id to pick the action. Copy
 * and move go through SelectActivity and finish in result launchers that read the chosen folder
 * from the "movePath" extra. These steps share model, mView and the adapter's pos selection, so
 * model must be set before the ad closes or a result returns.
 */
package screen.movie.cast.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity
import screen.movie.cast.App
import screen.movie.cast.R
import screen.movie.cast.activty.SelectActivity
import screen.movie.cast.activty.TbsPrewActivity
import screen.movie.cast.ad.AdFragment
import screen.movie.cast.adapter.WjAdapter
import screen.movie.cast.entity.FileBean
import screen.movie.cast.util.FileManager
import screen.movie.cast.util.FileUtils
import screen.movie.cast.view.DetailsDialog

/**
 * The list comes from getFilesByType(pos), where pos 0 gives every kind. With type 1 each row gets
 * copy, move, delete, details and check actions. With type 2 tapping a row opens it in
 * TbsPrewActivity. Both are kept in the arguments, so a page that Android recreates gets them back.
 */
class WjFragment() : AdFragment() {
    /**
     * Both getters read the Bundle on each access, and requireArguments throws if the page was
     * created with no arguments.
     */
    private val pos get() = requireArguments().getInt("pos")
    private val type get() = requireArguments().getInt("type")

    /**
     * The framework re-creates the page through the no-arg primary constructor, and this
     * constructor only fills the Bundle that pos and type read.
     */
    constructor(pos: Int, type: Int) : this() {
        arguments = Bundle().apply { putInt("pos", pos); putInt("type", type) }
    }

    /**
     * Replaced as a whole by loadFiles on its worker thread, then handed to the adapter on the UI
     * thread.
     */
    var files: ArrayList<FileBean> =ArrayList();
    var mAdapter = WjAdapter(ArrayList<FileBean>())
    /**
     * Set only by a child click, so reading it before any row action throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: FileBean
    override fun initKotlinWidget() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        loadFiles()
        // A type other than 1 or 2 leaves rows with no click handling.
        when (type) {
            1 -> {
                mAdapter.addChildClickViewIds(
                    R.id.qtv1,
                    R.id.qtv3,
                    R.id.qtv4,
                    R.id.qtv5,
                    R.id.iv_item_home_file_check
                )
                mAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.iv_item_home_file_check -> {
                            // Tapping the check icon toggles a single selection. With pos at 2,
                            // tapping row 2 clears it to -1, and tapping row 5 moves it to 5.
                            if (mAdapter.pos == position) {
                                mAdapter.pos=-1
                            } else {
                                mAdapter.pos=position
                            }
                        }
                        else -> {
                            // The action is deferred until the ad closes, so the row and the
                            // tapped view are kept for fragmentAdClose.
                            model = mAdapter.getItem(position)
                            mView = view
                            showVideoAd()
                        }
                    }

                }
            }
            2 -> {
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    requireActivity().startActivity<TbsPrewActivity>(
                        "title" to mAdapter.getItem(position).name,
                        "path" to mAdapter.getItem(position).path
                    )
                }
            }
        }

    }

    /**
     * Holds the tapped action view from the child click until fragmentAdClose clears it.
     */
    var mView: View? = null;

    private fun loadFiles() {
        showLoading("加载中")
        // Files are listed off the main thread. The adapter and the loading indicator are touched
        // only inside runOnUiThread, and not once the page has left its activity.
        thread {
            files = FileManager.getInstance(App.getContext())
                .getFilesByType(pos)
            activity?.runOnUiThread {
                mAdapter.setNewInstance(files)
                // The empty layout is shown when getFilesByType returned no files.
                mAdapter.setEmptyView(R.layout.enptyview)
                hideLoading();
            }
        }

    }

    // Launchers are registered while the fragment is being constructed, as required by the result API
    private val copyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no Intent data does nothing, not even a toast.
            if (result.data != null) {
                val path = result.data!!.getStringExtra("movePath")
                // TextUtils.isEmpty treats both a missing extra (null) and "" as an invalid
                // folder.
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(requireActivity(), "选择目录有误！", Toast.LENGTH_LONG).show()
                    return@registerForActivityResult
                }
                // Chosen folder plus item name: a "movePath" of "/sdcard/Docs" and a name of
                // "a.mp4" give "/sdcard/Docs/a.mp4".
                val target = "$path/" + model.name
                var done: Boolean = false;
                // isFile is false for directories and also for paths that no longer exist, so both
                // cases go to copyFolder.
                if(File(model.path).isFile){
                    done = FileUtils.copyFile(File(model.path).getAbsolutePath(), target)
                }else{
                    done = FileUtils.copyFolder(File(model.path).getAbsolutePath(), target)
                }
                // After a copy the row stays, because the source is still in place.
                if (done) {
                    Toast.makeText(requireActivity(), "copy成功！", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(requireActivity(), "copy失败！", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // Any result other than RESULT_OK, including backing out of SelectActivity, is
            // reported as cancelled.
            Toast.makeText(requireActivity(), "您取消了操作！", Toast.LENGTH_LONG).show()
        }
    }
    private val moveLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                val path = result.data!!.getStringExtra("movePath")
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(requireActivity(), "选择目录有误！", Toast.LENGTH_LONG).show()
                    return@registerForActivityResult
                }
                val target = "$path/" + model.name
                if (FileUtils.moveFile(File(model.path), target)) {
                    // After a successful move the row is removed, since the source path no longer
                    // holds the item.
                    mAdapter.remove(model)
                    Toast.makeText(requireActivity(), "移动成功！", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(requireActivity(), "移动失败！", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(requireActivity(), "您取消了操作！", Toast.LENGTH_LONG).show()
        }
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // The check selection is cleared on every ad close, whether or not an action follows.
        mAdapter.pos = -1
        // If no row action is pending, only the selection reset above takes effect.
        if (mView != null) {
            when (mView!!.id) {
                R.id.qtv1 -> {
                    copyLauncher.launch(Intent(
                        requireActivity(),
                        SelectActivity::class.java
                    ))
                }
                R.id.qtv3 -> {
                    moveLauncher.launch(Intent(
                        requireActivity(),
                        SelectActivity::class.java
                    ))
                }
                // Deletion waits for the confirm button, and the listener dismisses the dialog
                // before deleting.
                R.id.qtv4 -> deleteFileOrDirDialog(QMUIDialogAction.ActionListener { dialog, index ->
                    dialog.dismiss()
                    var done: Boolean = false;
                    if(File(model.path).isFile){
                        done = FileUtils.deleteFile(File(model.path).getAbsolutePath())
                    }else{
                        // A non-file path is removed as a directory together with its contents, as
                        // the dialog message warns.
                        done = FileUtils.deleteDirectory(File(model.path).getAbsolutePath())
                    }
                    if (done) {
                        Toast.makeText(requireActivity(), "删除成功！", Toast.LENGTH_LONG).show()
                        mAdapter.remove(model)
                    } else {
                        Toast.makeText(requireActivity(), "删除失败！", Toast.LENGTH_LONG).show()
                    }
                })
                R.id.qtv5 -> {
                    val detailsDialog = DetailsDialog(requireActivity())
                    detailsDialog.setFmodel(model)
                    detailsDialog.show()
                }
            }
        }
        // Clearing the view stops a later ad close from repeating the same action.
        mView = null;
    }

    private fun deleteFileOrDirDialog(listener: QMUIDialogAction.ActionListener) {
        // "取消" only dismisses the dialog. "确定" hands control to the caller's listener, which must
        // dismiss it itself.
        QMUIDialog.MessageDialogBuilder(requireActivity())
            .setMessage("确定删除选中文件或文件夹（包含文件夹里的内容）吗？")
            .addAction("取消") { dialog, index ->
                dialog.dismiss()
            }
            .addAction("确定", listener)
            .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wj;
    }

}
