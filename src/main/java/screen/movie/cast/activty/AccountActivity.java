/*
 * Lists saved AccountModel records from LitePal and lets the user add, edit, view or delete them.
 * init builds the top bar, whose right button opens WriteAccountAcitivty in mode 0 with no item,
 * sets up the list and shows a small banner. Tapping a row opens a dialog showing its account and
 * password, with a delete action. The adapter's change callback opens WriteAccountAcitivty in mode
 * 1 with that item. onResume reloads the list, so records written on the other screen show up when
 * the user returns.
 */
package screen.movie.cast.activty;

import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import org.litepal.LitePal;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.adapter.AccountAdapter;
import screen.movie.cast.decoration.GridSpaceItemDecoration;
import screen.movie.cast.entity.AccountModel;
import screen.toup.rebo.R;

public class AccountActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private AccountAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.activity_account;
    }


    @Override
    protected void init() {
        topbar.setTitle("私人影视账号管理");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightImageButton(screen.movie.cast.R.mipmap.add_icon, screen.movie.cast.R.id.topbar_right_btn)
                .setOnClickListener(v ->
                        WriteAccountAcitivty.start(activity, 0, null)
                );
        initList();
        showSecondPage_SmallBanner(bannerView);
    }

    private void initList() {
        // The adapter starts with no data, and rows arrive only from refreshList.
        mAdapter = new AccountAdapter(null);
        // A one-column grid behaves as a vertical list. The decoration gets the same span count of
        // 1, plus 12dp and 0dp spacing values.
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 0)));
        list.setAdapter(mAdapter);
        mAdapter.setOnChangeAccountLisener(new AccountAdapter.OnChangeAccountLisener() {
            @Override
            public void click(AccountModel item) {
                WriteAccountAcitivty.start(activity, 1, item);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Both dialog actions capture item, so delete removes the row that was tapped even if
            // the list is reloaded while the dialog is open.
            AccountModel item = mAdapter.getItem(position);
            new QMUIDialog.MessageDialogBuilder(activity)
                    .setTitle(item.getTitle())
                    .setMessage("账号:" + item.getAccount() + "\n密码:" + item.getPassword())
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("删除", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Deletes by database id, then reloads the whole list from the table
                            // instead of removing the single adapter row.
                            LitePal.delete(AccountModel.class, item.getId());
                            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                            refreshList();
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Replaces the adapter data with every AccountModel ordered by id descending, so the newest
     * saved record comes first. The empty-view layout is shown when the query returns no rows.
     */
    final void refreshList() {
        mAdapter.setNewInstance(LitePal.order("id desc").find(AccountModel.class));
        mAdapter.setEmptyView(screen.movie.cast.R.layout.note_empty_ui);
    }
}
