/*
 * Binds the top bar, the note grid and the banner container of NoteActivity by id. The
 * one-argument constructor searches under the window's decor view, and unbind nulls all three
 * fields. The ids come from screen.toup.rebo.R, matching the BindView ids in NoteActivity.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(NoteActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // Each lookup is required, so a missing id or a wrong view type stops binding with a message
    // naming the field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.bannerView = null;
  }
}
