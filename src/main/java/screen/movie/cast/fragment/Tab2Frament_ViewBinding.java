/*
 * Connects Tab2Frament to its layout. It finds the list and assigns it to the fragment, then gives
 * each of the seven buttons a debouncing click listener that forwards to target.onClick. Each
 * button is kept in its own field so unbind can detach its listener. unbind may run only once; a
 * second call throws because target is already null.
 */
package screen.movie.cast.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import screen.toup.rebo.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private Tab2Frament target;

  private View plusView;

  private View fileView;

  private View videoView;

  private View photoView;

  private View audioView;

  private View controlKtView;

  private View controlTvView;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.plus, "method 'onClick'");
    plusView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick, so a
    // quick double tap does not store a view and request an ad twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_file, "method 'onClick'");
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_video, "method 'onClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_photo, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_audio, "method 'onClick'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_control_kt, "method 'onClick'");
    controlKtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.iv_control_tv, "method 'onClick'");
    controlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails the null check above.
    this.target = null;

    target.list = null;

    // Removing each listener drops the view's reference to the fragment held through these
    // anonymous classes.
    plusView.setOnClickListener(null);
    plusView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    controlKtView.setOnClickListener(null);
    controlKtView = null;
    controlTvView.setOnClickListener(null);
    controlTvView = null;
  }
}
