// Stand-in replacement for ImagePreview (cc.shinichi.library): shows one picture full screen in a
// dialog, loaded by Glide, with a close button and, when asked, a download button that saves a copy
// under the device's Pictures/<app name> folder.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showCloseButton = true;
    private boolean showDownButton = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * A local file path or a uri such as file:///android_asset/...
     */
    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    /**
     * In this stub, start() shows the picture in a full-screen Dialog over the given context,
     * whereas the library's start() launches its own preview activity.
     */
    public void start() {
        Context context = this.context;
        String image = this.image;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        if (showDownButton) {
            button(buttons, "下载").setOnClickListener(v -> download(context.getApplicationContext(), image));
        }
        if (showCloseButton) {
            button(buttons, "关闭").setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(root);
        Glide.with(context).load(image).into(imageView);
        dialog.show();
    }

    private static TextView button(LinearLayout parent, String text) {
        TextView button = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        parent.addView(button);
        return button;
    }

    /**
     * Fetches the picture with Glide off the main thread, copies it to Pictures/<app name> and
     * toasts the outcome on the main thread.
     */
    private static void download(Context context, String image) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = save(context, image);
            main.post(() -> Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private static boolean save(Context context, String image) {
        try {
            File source = Glide.with(context).downloadOnly().load(image).submit().get();
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
            folder.mkdirs();
            File target = new File(folder, Uri.parse(image).getLastPathSegment());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            return true;
        } catch (InterruptedException | ExecutionException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
