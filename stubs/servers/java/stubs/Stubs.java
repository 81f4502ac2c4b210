// Launcher of the stand-in servers in stubs/servers (bus company REST API, routing service,
// location feed). start() runs them on 127.0.0.1 on ephemeral ports and points the app's settings
// at them: the system properties bus.api.endpoint, bus.geo.endpoint and bus.feed.url.
// main() does the same for a manual run and prints the settings.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

public final class Stubs {
    public static final String API = "bus.api.endpoint";
    public static final String GEO = "bus.geo.endpoint";
    public static final String FEED = "bus.feed.url";

    public static BusApiStub api;
    public static RoutingStub routing;
    public static LocationFeedStub feed;

    /** Keeps null members, so "data": null is sent as the app's ResultResponse expects it. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Stubs() {
    }

    /**
     * Starts the three servers, the API with the data file named by the property stubs.data
     * (default stubs/servers/data.json, from the working directory), and sets the settings.
     */
    public static synchronized void start() throws Exception {
        if (api != null) return;
        api = new BusApiStub(Paths.get(System.getProperty("stubs.data", "stubs/servers/data.json")));
        api.start();
        routing = new RoutingStub();
        routing.start();
        feed = new LocationFeedStub();
        feed.launch();
        System.setProperty(API, api.endpoint());
        System.setProperty(GEO, routing.endpoint());
        System.setProperty(FEED, feed.url());
    }

    /** Stops the servers and clears the settings, so the app's defaults apply again. */
    public static synchronized void stop() throws InterruptedException {
        if (api == null) return;
        api.stop();
        routing.stop();
        feed.stop(1000);
        api = null;
        routing = null;
        feed = null;
        System.clearProperty(API);
        System.clearProperty(GEO);
        System.clearProperty(FEED);
    }

    public static void main(String[] args) throws Exception {
        start();
        for (String key : new String[] {API, GEO, FEED}) {
            System.out.println("-D" + key + "=" + System.getProperty(key));
        }
        System.out.println("Stand-ins running; Ctrl-C stops them.");
        new CountDownLatch(1).await();
    }

    /** The ResultResponse shape: status, data, error (field to messages) and code. */
    static JsonObject result(boolean status, JsonElement data, String field, String message, int code) {
        JsonObject error = new JsonObject();
        if (field != null) {
            JsonArray messages = new JsonArray();
            messages.add(message);
            error.add(field, messages);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.add("data", data == null ? JsonNull.INSTANCE : data);
        out.add("error", error);
        out.addProperty("code", code);
        return out;
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8",
            GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
