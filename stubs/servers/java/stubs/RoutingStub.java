// Stand-in for the routing service (GeoApiService, POST route with a RoutingRequest): the route
// runs from src through each dest in the given order, in straight legs; its distance is the
// haversine length of those legs in metres and its duration the time in seconds at a constant
// SPEED_KMH. Answered in the RoutingResponse shape:
// {"routes":[{"geometry":{"type":"LineString","coordinates":[[lng,lat],...]},"distance":m,"duration":s}]}
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RoutingStub {
    /** The stated constant speed of the bus. */
    public static final double SPEED_KMH = 30;
    static final double EARTH_RADIUS_M = 6_371_008.8;

    private final HttpServer server;

    public RoutingStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(2));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The value for bus.geo.endpoint, with the trailing slash Retrofit needs. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/route") || !exchange.getRequestMethod().equals("POST")) {
            Stubs.sendJson(exchange, 404, Stubs.result(false, null, "path", "Only POST /route is served.", 404));
            return;
        }
        JsonObject request;
        List<double[]> points = new ArrayList<>();
        try {
            request = JsonParser.parseString(Stubs.body(exchange)).getAsJsonObject();
            points.add(lngLat(request.get("src")));
            for (JsonElement dest : request.getAsJsonArray("dest")) points.add(lngLat(dest));
        } catch (RuntimeException e) {
            Stubs.sendJson(exchange, 400, Stubs.result(false, null, "request",
                "Expected {src:{coordinates:[lng,lat]}, dest:[...], key}: " + e, 400));
            return;
        }
        if (!request.has("key") || request.get("key").isJsonNull() || request.get("key").getAsString().isEmpty()) {
            Stubs.sendJson(exchange, 403, Stubs.result(false, null, "key", "A key is required.", 403));
            return;
        }
        if (points.size() < 2) {
            Stubs.sendJson(exchange, 400, Stubs.result(false, null, "dest", "At least one dest is required.", 400));
            return;
        }
        JsonArray coordinates = new JsonArray();
        double distance = 0;
        for (int i = 0; i < points.size(); i++) {
            JsonArray pair = new JsonArray();
            pair.add(points.get(i)[0]);
            pair.add(points.get(i)[1]);
            coordinates.add(pair);
            if (i > 0) distance += haversine(points.get(i - 1), points.get(i));
        }
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "LineString");
        geometry.add("coordinates", coordinates);
        JsonObject route = new JsonObject();
        route.add("geometry", geometry);
        // Whole metres and seconds, so the numbers read as Int or Double alike.
        route.addProperty("distance", Math.round(distance));
        route.addProperty("duration", Math.round(distance / (SPEED_KMH / 3.6)));
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject response = new JsonObject();
        response.add("routes", routes);
        Stubs.sendJson(exchange, 200, response);
    }

    /** A Point's coordinates, [lng, lat]. */
    private static double[] lngLat(JsonElement point) {
        JsonArray c = point.getAsJsonObject().getAsJsonArray("coordinates");
        return new double[] {c.get(0).getAsDouble(), c.get(1).getAsDouble()};
    }

    /** Great-circle distance in metres between two [lng, lat] points. */
    static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
