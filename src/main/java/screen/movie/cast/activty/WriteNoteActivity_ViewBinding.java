/*
 * ButterKnife binding that finds each WriteNoteActivity view by id, stores it in the matching
 * activity field, and nulls those fields on unbind.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

public class WriteNoteActivity_ViewBinding implements Unbinder {
  private WriteNoteActivity target;

  public WriteNoteActivity_ViewBinding(WriteNoteActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WriteNoteActivity_ViewBinding(WriteNoteActivity target, View source) {
    this.target = target;

    // topbar and bannerView come from screen.toup.rebo.R and the rest from screen.movie.cast.R, as
    // in the activity; the string names the field in the error when a view is missing or of
    // another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.et_content, "field 'et_content'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.add, "field 'add'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteNoteActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.et_title = null;
    target.et_content = null;
    target.add = null;
    target.bannerView = null;
    target.tv_time = null;
  }
}
