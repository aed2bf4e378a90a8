/*
 * Screen for writing a new note or editing one, with title, content and an optional picture. start
 * passes a type flag and a NoteModel. init reads them, fills the form through initView when a
 * model is present, and registers the media picker whose first result becomes imgPath and the
 * preview. save requires a title, stores blank content as a fixed placeholder that initView turns
 * back into an empty field, stamps the current time, and inserts or updates through LitePal by
 * type.
 */
package screen.movie.cast.activty;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.litepal.LitePal;

import screen.movie.cast.R;
import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.entity.NoteModel;
import screen.movie.cast.util.MyPermissionsUtils;

public class WriteNoteActivity extends AdActivity {

    @BindView(screen.toup.rebo.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.add)
    ImageView add;
    @BindView(screen.toup.rebo.R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_writenote;
    }

    /**
     * 启动
     *
     * @param mContext
     */
    public static void start(Context mContext, int type, NoteModel model) {
        Intent intent = new Intent(mContext, WriteNoteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }

    /**
     * 0写新本子 1修改本子
     */
    private int mType;
    private NoteModel mModel;

    @Override
    protected void init() {
        topbar.setTitle("写记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        // Unlike the account screen, the model is read for every type, and initView fills the form
        // whenever it is non-null.
        mType = getIntent().getIntExtra("type", 0);
        mModel = getIntent().getParcelableExtra("model");
        initView();
        // Registered before the click listener that uses it; the listener reads mLauncher only
        // when tapped, and the picker opens only from the permission helper's havePermission
        // callback.
        mLauncher = registerForActivityResult(
                new PickerMediaContract(),
                result -> {
                    if (result.isPicker()) {
                        if (result.getRequestCode() == 1) {
                            // Only the first picked item is kept; request code 1 matches the one
                            // passed at launch below.
                            imgPath = result.getResultData().get(0).getPath();
                            Glide.with(activity).load(imgPath).into(add);
                        }
                    }
                }
        );
        add.setOnClickListener(v -> MyPermissionsUtils.requestPermissionsTurn(activity,
                new MyPermissionsUtils.HavePermissionListener() {
                    @Override
                    public void havePermission() {
                        mLauncher.launch(new PickerMediaParameter().picture().requestCode(1));
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE"));
        showSecondPage_SmallBanner(bannerView);
    }


    private void showDatePickDialog() {
        // The dialog starts at today's year, month and day in the default calendar.
        Calendar instance = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month = 0 gives month 1. The string is
                // month/day/year.
                String date = (month + 1) + "/" + dayOfMonth + "/" + year;
            }
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();

    }

    private void save() {
        // Only the title is required, and it counts as blank when empty after trim.
        if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
            Toast.makeText(activity, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blank content is replaced by the placeholder text in the field itself, so both branches
        // below store the placeholder and initView can recognise it when the note is reopened.
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            et_content.setText("暂无内容");
        }
        if (mType == 0) {
            NoteModel model = new NoteModel();
            model.setTitle(et_title.getText().toString());
            model.setContent(et_content.getText().toString());
            model.setImg(imgPath);
            // The time is formatted on a 24-hour clock to the minute, in the default locale and
            // time zone.
            model.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            model.save();
        } else if (mType == 1) {
            ContentValues values = new ContentValues();
            values.put("img", imgPath);
            // An update also rewrites time, so the stored time reflects the last save rather than
            // creation.
            values.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            values.put("title", et_title.getText().toString());
            values.put("content", et_content.getText().toString());
            // The ContentValues keys must match NoteModel's columns; the row id comes from the
            // model passed in the Intent.
            LitePal.update(NoteModel.class, values, mModel.getId());
        }
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initView() {
        if (mModel != null) {
            et_title.setText(mModel.getTitle());
            // Stored content must be non-null here, which save ensures because it writes the
            // field's text or the placeholder; the placeholder is shown as an empty field rather
            // than as real text.
            if (mModel.getContent().equals("暂无内容")) {
                et_content.setText("");
            } else {
                et_content.setText(mModel.getContent());
            }
            // Keeping the stored path lets an edit without a new picture save the same img value.
            imgPath = mModel.getImg();
            if (!TextUtils.isEmpty(mModel.getImg())) {
                Glide.with(activity).load(imgPath).into(add);
            }
        }
    }

    /*****************************************传头像**********************************/


    private String imgPath;
    /**
     * Picker launcher registered in init; imgPath above stays null until a picture is chosen or
     * loaded from the model.
     */
    ActivityResultLauncher<PickerMediaParameter> mLauncher;
}
