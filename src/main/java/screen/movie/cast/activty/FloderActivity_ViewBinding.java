/*
 * Binds FloderActivity's top bar, banner container and list from a view tree and nulls them on
 * unbind, which may be called only once.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

public class FloderActivity_ViewBinding implements Unbinder {
  private FloderActivity target;

  public FloderActivity_ViewBinding(FloderActivity target) {
    // Searches the window's decor view, so the layout must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  public FloderActivity_ViewBinding(FloderActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or its class differs, and names the field in
    // the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FloderActivity target = this.target;
    // Fails on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.bannerView = null;
    target.list = null;
  }
}
