/*
 * Drives the account screens through the UI and checks the stored rows with LitePal. The list
 * page's right button opens the form, and each row's 修改 opens the same form filled in. The form
 * refuses blank fields in the order type, account, password. A plain row tap opens a dialog that
 * shows the details and deletes the row. The second test saves its row before starting the list,
 * so the list reads it on creation.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import screen.movie.cast.R;
import screen.movie.cast.adapter.AccountAdapter;
import screen.movie.cast.entity.AccountModel;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * Reads all accounts ordered by id and formats row i as "title account password". It returns
     * null when there are i or fewer rows, so with one stored row saved(0) is "v0 v1 v2" and
     * saved(1) is null.
     */
    private static String saved(int i) {
        List<AccountModel> all = LitePal.order("id").find(AccountModel.class);
        return all.size() <= i ? null : all.get(i).getTitle() + " " + all.get(i).getAccount() + " " + all.get(i).getPassword();
    }

    /** The form refuses an empty type, account or password, saves a new account; the list shows newest first. */
    @Test
    public void savesAndListsNewestFirst() throws Exception {
        ads(true, 0);
        start(AccountActivity.class).findViewById(R.id.topbar_right_btn).performClick();
        Activity write = startNext();
        String[] refusals = {"请输入类型", "请输入账号", "请输入密码"};
        int[] fields = {R.id.et_title, R.id.et_account, R.id.et_password};
        // Each pass blanks field i with a single space and submits, expecting refusal i. It then
        // fills that field with "v" + i so the next pass reaches the next field, which shows that
        // whitespace alone counts as empty.
        for (int i = 0; i < 3; i++) {
            ((EditText) write.findViewById(fields[i])).setText(" ");
            write.findViewById(R.id.topbar_right_btn).performClick();
            assertEquals(refusals[i], toast());
            ((EditText) write.findViewById(fields[i])).setText("v" + i);
        }
        // None of the three refused submits may have stored anything.
        assertNull(saved(0));
        write.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("保存成功", toast());
        assertTrue(write.isFinishing());
        assertEquals("v0 v1 v2", saved(0));
        // Saved after the form's row, so it gets the larger id; listing it above v0 shows
        // newest-first order.
        AccountModel newer = new AccountModel();
        newer.setTitle("newer");
        newer.save();
        RecyclerView list = start(AccountActivity.class).findViewById(R.id.list);
        // A row shows only the title and its 修改 button; the account and password are not in the
        // list.
        assertEquals("newer\n修改\n", texts(row(list, 0)));
        assertEquals("v0\n修改\n", texts(row(list, 1)));
    }

    /** 修改 edits the account in place; the row's dialog shows account and password and deletes. */
    @Test
    public void editsInPlaceAndDeletes() throws Exception {
        ads(true, 0);
        AccountModel model = new AccountModel();
        model.setTitle("QQ");
        model.setAccount("10001");
        model.setPassword("old");
        model.save();
        RecyclerView list = start(AccountActivity.class).findViewById(R.id.list);
        row(list, 0).findViewById(R.id.change).performClick();
        Activity write = startNext();
        EditText password = write.findViewById(R.id.et_password);
        assertEquals("old", password.getText().toString());
        password.setText("new");
        write.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("QQ 10001 new", saved(0));
        // No second row means 修改 updated the existing account instead of adding a copy.
        assertNull(saved(1));

        list = start(AccountActivity.class).findViewById(R.id.list);
        // A tap on the row itself, not on 修改, opens the details dialog.
        row(list, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("账号:10001\n密码:new"));
        tap(dialog, "删除");
        assertEquals("删除成功", toast());
        assertNull(saved(0));
        // Deletion clears both the database row and the adapter's data, so the list updates
        // without a restart.
        assertTrue(((AccountAdapter) list.getAdapter()).getData().isEmpty());
    }
}
