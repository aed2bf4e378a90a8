/*
 * WebView that owns a horizontal ProgressBar child and drives it from the progress callbacks of
 * its own WebChromeClient.
 */
package screen.movie.cast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import screen.movie.cast.util.Utils;

/**
 * WebView with a thin progress bar along its top edge that hides once the page has loaded.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a determinate bar; with max set to 100, the WebView's 0 to
        // 100 progress maps straight onto it.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // WebView.LayoutParams with x and y of 0 pins the bar at the top-left; its height is 3dp
        // converted to pixels.
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 3), 0, 0));
        // Calling setWebChromeClient again from outside would replace this client and stop the bar
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar again, so a new page load brings it back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
