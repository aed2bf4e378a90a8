/*
 * ButterKnife binding that looks up each WriteAccountAcitivty view by id, stores it in the
 * activity's matching field, and clears those fields again on unbind.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

public class WriteAccountAcitivty_ViewBinding implements Unbinder {
  private WriteAccountAcitivty target;

  public WriteAccountAcitivty_ViewBinding(WriteAccountAcitivty target) {
    // Uses the window's decor view as the search root; findRequiredViewAsType fails when a view is
    // absent, so this needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  public WriteAccountAcitivty_ViewBinding(WriteAccountAcitivty target, View source) {
    this.target = target;

    // topbar and bannerView use screen.toup.rebo.R while the other ids use screen.movie.cast.R,
    // matching the activity's annotations; the string names the field in the error if a view is
    // missing or has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.et_title, "field 'title'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.et_password, "field 'password'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.add, "field 'add'", QMUIRadiusImageView2.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WriteAccountAcitivty target = this.target;
    // A second unbind throws because target is nulled on the first call, and the fields are then
    // cleared so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.account = null;
    target.password = null;
    target.add = null;
    target.bannerView = null;
  }
}
