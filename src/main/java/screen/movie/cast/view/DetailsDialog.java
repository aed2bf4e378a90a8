/*
 * Dialog that inflates dialog_details once in its constructor. setFmodel then fills it for one
 * file, writing the labelled name, path, size and modification time into its text views.
 */
package screen.movie.cast.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.quexin.pickmedialib.FileUtils;

import screen.movie.cast.R;
import screen.movie.cast.entity.FileBean;

/**
 * Shows a file's name, path, size and modified time, with a close button.
 */
public class DetailsDialog extends Dialog {

    public DetailsDialog(Activity activity) {
        super(activity);
        // This must come before setContentView, because window features can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_details);
        findViewById(R.id.details_close).setOnClickListener(v -> dismiss());
    }

    public void setFmodel(FileBean model) {
        ((TextView) findViewById(R.id.details_name)).setText("名称：" + model.getName());
        ((TextView) findViewById(R.id.details_path)).setText("路径：" + model.getPath());
        ((TextView) findViewById(R.id.details_size)).setText("大小：" + model.getSize());
        ((TextView) findViewById(R.id.details_time)).setText("修改时间：" + FileUtils.getModifiedTime(model.getPath()));
    }
}
