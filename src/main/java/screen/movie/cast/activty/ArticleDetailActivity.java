/*
 * Shows one article whose HTML body comes from a DataModel passed in the intent. showDetail puts
 * the model under the "model" key, and init reads it back and titles the top bar. init then calls
 * getArticle, which rewrites the HTML with Jsoup on a background thread and loads the result into
 * the web view on the UI thread. Two banners are shown alongside.
 */
package screen.movie.cast.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import screen.movie.cast.ad.AdActivity;
import screen.movie.cast.entity.DataModel;
import screen.movie.cast.view.ProgressWebView;
import screen.toup.rebo.R;

//文章详情
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(screen.movie.cast.R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The DataModel travels as a Serializable extra, and init casts it back from the same key.
     */
    public static void showDetail(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return screen.movie.cast.R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // The intent must carry the "model" extra put there by showDetail, because init uses the
        // model without a null check.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        getArticle(model.getContent());
        showSecondPageAd_TwoBanner(bannerView, findViewById(screen.movie.cast.R.id.bannerView2));
    }

    /**
     * Parsing runs on a plain background thread. Only the finished string is handed back through
     * topBar.post, because the WebView and the loading indicator are touched on the main thread.
     */
    private void getArticle(final String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document document = Jsoup.parse(content);
                Elements imgs = document.getElementsByTag("img");
                Iterator<Element> imgIterator = imgs.iterator();
                while (imgIterator.hasNext()) {
                    Element imgElement = imgIterator.next();
                    // Removing inline style and forcing width 100% with auto height makes each
                    // image fit the web view width while keeping its aspect ratio.
                    imgElement.removeAttr("style");
                    imgElement.attr("width", "100%").attr("height", "auto");
                }
                Elements a = document.getElementsByTag("a");
                Iterator<Element> aIterator = a.iterator();
                while (aIterator.hasNext()) {
                    Element aElement = aIterator.next();
                    // Dropping href keeps the link text but leaves nothing to navigate to.
                    aElement.removeAttr("href");
                }
                Elements replyReadElements = document.getElementsByClass("reply-read");
                if (replyReadElements != null) {
                    // Removes every element with class reply-read. When none match, the collection
                    // is empty and remove does nothing.
                    replyReadElements.remove();
                }
                String html = document.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative links and image paths in the content are
                        // not resolved against any site.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }
}
