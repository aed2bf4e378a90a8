package screen.movie.cast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import screen.movie.cast.activty.SelectActivity;
import screen.movie.cast.ad.AdConfig;

/** What the tests share: the host's part of running activities, as AppStart does it. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper while background work (HTTP, file walks, DLNA) comes back. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity the app started last, as Android would. */
    public static Activity startNext() throws ClassNotFoundException {
        Intent intent = next();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Grants every permission the app asks for, all-files access included. */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** The ad state the launcher leaves: ads off, or on for the given vacation state. */
    public static void ads(boolean disabled, int vacation) {
        AdConfig.adDisable = disabled;
        AdConfig.vacation = vacation;
    }

    /** The view under root whose text or content description is exactly text, or null. */
    public static View view(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : views) {
            if (text.equals(String.valueOf(v.getContentDescription()))
                    || v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    /** Taps the dialog's button showing text (a QMUIDialog action, a preview's 下载) and settles. */
    public static void tap(Dialog dialog, String text) {
        view(dialog.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** The texts under a view (TextViews and QMUI titles), one a line. */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        if (v instanceof QMUIQQFaceView) return ((QMUIQQFaceView) v).getText() + "\n";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** The list's row at position, laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Hosts a fragment in a plain FragmentActivity. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** A file at this path on external storage, holding the path as text. */
    public static File stored(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return Files.writeString(file.toPath(), path).toFile();
    }

    /** Taps action on row pos, then answers the SelectActivity it starts: opens folder and confirms, or backs out for null. */
    public static void select(RecyclerView list, int pos, int action, String folder) {
        row(list, pos).findViewById(action).performClick();
        Activity from = (Activity) list.getContext();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        SelectActivity select = start(SelectActivity.class, intent);
        if (folder == null) {
            select.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        } else {
            view(row(select.findViewById(R.id.list), 0).getRootView(), folder).performClick();
            select.findViewById(R.id.topbar_right_btn).performClick();
        }
        shadowOf(from).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
    }
}
