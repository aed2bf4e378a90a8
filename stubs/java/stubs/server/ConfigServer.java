// Stand-in for the app maker's config server: answers POST /m/api/queryConfigByKey on 127.0.0.1
// from a JSON data file (key -> {closeAd, vacation, obj}), as the app's AdConfigModel reads it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {

    public static final String BASE_PATH = "/m/";

    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH + "api/queryConfigByKey", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String key = formValue(body, "key");
            JsonObject reply;
            try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
                JsonElement entry = key == null ? null : JsonParser.parseReader(reader).getAsJsonObject().get(key);
                if (entry != null) {
                    reply = entry.getAsJsonObject().deepCopy();
                    reply.addProperty("code", 200);
                } else {
                    reply = new JsonObject();
                    reply.addProperty("code", 404);
                    reply.addProperty("closeAd", 0);
                    reply.addProperty("vacation", 0);
                }
            }
            System.out.println("ConfigServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " key=" + key + " -> " + reply.get("code"));
            byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return server;
    }

    private static String formValue(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH);
    }
}
