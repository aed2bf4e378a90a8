/*
 * Shows one of three bundled HTML documents (privacy policy, purchase notice or user agreement) in
 * a WebView under a top bar, picking the page from an int extra. Callers go through showRule,
 * which puts that int in the starting Intent; init reads it back, sets the title and loads the
 * matching asset file. Once a page finishes loading, the WebViewClient calls two JavaScript
 * functions in it to write the company and app names into the text. The views come from the layout
 * returned by getContentViewId.
 */
package screen.movie.cast.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.movie.cast.R;
import screen.movie.cast.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    public static final int VIPRULE = 2;

    @BindView(screen.toup.rebo.R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Any context can call this; the type travels under the "type" key that init reads back.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {

        // A missing extra falls back to 0, so the privacy policy is shown by default.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be on, or the evaluateJavascript calls made after load would do
        // nothing.
        webSettings.setJavaScriptEnabled(true);

        // The client is installed before loadUrl below, so the first page load already reaches
        // onPageFinished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Fill the company and app names into the loaded page
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            }
        });


        // Only 0 and 2 are matched. Every other value, including ShowUserAgreement (1) and unknown
        // numbers such as 5, opens the user agreement.
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == VIPRULE) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }
}
