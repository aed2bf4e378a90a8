/*
 * Shows the user's image folders as a horizontal list, with a row of shortcut buttons, and puts a
 * video ad in front of each action. Tapping a button stores the view in mView, and tapping a
 * folder stores it in mItem; then showVideoAd() runs. fragmentAdClose later reads whichever was
 * stored, opens the matching screen (after a storage permission request where needed) and clears
 * both fields. Folders and images are LitePal rows that are linked only by the folder's type
 * string. Creating a folder saves it, sets the type field, and then launches a picker whose result
 * saves images under that type and reloads the list.
 */
package screen.movie.cast.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import screen.movie.cast.activty.ChooseKtActivity;
import screen.movie.cast.activty.FloderActivity;
import screen.movie.cast.activty.WjActivity;
import screen.movie.cast.activty.YPActivity;
import screen.movie.cast.ad.AdFragment;
import screen.movie.cast.adapter.Tab2Adapter;
import screen.movie.cast.entity.FloderModel;
import screen.movie.cast.entity.ImgModel;
import screen.movie.cast.entity.UpdateFloderEvent;
import screen.movie.cast.util.MyPermissionsUtils;
import screen.toup.rebo.R;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private Tab2Adapter mTab2Adapter;
    private ActivityResultLauncher<PickerMediaParameter> mLauncher;
    /**
     * Name of the folder being created. The dialog sets it before the picker launches, and the
     * picker callback reads it to tag each saved ImgModel.
     */
    private String type;
    /**
     * Folder chosen by a tap and held until fragmentAdClose, which sets it back to null.
     */
    private FloderModel mItem;
    /**
     * Button tapped before the ad. When it is non-null it takes precedence over mItem in
     * fragmentAdClose.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return screen.movie.cast.R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        // initList must run before initView, because initView fills mTab2Adapter.
        initList();
        initView();
        // Registered here so the launcher exists before showCreatImgFolderDialog can call launch
        // on it.
        mLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()) {
                // Only request code 1, which the folder dialog uses, saves images. Each picked
                // path becomes one ImgModel row tagged with the current type.
                if (result.getRequestCode() == 1) {
                    for (MediaModel mediaModel : result.getResultData()) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setImg(mediaModel.getPath());
                        imgModel.setType(type);
                        imgModel.save();
                    }
                }
            }
            // Reloads on every result, whether images were picked or not, so a folder saved before
            // the picker opened still appears when it has no images.
            initView();
        });
    }


    private void initList() {
        // Starts with no data; initView supplies the folders.
        mTab2Adapter = new Tab2Adapter(null);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(mTab2Adapter);
        mTab2Adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only records the folder. Opening it waits for fragmentAdClose after the ad.
            mItem = mTab2Adapter.getItem(position);
            showVideoAd();
        });
        mTab2Adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle("标题")
                        .setMessage("确定要删除吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Deletes the folder row by id, then every ImgModel whose type
                                // equals this folder's type. Images are matched by the name string
                                // alone, so all rows with that name are removed.
                                LitePal.delete(FloderModel.class, mTab2Adapter.getItem(position).getId());
                                LitePal.deleteAll(ImgModel.class, "type=?", mTab2Adapter.getItem(position).getType());
                                // Reloads so the list reflects both deletions.
                                initView();
                                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }


    private void initView() {
        // Loads all folders, newest id first.
        List<FloderModel> floderModels = LitePal.order("id desc").find(FloderModel.class);
        if (floderModels != null) {
            for (FloderModel model : floderModels) {
                // Each folder's images are fetched by its type, and at most four are kept as a
                // preview. For example, 7 images give subList(0, 4), items 0 to 3, while 3 images
                // are kept whole.
                List<ImgModel> imgModels = LitePal.where("type=?", model.getType()).find(ImgModel.class);
                if (imgModels.size() > 4) {
                    model.setImgList(imgModels.subList(0, 4));
                } else {
                    model.setImgList(imgModels);
                }
            }
        }
        // Replaces the adapter's data with the freshly loaded folders; the following call forces a
        // full rebind.
        mTab2Adapter.setNewInstance(floderModels);
        mTab2Adapter.notifyDataSetChanged();
    }

    /**
     * EventBus delivers this on the main thread. It refreshes only when the event is non-null and
     * isUpdate() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateView(UpdateFloderEvent event) {
        if (event != null) {
            if (event.isUpdate()) {
                initView();
            }
        }
    }

    /**
     * Carries out the action stored by onClick or the item click before showVideoAd().
     */
    @Override
    protected void fragmentAdClose() {
        // Posted to the list's message queue so the dispatch runs after the current callback
        // returns.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    switch (mView.getId()) {
                        // Audio, photo and video all open YPActivity with a title and a type
                        // number (3 here, 1 for photos, 2 for videos) after a
                        // MANAGE_EXTERNAL_STORAGE request through MyPermissionsUtils.
                        case screen.movie.cast.R.id.iv_audio:
                            MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                                @Override
                                public void havePermission() {
                                    Intent intent = new Intent(mActivity, YPActivity.class);
                                    intent.putExtra("title", "音频");
                                    intent.putExtra("type", 3);
                                    startActivity(intent);
                                }
                            }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            break;
                        case screen.movie.cast.R.id.iv_control_kt:
                            // ChooseKtActivity gets 0 from this button and 1 from iv_control_tv.
                            ChooseKtActivity.Companion.choose(getContext(), 0);
                            break;
                        case screen.movie.cast.R.id.iv_control_tv:
                            ChooseKtActivity.Companion.choose(getContext(), 1);
                            break;
                        // The file button opens WjActivity with type 1 after the same permission
                        // request.
                        case screen.movie.cast.R.id.iv_file:
                            MyPermissionsUtils.requestPermissionsTurn(requireActivity(), new MyPermissionsUtils.HavePermissionListener() {
                                @Override
                                public void havePermission() {
                                    Intent intent = new Intent(getContext(), WjActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            break;
                        case screen.movie.cast.R.id.iv_photo:
                            MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                                @Override
                                public void havePermission() {
                                    Intent intent = new Intent(mActivity, YPActivity.class);
                                    intent.putExtra("title", "图片");
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            break;
                        case screen.movie.cast.R.id.iv_video:
                            MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                                @Override
                                public void havePermission() {
                                    Intent intent = new Intent(mActivity, YPActivity.class);
                                    intent.putExtra("title", "视频");
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                }
                            }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            break;
                        // The plus button opens the new-folder dialog instead of starting another
                        // screen.
                        case screen.movie.cast.R.id.plus:
                            showCreatImgFolderDialog();
                            break;
                    }
                } else if (mItem != null) {
                    // Kept here: the grant may come after mItem is cleared below.
                    FloderModel item = mItem;
                    // A tapped folder opens FloderActivity with its type, which is the key to its
                    // images.
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            FloderActivity.start(getContext(), item.getType());
                        }
                    }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
                // Both fields are cleared after each dispatch, so a later ad close does not repeat
                // this action.
                mView = null;
                mItem = null;
            }
        });
    }


    /**
     * All seven bound buttons share this handler. It only records the view and shows the ad.
     */
    @OnClick({screen.movie.cast.R.id.plus, screen.movie.cast.R.id.iv_video, screen.movie.cast.R.id.iv_photo, screen.movie.cast.R.id.iv_audio, screen.movie.cast.R.id.iv_control_kt, screen.movie.cast.R.id.iv_control_tv, screen.movie.cast.R.id.iv_file})
    public void onClick(View view) {
        mView = view;
        showVideoAd();
    }

    private void showCreatImgFolderDialog() {
        // The confirm action reads the entered text back through builder.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("标题")
                .setPlaceholder("在此输入文件夹名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // A null or empty name keeps the dialog open and shows a toast. Any
                        // non-empty text, including a name already in use, becomes a new folder
                        // row.
                        if (text != null && text.length() > 0) {
                            FloderModel floderModel = new FloderModel();
                            // type must be set before launch, because the picker callback reads it
                            // to tag the picked images.
                            type = text.toString();
                            floderModel.setType(type);
                            floderModel.save();
                            // Picks up to 100 pictures with request code 1, the only code the
                            // callback handles.
                            mLauncher.launch(new PickerMediaParameter().picture().max(100).requestCode(1));
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), "请填入名称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
}
