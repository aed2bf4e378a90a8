/*
 * Binds ArticleDetailActivity's top bar, ProgressWebView and banner container from a view tree and
 * clears them on unbind. A binding can be unbound only once.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.view.ProgressWebView;
import screen.toup.rebo.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Searching the decor view requires the activity's layout to be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The web view in the layout must be a ProgressWebView, or the typed lookup throws with the
    // field name.
    target.webView = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.webView, "field 'webView'", ProgressWebView.class);
    // bannerView is bound as a ViewGroup to match the field. The second banner container is not
    // bound here; init looks it up with findViewById.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
