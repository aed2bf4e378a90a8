package screen.movie.cast.util;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import screen.movie.cast.entity.ApiConfig;

/**
 * Sets up RxHttp's OkHttpClient and its domain, the config server's base URL (the system property
 * config.baseUrl, ApiConfig.baseUrl when unset).
 */
public class RxHttpManager {

    public static void init(Application app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, System.getProperty("config.baseUrl", ApiConfig.baseUrl));
    }
}
