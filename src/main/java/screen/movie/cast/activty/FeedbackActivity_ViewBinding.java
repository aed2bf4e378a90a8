/*
 * Binds FeedbackActivity's top bar and text box and wires the submit button to onViewClick. The
 * button view is kept in a field so unbind can detach its listener as well as null the bound
 * fields.
 */
package screen.movie.cast.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.toup.rebo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the submit button so unbind can remove the click listener set on it. It is null after
   * unbind.
   */
  private View view7f080067;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, screen.movie.cast.R.id.etContent, "field 'etContent'", EditText.class);
    // findRequiredView only checks that the id exists, and its message names the method it feeds.
    view = Utils.findRequiredView(source, screen.movie.cast.R.id.btnSubmit, "method 'onViewClick'");
    view7f080067 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;

    // Removing the listener drops the anonymous class's reference to target along with the button
    // field.
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
