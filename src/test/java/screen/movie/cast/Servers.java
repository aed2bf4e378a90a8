package screen.movie.cast;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;

import stubs.server.ConfigServer;
import stubs.server.TvServer;

/**
 * Starts the stand-in config server and TV once per JVM, on the 127.0.0.1 ports that the settings
 * (config.baseUrl, dlna.renderers) name.
 */
public final class Servers {
    private static HttpServer config;
    private static TvServer tv;

    private Servers() {
    }

    public static synchronized TvServer start() throws Exception {
        if (tv == null) {
            config = ConfigServer.start(URI.create(System.getProperty("config.baseUrl")).getPort(), "stubs/config-server.json");
            String renderer = System.getProperty("dlna.renderers").split(",")[0];
            tv = TvServer.start(Integer.parseInt(renderer.substring(renderer.indexOf(':') + 1)), "客厅电视");
        }
        return tv;
    }

    public static synchronized void stop() {
        config.stop(0);
        tv.stop();
        tv = null;
    }
}
