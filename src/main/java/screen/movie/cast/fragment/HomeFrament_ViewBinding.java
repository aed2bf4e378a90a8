/*
 * Wires HomeFrament to its layout for ButterKnife. The constructor looks up each required view by
 * id, assigns the five view fields, and gives eight views a DebouncingOnClickListener that
 * forwards to target.onClick. A required view missing from source makes the lookup throw. unbind
 * undoes this once: it drops the target, nulls the fields and detaches every listener, and a
 * second call throws IllegalStateException.
 */
package screen.movie.cast.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import screen.toup.rebo.R;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  /**
   * The eight View fields hold the views that received click listeners so unbind can detach each
   * one.
   */
  private View view7f0a01ba;

  private View view7f0a01be;

  private View view7f0a01a5;

  private View view7f0a01a8;

  private View view7f0a00dd;

  private View view7f0a00d3;

  private View view7f0a00f9;

  private View view7f0a0218;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // list and rv are only looked up and cast; they get no click listener.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // cl_ly, del and qib_lb are both fields and click targets, so one lookup feeds castView and
    // the listener.
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.cl_ly, "field 'cl_ly' and method 'onClick'");
    target.cl_ly = Utils.castView(view, screen.movie.cast.R.id.cl_ly, "field 'cl_ly'", ConstraintLayout.class);
    view7f0a00f9 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, screen.movie.cast.R.id.del, "field 'del'", ImageView.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.qib_lb, "field 'qib_lb' and method 'onClick'");
    target.qib_lb = Utils.castView(view, screen.movie.cast.R.id.qib_lb, "field 'qib_lb'", QMUIAlphaImageButton.class);
    view7f0a0218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are click targets only and have no field on the fragment.
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_photo, "method 'onClick'");
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_video, "method 'onClick'");
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_audio, "method 'onClick'");
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_file, "method 'onClick'");
    view7f0a01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.connect, "method 'onClick'");
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // Clearing target first means any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.rv = null;
    target.cl_ly = null;
    target.del = null;
    target.qib_lb = null;

    // Removing the listeners stops the views from calling onClick on a fragment whose view fields
    // are now null.
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a01ba.setOnClickListener(null);
    view7f0a01ba = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
