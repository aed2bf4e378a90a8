/*
 * Tests the second tab, where folders are FloderModel rows and their pictures are ImgModel rows
 * linked by the type string, all stored with LitePal. The first test seeds an old folder with
 * seven pictures and creates a new folder through the plus dialog and a multi-select picker
 * result. It then checks the list order and the preview counts, and deletes the new folder by long
 * press. The second test sets all-files access to errored before tapping a folder, so the tab asks
 * for access and opens the folder only after access comes back.
 */
package screen.movie.cast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import screen.movie.cast.MainActivity;
import screen.movie.cast.R;
import screen.movie.cast.TestSupport;
import screen.movie.cast.ad.AdConfig;
import screen.movie.cast.adapter.Tab2Adapter;
import screen.movie.cast.entity.FloderModel;
import screen.movie.cast.entity.ImgModel;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    /** Plus asks a name, saves the folder and the picked pictures; newest first, four previews; long press deletes. */
    @Test
    public void createsListsAndDeletesFolders() {
        TestSupport.ads(true, AdConfig.VACATION_WORKING);
        // Seven pictures, more than the four previews the list shows.
        new FloderModel().setType("旧").save();
        for (int i = 0; i < 7; i++) {
            new ImgModel().setImg("/p/" + i + ".png").setType("旧").save();
        }
        MainActivity main = TestSupport.start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.settle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab2Frament).findFirst().get().getView();

        tab.findViewById(R.id.plus).performClick();
        TestSupport.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        TestSupport.tap(ask, "确定");
        // An empty name is refused with a toast, and the dialog stays open.
        assertEquals("请填入名称", TestSupport.toast());
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.qmui_dialog_edit_input)).setText("新");
        TestSupport.tap(ask, "确定");
        // The picker is started for a result, so it is read from the for-result queue.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        // A multi-select result carries its URIs in ClipData, here two items.
        data.setClipData(ClipData.newRawUri(null, Uri.parse("file:///sdcard/a.png")));
        data.getClipData().addItem(new ClipData.Item(Uri.parse("file:///sdcard/b.png")));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, data);
        TestSupport.settle();

        assertEquals("/sdcard/b.png", LitePal.where("type=?", "新").find(ImgModel.class).get(1).getImg());
        RecyclerView list = tab.findViewById(R.id.list);
        Tab2Adapter adapter = (Tab2Adapter) list.getAdapter();
        // The new folder is row 0, newest first.
        assertEquals("新", ((TextView) TestSupport.row(list, 0).findViewById(R.id.type)).getText().toString());
        assertEquals(2, adapter.getItem(0).getImgList().size());
        // The old folder holds 7 pictures but previews only 4.
        assertEquals(4, adapter.getItem(1).getImgList().size());

        TestSupport.row(list, 0).performLongClick();
        TestSupport.tap(ShadowDialog.getLatestDialog(), "删除");
        assertEquals("删除成功", TestSupport.toast());
        // Deleting removes the folder's pictures and the folder row, leaving only "旧".
        assertTrue(LitePal.where("type=?", "新").find(ImgModel.class).isEmpty());
        assertEquals(1, LitePal.order("id").find(FloderModel.class).size());
        assertEquals("旧", adapter.getItem(0).getType());
    }

    /** A folder tapped before storage access opens once it is granted. */
    @Test
    public void folderOpensOnceStorageIsGranted() {
        TestSupport.ads(true, AdConfig.VACATION_WORKING);
        new FloderModel().setType("猫").save();
        MainActivity main = TestSupport.start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.settle();
        // Home's own request is answered by no one here; storage access is then taken back.
        shadowOf(main).getNextStartedActivityForResult();
        AppOpsManager ops = main.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes the all-files access check report no access.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ERRORED);
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab2Frament).findFirst().get().requireView().findViewById(R.id.list);
        TestSupport.row(list, 0).performClick();
        TestSupport.settle();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        // Access is granted before the result arrives, so the check made on return passes.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        TestSupport.settle();
        // The opened folder page receives the folder name as its "type" extra.
        assertEquals("猫", TestSupport.next().getStringExtra("type"));
    }
}
