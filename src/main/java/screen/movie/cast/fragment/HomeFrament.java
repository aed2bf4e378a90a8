/*
 * Drives the home screen for sending media to DLNA devices: a list of items from SQLdm, a list of
 * discovered devices, a connect panel, and buttons that cast a picked photo, video or audio file.
 * Every button click and list-item click first stores what was tapped in mView or mItem and calls
 * showVideoAd. fragmentAdClose later reads that stored target, runs the matching action and clears
 * both fields. Device discovery starts only after init's permission request is fully granted and
 * DLNAManager reports onConnected, which calls initDlna. onConnect and onDisconnect set
 * isConnected, and both startToTp and the connect button check that flag.
 */
package screen.movie.cast.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.tencent.smtt.sdk.QbSdk;
import com.toupin.lib.screening.DLNAManager;
import com.toupin.lib.screening.DLNAPlayer;
import com.toupin.lib.screening.bean.DeviceInfo;
import com.toupin.lib.screening.listener.DLNADeviceConnectListener;
import com.toupin.lib.screening.listener.DLNARegistryListener;
import com.toupin.lib.screening.listener.DLNAStateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import screen.movie.cast.App;
import screen.movie.cast.R;
import screen.movie.cast.activty.ArticleDetailActivity;
import screen.movie.cast.activty.ProjectionScreenActivity;
import screen.movie.cast.activty.WjActivity;
import screen.movie.cast.ad.AdFragment;
import screen.movie.cast.adapter.DevicesAdapter;
import screen.movie.cast.adapter.HomeAdapter;
import screen.movie.cast.entity.DataModel;
import screen.movie.cast.util.MyPermissionsUtils;
import screen.movie.cast.util.SQLdm;
import screen.movie.cast.util.ThisUtils;
import screen.movie.cast.util.Utils;
import screen.movie.cast.view.DividerItemDecoration;

/**
 * 首页
 */
public class HomeFrament extends AdFragment implements DLNADeviceConnectListener {
    @BindView(screen.toup.rebo.R.id.list)
    RecyclerView list;

    @BindView(screen.toup.rebo.R.id.rv)
    RecyclerView rv;

    /**
     * Holds the first 20 rows from initList; loadView replaces them with a random pick.
     */
    private HomeAdapter mAdapter;

    private DevicesAdapter mDevicesAdapter;

    private int curItemType = 0;

    private DLNAPlayer mDLNAPlayer;

    private DLNARegistryListener mDLNARegistryListener;
    /**
     * Last non-empty device list reported by discovery; the device adapter is given this same
     * list, so a click position indexes it directly.
     */
    private List<DeviceInfo> alldevices = new ArrayList<>();
    /**
     * True once initDlna has created the player and registered the listener; onDestroyView cleans
     * up only when it is set.
     */
    private boolean isinit = false;
    @BindView(R.id.cl_ly)
    ConstraintLayout cl_ly;

    @BindView(R.id.del)
    ImageView del;

    @BindView(R.id.qib_lb)
    QMUIAlphaImageButton qib_lb;

    private ActivityResultLauncher<PickerMediaParameter> mLauncher;

    /**
     * Clicked view waiting for fragmentAdClose; null when the pending action is a list item
     * instead.
     */
    private View mView;

    /**
     * List item waiting for fragmentAdClose to open its detail page; used only when mView is null.
     */
    private DataModel mItem;

    /**
     * Set true in onConnect after a successful connection and false again in onDisconnect. It gates
     * startToTp and the connect button.
     */
    private boolean isConnected = false;

    private int clickPosition = -1;

    private int pos = -1;


    @Override
    protected void init() {
        initList();

        DLNAManager.setIsDebugMode(false);

        // All three permissions must be granted before DLNAManager is started; a partial grant or
        // a denial shows the noPermission dialog instead, and no device search begins.
        XXPermissions.with(requireActivity())
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // initDlna runs from this callback, so mDLNAPlayer stays null until
                            // the manager reports it is connected.
                            DLNAManager.getInstance().init(App.getContext(), new DLNAStateCallback() {
                                @Override
                                public void onConnected() {
                                    initDlna();
                                }

                                @Override
                                public void onDisconnected() {
                                }
                            });
                        } else {
                            noPermission();

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        noPermission();
                    }
                });
        // The device list is set up at once, whatever the permission result; it stays empty until
        // discovery reports devices.
        mDevicesAdapter = new DevicesAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mDevicesAdapter);
        rv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, Utils.dip2px(getContext(), 7), ContextCompat.getColor(mContext, R.color.white)));
        mDevicesAdapter.setOnItemClickListener((adapter, view, position) -> {

            // This only selects the device; the connection starts when qib_lb is clicked. setPos
            // marks the row, and the full refresh redraws the highlight.
            deviceInfo = alldevices.get(position);
            mDevicesAdapter.setPos(position);
            mDevicesAdapter.notifyDataSetChanged();

        });

    }

    private void initList() {
        // subList(0, 20) needs at least 20 rows from queryWallpaperList, or it throws
        // IndexOutOfBoundsException.
        List<DataModel> models = SQLdm.queryWallpaperList().subList(0, 20);
        mAdapter = new HomeAdapter(models);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        // A tap does not open the item yet: it is kept in mItem, and the detail page opens from
        // fragmentAdClose.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mItem = mAdapter.getItem(position);
            showVideoAd();
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach because the Activity Result API requires registration before the
        // fragment is started; startToTp only launches it later.
        mLauncher = registerForActivityResult(new PickerMediaContract(), (result) -> {
            if (result.isPicker()) {
                // Request codes 1, 2 and 3 come from startToTp's picture, video and audio launches
                // and are passed on as the screen's type; only the first picked item's path is
                // used.
                switch (result.getRequestCode()) {
                    case 1:
                        ProjectionScreenActivity.Companion.show(getContext(), result.getResultData().get(0).getPath(), 1);
                        break;
                    case 2:
                        ProjectionScreenActivity.Companion.show(getContext(), result.getResultData().get(0).getPath(), 2);
                        break;
                    case 3:
                        ProjectionScreenActivity.Companion.show(getContext(), result.getResultData().get(0).getPath(), 3);
                        break;
                }

            }
        });
    }

    /**
     * Device tapped in the device list; qib_lb connects to it, and it stays null until a row is
     * tapped.
     */
    private DeviceInfo deviceInfo;

    /**
     * Device of the last successful connection, set in onConnect.
     */
    private DeviceInfo mDeviceInfo = new DeviceInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void fragmentAdClose() {
        // Posted through the list so the stored action runs on the main thread, where the views
        // and toasts it touches live.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    switch (mView.getId()) {
                        // cl_ly has no break and continues into del; both hide the panel, so the
                        // outcome is the same.
                        case R.id.cl_ly:
                            cl_ly.setVisibility(View.GONE);
                        case R.id.del:
                            cl_ly.setVisibility(View.GONE);
                            break;
                        case R.id.qib_lb:
                            // Nothing happens when no device row has been tapped; the connection
                            // result arrives later in onConnect.
                            if (deviceInfo != null) {
                                mDLNAPlayer.connect(deviceInfo);
                            }
                            break;
                        case R.id.iv_photo:
                            startToTp(1);
                            break;
                        case R.id.iv_video:
                            startToTp(2);
                            break;
                        case R.id.iv_audio:
                            startToTp(3);
                            break;
                        case R.id.iv_file:
                            MyPermissionsUtils.requestPermissionsTurn(requireActivity(), new MyPermissionsUtils.HavePermissionListener() {
                                @Override
                                public void havePermission() {
                                    // The TBS settings are applied before WjActivity starts, and
                                    // the activity receives 2 as its type extra.
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("use_speedy_classloader", true);
                                    map.put("use_dexloader_service", true);
                                    QbSdk.initTbsSettings(map);
                                    Intent intent = new Intent(getContext(), WjActivity.class);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                }

                            }, Permission.MANAGE_EXTERNAL_STORAGE);

                            break;
                        case R.id.connect:
                            if (isConnected) {
                                Toast.makeText(getContext(), "设备已连接", Toast.LENGTH_SHORT).show();
                            } else {
                                cl_ly.setVisibility(View.VISIBLE);

                            }
                            break;

                    }
                } else {
                    // With no stored view, the pending action is a list tap, so its detail page
                    // opens.
                    if (mItem != null) {
                        ArticleDetailActivity.showDetail(getContext(), mItem);
                    }
                }
                // Both pending targets are cleared after each run so the next call does not repeat
                // an old action.
                mView = null;
                mItem = null;
            }
        });
    }

    private void loadView() {
        showLoading("");
        List<DataModel> alldata = SQLdm.queryWallpaperList();
        List<DataModel> dataModels = new ArrayList<>();
        // Draws six random indices and skips a draw equal to the one before it, so the result has
        // one to six items and can still hold repeats that are not adjacent. For example, draws 4,
        // 4, 9, 4, 2, 2 add 4, 9, 4, 2.
        int lastNum = -1;
        for (int i = 0; i < 6; i++) {
            int randomNum = ThisUtils.getRandomNum(0, alldata.size() - 1);
            if (lastNum!=randomNum){
                dataModels.add(alldata.get(randomNum));
            }
            lastNum = randomNum;
        }
        // After 200 ms the loading indicator is hidden and the adapter gets the new list.
        list.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                mAdapter.setNewInstance(dataModels);
            }
        },200);

    }

    private void startToTp(int flag) {
        // Casting needs a connected device: without one, the user is told to connect and the
        // connect panel opens instead of the picker.
        if (isConnected) {
            MyPermissionsUtils.requestPermissionsTurn(requireActivity(), new MyPermissionsUtils.HavePermissionListener() {
                @Override
                public void havePermission() {
                    // Any flag other than 1 or 2 launches the audio picker with request code 3;
                    // these are the codes that onAttach's callback maps back.
                    if (flag == 1) {
                        mLauncher.launch(new PickerMediaParameter()
                                .picture()
                                .requestCode(1));
                    } else if (flag == 2) {
                        mLauncher.launch(new PickerMediaParameter()
                                .video()
                                .requestCode(2));
                    } else {
                        mLauncher.launch(new PickerMediaParameter()
                                .audio()
                                .requestCode(3));
                    }

                }

            }, Permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(mContext, "请先连接设备", Toast.LENGTH_SHORT).show();
            cl_ly.setVisibility(View.VISIBLE);
        }


    }

    private void initDlna() {
        // The player gets this fragment as its connect listener, so onConnect and onDisconnect
        // receive its results.
        mDLNAPlayer = new DLNAPlayer(mContext);
        // 设置TV端连接结果监听，断开连接监听
        mDLNAPlayer.setConnectListener(this);
        // 设备刷新监听
        mDLNARegistryListener = new DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> deviceInfoList) {
                // A null or empty update keeps the previous list, so devices that vanished stay
                // listed until a non-empty list arrives.
                if (deviceInfoList != null && deviceInfoList.size() != 0) {
                    alldevices = deviceInfoList;
                }
                Log.i("8899", "onDeviceChanged: ");
                mDevicesAdapter.setNewInstance(alldevices);
                mDevicesAdapter.notifyDataSetChanged();
            }
        };
        // 注册设备刷新监听
        DLNAManager.getInstance().registerListener(mDLNARegistryListener);
        // 开始搜索设备
        DLNAManager.getInstance().startBrowser();
        isinit = true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // init runs again with the next view: the manager outlives this one, so its listener goes,
        // and the player is released.
        if (isinit) {
            DLNAManager.getInstance().unregisterListener(mDLNARegistryListener);
            mDLNAPlayer.destroy();
            // Reset so that a later onDestroyView with no new initDlna does nothing.
            isinit = false;
        }
    }

    @OnClick({R.id.iv_photo, R.id.iv_video, R.id.iv_audio, R.id.iv_file, R.id.connect, R.id.del, R.id.qib_lb, R.id.cl_ly})
    public void onClick(View view) {
        // The click is only recorded here; fragmentAdClose later performs it from the stored view.
        mView = view;
        showVideoAd();

    }

    private void noPermission() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("权限")
                .setMessage("您拒绝了部分权限，会导致您无法体验应用功能")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("去授权", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Opens the permission settings for the same three permissions that init
                        // requests; the outcome is not checked here.
                        XXPermissions.startPermissionActivity(requireActivity(), new String[]{Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO, Permission.ACCESS_FINE_LOCATION});
                        dialog.dismiss();

                    }


                })
                .show();

    }

    @Override
    public void onConnect(DeviceInfo deviceInfo, int errorCode) {

        // Any other code is ignored, which leaves isConnected false and the panel open.
        if (errorCode == CONNECT_INFO_CONNECT_SUCCESS) {
            // Stores the device on the application object and in mDeviceInfo, then closes the
            // connect panel.
            App.getContext().setDeviceInfo(deviceInfo);
            mDeviceInfo = deviceInfo;//连接成功
            Toast.makeText(getContext(), "连接设备成功", Toast.LENGTH_SHORT).show();
            cl_ly.setVisibility(View.GONE);
            isConnected = true;
        }
    }

    @Override
    public void onDisconnect(DeviceInfo deviceInfo, int errorCode, int tag) {
        Toast.makeText(mActivity, "连接设备失败", Toast.LENGTH_SHORT).show();
        // Any disconnect, whatever its code, clears isConnected, so startToTp asks the user to
        // connect again.
        isConnected = false;
    }


}
