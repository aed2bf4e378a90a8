/*
 * Connects SettingFragment to its layout for ButterKnife. The constructor fills the fields through
 * typed lookups and keeps each clicked view in a field, and unbind releases them once.
 */
package screen.movie.cast.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

/**
 * Binds three fields and routes the feedback, policy, layoutPrivacy and qib_user_notice clicks to
 * viewClick. A missing id makes the constructor throw.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The four View fields hold the click targets so unbind can detach their listeners.
   */
  private View view7f0a00ac;

  private View view7f0a01fc;

  private View view7f0a00cf;

  private View view7f0a0226;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // topBar and bannerView are fields only; qib_user_notice is both a field and a click target,
    // so one lookup feeds castView and the listener.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, screen.movie.cast.R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view7f0a0226 = view;
    // The debouncing listener drops clicks that come before it re-enables itself on the main
    // thread, so a quick double tap on the notice toggle flips it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.feedback, "method 'viewClick'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.policy, "method 'viewClick'");
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.layoutPrivacy, "method 'viewClick'");
    view7f0a00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.bannerView = null;
    target.qib_user_notice = null;

    // Removing the listeners stops the views from calling viewClick on a fragment whose fields are
    // now null.
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a0226.setOnClickListener(null);
    view7f0a0226 = null;
  }
}
