/*
 * Screen for creating or editing one saved account entry with a title, account name, password and
 * optional picture. The static start method packs a type flag and an AccountModel into the Intent.
 * init wires the top bar, reads those extras through initView, and registers the media picker
 * whose result becomes imgPath and the preview. save checks the three text fields in order, then
 * either inserts a new AccountModel or updates the existing row by id through LitePal, using the
 * mType and imgPath that init and the picker set.
 */
package screen.movie.cast.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import org.litepal.LitePal;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.entity.AccountModel;
import screen.movie.cast.util.MyPermissionsUtils;

/**
 * 写账户
 */
public class WriteAccountAcitivty extends AdActivity {


    /**
     * The top bar and banner ids come from screen.toup.rebo.R while the form fields use this
     * package's R; the generated binding resolves them the same way.
     */
    @BindView(screen.toup.rebo.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText title;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.add)
    QMUIRadiusImageView2 add;
    @BindView(screen.toup.rebo.R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_writeaccount;
    }

    /**
     * 0为编写 1为修改
     */
    private int mType;
    private AccountModel mModel;

    /**
     * 启动
     *
     * @param mContext
     */
    public static void start(Context mContext, int type, AccountModel model) {
        // The model travels as a Parcelable extra and may be null for type 0, since initView only
        // reads it for type 1.
        Intent intent = new Intent(mContext, WriteAccountAcitivty.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        initView();
        // Picking an image goes through the permission helper first; the picker is launched only
        // from its havePermission callback, asking for pictures with request code 1.
        add.setOnClickListener(v -> MyPermissionsUtils.requestPermissionsTurn(activity,
                new MyPermissionsUtils.HavePermissionListener() {
                    @Override
                    public void havePermission() {
                        mLauncher.launch(new PickerMediaParameter().picture().requestCode(1));
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE"));
        // Assigned after the click listener above, which works because the lambda reads mLauncher
        // only when tapped; AndroidX requires registration before the activity is started, so it
        // is done here and not inside the click handler.
        mLauncher = registerForActivityResult(
                new PickerMediaContract(),
                result -> {
                    if (result.isPicker()) {
                        if (result.getRequestCode() == 1) {
                            // Only the first picked item is used; its path replaces any earlier
                            // image and is what save stores.
                            imgPath = result.getResultData().get(0).getPath();
                            Glide.with(activity).load(imgPath).into(add);
                        }
                    }
                }
        );
        showSecondPage_SmallBanner(bannerView);
    }

    private void initView() {
        // Type defaults to 0 when the extra is missing, so a plain Intent opens an empty add form;
        // any value other than 0 or 1 sets no title and prefills nothing.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            topbar.setTitle("添加");
        } else if (mType == 1) {
            mModel = getIntent().getParcelableExtra("model");
            topbar.setTitle("修改");
            title.setText(mModel.getTitle());
            account.setText(mModel.getAccount());
            password.setText(mModel.getPassword());
            // Keeping the stored path means saving an edit without choosing a new picture writes
            // the same img value back.
            imgPath = mModel.getImg();
            if (!TextUtils.isEmpty(imgPath)) {
                Glide.with(activity).load(imgPath).into(add);
            }
        }
    }

    private void save() {
        // Fields are checked in order title, account, password; the first blank one gets focus and
        // a toast, and save stops. Blankness is tested after trim but the stored text is
        // untrimmed, so an account of " a " passes and is saved as " a ".
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            title.requestFocus();
            Toast.makeText(activity, "请输入类型", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(account.getText().toString().trim())) {
            account.requestFocus();
            Toast.makeText(activity, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
            QMUIKeyboardHelper.hideKeyboard(topbar);
            password.requestFocus();
            Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type 0 inserts a new row through LitePal's save; type 1 updates the row whose id came
        // from the passed model. Any other type writes nothing but still shows the success toast
        // and closes.
        if (mType == 0) {
            AccountModel model = new AccountModel();
            model.setTitle(title.getText().toString());
            model.setAccount(account.getText().toString());
            model.setPassword(password.getText().toString());
            model.setImg(imgPath);
            model.save();
        } else if (mType == 1) {
            ContentValues values = new ContentValues();
            // The ContentValues keys must match AccountModel's stored column names for LitePal to
            // apply them; img is written even when imgPath is null.
            values.put("title", title.getText().toString());
            values.put("account", account.getText().toString());
            values.put("password", password.getText().toString());
            values.put("img", imgPath);
            LitePal.update(AccountModel.class, values, mModel.getId());
        }
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /*****************************************传头像**********************************/


    private String imgPath;
    /**
     * Picker launcher registered in init; the imgPath field above holds the chosen or loaded
     * picture path and stays null until one is set.
     */
    ActivityResultLauncher<PickerMediaParameter> mLauncher;
}
