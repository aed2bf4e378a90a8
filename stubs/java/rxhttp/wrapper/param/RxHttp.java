// Stand-in replacement for RxHttp (rxhttp.wrapper.param.RxHttp, the class RxHttp's annotation
// processor generates): postForm(url).add(key, value).asClass(Class) posts the form with OkHttp on
// an io scheduler and emits the reply parsed by Gson. Relative URLs are taken against the domain
// given to init().
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {
    private static OkHttpClient sClient;
    private static String sDomain;

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient client, String domain) {
        sClient = client;
        sDomain = domain;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(fullUrl()).post(form.build()).build();
            try (Response response = sClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + request.url());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String fullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return sDomain.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
    }
}
