/*
 * Binds the six views of a ShowNoteActivity: the top bar, time, title, image, content and banner
 * container. unbind clears all six fields.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

public class ShowNoteActivity_ViewBinding implements Unbinder {
  private ShowNoteActivity target;

  public ShowNoteActivity_ViewBinding(ShowNoteActivity target) {
    // Without an explicit root, the decor view is searched, which needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ShowNoteActivity_ViewBinding(ShowNoteActivity target, View source) {
    this.target = target;

    // topbar and bannerView are looked up through screen.toup.rebo.R, and the other four views
    // through screen.movie.cast.R, matching the ids the activity's annotations use.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.time = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    // findRequiredViewAsType fails if a view is missing or has a different type, naming the field
    // in the error text.
    target.content = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.content, "field 'content'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShowNoteActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.time = null;
    target.title = null;
    target.img = null;
    target.content = null;
    target.bannerView = null;
  }
}
