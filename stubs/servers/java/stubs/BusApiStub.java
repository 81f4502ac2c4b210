// Stand-in for the bus company's REST API (BusApiService, base path /api/v1/): driver login,
// today's segments, itineraries, trip start and finish, and attendance. Its drivers, segments
// with children and parents, trips and attendance are loaded from stubs/servers/data.json and
// kept in memory; every answer is worked out from them and from the request, in the
// ResultResponse shape (status, data, error as field to messages, code).
// A refusal the screens show (wrong password, a second running trip, a bad field) is an HTTP 200
// with status false and the message in error; an unknown or missing Bearer token is an HTTP 401.
// It also serves the schools' logos (a solid square in the school's colour) under /files/.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class BusApiStub {
    public static final String BASE = "/api/v1/";
    /** status_text of each PassengerStatus code 0..7. */
    static final String[] STATUS_TEXT = {"Not Collected", "Collected", "Dropped", "Absent",
        "Un Absent", "Driver Arrived", "Driver Moved", "Child Not Found"};
    // SegmentStatus and TripStatus codes, as the app's enums give them.
    static final int SEGMENT_NOT_WORK = 0, SEGMENT_STARTED = 2, TRIP_STARTED = 0, TRIP_FINISHED = 1;
    private static final Pattern TRIP_CALL =
        Pattern.compile("POST driver/trip/(start|finish|attend-action)/(\\d+)");

    private final JsonObject db;
    private final HttpServer server;
    private int lastTripId;
    private int lastAttendId;

    /** A refusal, answered as a ResultResponse with status false and one error field. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final int code;
        final String field;

        Refusal(int http, int code, String field, String message) {
            super(message);
            this.http = http;
            this.code = code;
            this.field = field;
        }
    }

    public BusApiStub(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement segment : db.getAsJsonArray("segments")) {
            JsonElement trip = segment.getAsJsonObject().get("trip");
            if (trip != null && !trip.isJsonNull()) lastTripId = Math.max(lastTripId, id(trip));
            for (JsonElement attend : segment.getAsJsonObject().getAsJsonArray("attend")) {
                lastAttendId = Math.max(lastAttendId, id(attend));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for bus.api.endpoint, with the trailing slash Retrofit needs. */
    public String endpoint() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    /** The live state (drivers, segments with their trip and attend); synchronize on it to read. */
    public JsonObject data() {
        return db;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            serveLogo(exchange, path);
            return;
        }
        try {
            JsonElement data;
            synchronized (db) {
                data = dispatch(exchange, path);
            }
            Stubs.sendJson(exchange, 200, Stubs.result(true, data, null, null, 200));
        } catch (Refusal r) {
            Stubs.sendJson(exchange, r.http, Stubs.result(false, null, r.field, r.getMessage(), r.code));
        } catch (RuntimeException e) {
            System.err.println("bus api: " + exchange.getRequestURI() + ": " + e);
            Stubs.sendJson(exchange, 400, Stubs.result(false, null, "request", e.toString(), 400));
        }
    }

    private JsonElement dispatch(HttpExchange exchange, String path) throws IOException {
        String call = exchange.getRequestMethod() + " "
            + (path.startsWith(BASE) ? path.substring(BASE.length()) : path);
        if (call.equals("POST driver/login")) return login(form(exchange));
        JsonObject driver = authenticate(exchange);
        if (call.equals("GET driver/segments")) return segments(driver);
        if (call.equals("GET driver/itineraries")) return itineraries(driver);
        Matcher m = TRIP_CALL.matcher(call);
        if (!m.matches()) throw new Refusal(404, 404, "path", "No such call: " + call);
        JsonObject segment = byId("segments", Integer.parseInt(m.group(2)));
        if (segment == null || id(segment.get("driver_id")) != id(driver)) {
            throw new Refusal(404, 404, "segment_id", "No segment " + m.group(2) + " for this driver.");
        }
        switch (m.group(1)) {
            case "start":
                return startTrip(driver, segment, form(exchange));
            case "finish":
                return finishTrip(segment, form(exchange));
            default:
                return attend(segment, JsonParser.parseString(Stubs.body(exchange)).getAsJsonObject());
        }
    }

    private JsonObject authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        for (JsonElement driver : db.getAsJsonArray("drivers")) {
            if (!token.isEmpty() && token.equals(str(driver, "token"))) return driver.getAsJsonObject();
        }
        throw new Refusal(401, 401, "token", "Unauthenticated: your session has ended.");
    }

    private JsonElement login(Map<String, String> form) {
        String userName = required(form, "user_name");
        String password = required(form, "password");
        JsonObject driver = null;
        for (JsonElement d : db.getAsJsonArray("drivers")) {
            if (userName.equals(str(d, "user_name"))) driver = d.getAsJsonObject();
        }
        if (driver == null) throw new Refusal(200, 422, "user_name", "No driver has the user name " + userName + ".");
        if (!password.equals(str(driver, "password"))) {
            throw new Refusal(200, 422, "password", "The password is incorrect.");
        }
        if (str(driver, "token") == null) driver.addProperty("token", UUID.randomUUID().toString());
        for (String key : new String[] {"push_token", "push_token_type", "lang"}) {
            driver.addProperty(key, form.get(key));
        }
        JsonObject user = new JsonObject();
        for (String key : new String[] {"id", "name", "mobile", "image", "token", "channel"}) {
            user.add(key, driver.get(key));
        }
        JsonObject school = byId("schools", id(driver.get("school_id")));
        JsonObject shownSchool = new JsonObject();
        shownSchool.add("id", school.get("id"));
        shownSchool.add("name", school.get("name"));
        shownSchool.addProperty("logo", url(str(school, "logo")));
        user.add("school", shownSchool);
        return user;
    }

    private JsonArray segments(JsonObject driver) {
        JsonArray out = new JsonArray();
        for (JsonElement segment : db.getAsJsonArray("segments")) {
            if (id(segment.getAsJsonObject().get("driver_id")) == id(driver)) {
                out.add(view(segment.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A segment as Segments reads it: bus, itinerary and children (with clients) filled in. */
    private JsonObject view(JsonObject segment) {
        JsonObject out = segment.deepCopy();
        out.remove("driver_id");
        out.add("bus", byId("buses", id(out.remove("bus_id"))));
        out.add("itinerary", byId("itineraries", id(out.remove("itinerary_id"))));
        JsonArray children = new JsonArray();
        for (JsonElement seat : segment.getAsJsonArray("children")) {
            JsonObject child = byId("children", id(seat)).deepCopy();
            int status = seat.getAsJsonObject().get("status").getAsInt();
            child.addProperty("status", status);
            child.addProperty("status_text", STATUS_TEXT[status]);
            child.addProperty("image", url(str(child, "image")));
            JsonArray clients = new JsonArray();
            for (JsonElement parent : child.getAsJsonArray("parents")) {
                clients.add(byId("parents", parent.getAsInt()));
            }
            child.remove("parents");
            child.add("clients", clients);
            children.add(child);
        }
        out.add("children", children);
        return out;
    }

    /** A list of Faq, each a list of Itineraries: one, the driver's segments' itineraries. */
    private JsonArray itineraries(JsonObject driver) {
        JsonArray list = new JsonArray();
        for (JsonElement segment : db.getAsJsonArray("segments")) {
            JsonObject s = segment.getAsJsonObject();
            JsonObject itinerary = byId("itineraries", id(s.get("itinerary_id")));
            if (id(s.get("driver_id")) == id(driver) && !list.contains(itinerary)) list.add(itinerary);
        }
        JsonArray faqs = new JsonArray();
        faqs.add(list);
        return faqs;
    }

    private JsonObject startTrip(JsonObject driver, JsonObject segment, Map<String, String> form) {
        double lat = number(form, "lat");
        double lng = number(form, "lng");
        for (JsonElement other : db.getAsJsonArray("segments")) {
            JsonObject s = other.getAsJsonObject();
            if (id(s.get("driver_id")) == id(driver) && running(s)) {
                throw new Refusal(200, 409, "trip",
                    "The trip of " + str(s, "origin") + " - " + str(s, "destination") + " is still running.");
            }
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("id", ++lastTripId);
        trip.addProperty("departure_time", now("HH:mm:ss"));
        trip.add("arrived_time", JsonNull.INSTANCE);
        trip.addProperty("start_lat", lat);
        trip.addProperty("start_lng", lng);
        trip.addProperty("end_lat", 0.0);
        trip.addProperty("end_lng", 0.0);
        trip.addProperty("status", TRIP_STARTED);
        trip.addProperty("channel", str(driver, "channel") + "-trip-" + lastTripId);
        segment.add("trip", trip);
        segment.addProperty("status", SEGMENT_STARTED);
        return trip;
    }

    private JsonObject finishTrip(JsonObject segment, Map<String, String> form) {
        double lat = number(form, "lat");
        double lng = number(form, "lng");
        if (!running(segment)) throw new Refusal(200, 409, "trip", "This segment has no running trip.");
        JsonObject trip = segment.getAsJsonObject("trip");
        trip.addProperty("arrived_time", now("HH:mm:ss"));
        trip.addProperty("end_lat", lat);
        trip.addProperty("end_lng", lng);
        trip.addProperty("status", TRIP_FINISHED);
        segment.addProperty("status", SEGMENT_NOT_WORK);
        return summary(segment);
    }

    /** Records each child's new status (AttentRequest) against the running trip, if any. */
    private JsonObject attend(JsonObject segment, JsonObject request) {
        JsonElement items = request.get("children");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Refusal(200, 422, "children", "The children field is required.");
        }
        for (String key : new String[] {"lat", "lng"}) {
            if (!request.has(key) || request.get(key).isJsonNull()) {
                throw new Refusal(200, 422, key, "The " + key + " field is required.");
            }
        }
        JsonObject[] seats = new JsonObject[items.getAsJsonArray().size()];
        for (int i = 0; i < seats.length; i++) {
            JsonObject item = items.getAsJsonArray().get(i).getAsJsonObject();
            for (JsonElement seat : segment.getAsJsonArray("children")) {
                if (id(seat) == id(item)) seats[i] = seat.getAsJsonObject();
            }
            if (seats[i] == null) {
                throw new Refusal(200, 422, "children." + i + ".id", "Child " + id(item) + " is not on this segment.");
            }
            int status = item.get("status").getAsInt();
            if (status < 0 || status >= STATUS_TEXT.length) {
                throw new Refusal(200, 422, "children." + i + ".status", "Unknown status " + status + ".");
            }
        }
        int tripId = running(segment) ? id(segment.get("trip")) : 0;
        for (int i = 0; i < seats.length; i++) {
            JsonObject item = items.getAsJsonArray().get(i).getAsJsonObject();
            int status = item.get("status").getAsInt();
            seats[i].addProperty("status", status);
            JsonObject record = new JsonObject();
            record.addProperty("id", ++lastAttendId);
            record.addProperty("child_id", id(item));
            record.addProperty("trip_id", tripId);
            record.add("lat", request.get("lat"));
            record.add("lng", request.get("lng"));
            record.addProperty("date", now("yyyy-MM-dd HH:mm:ss"));
            record.addProperty("status", status);
            record.addProperty("status_text", STATUS_TEXT[status]);
            record.addProperty("reason", str(item, "reason") == null ? "" : str(item, "reason"));
            segment.getAsJsonArray("attend").add(record);
        }
        return summary(segment);
    }

    /** The segment's children by status: status_text to the children's names. */
    private JsonObject summary(JsonObject segment) {
        JsonObject out = new JsonObject();
        for (JsonElement seat : segment.getAsJsonArray("children")) {
            String text = STATUS_TEXT[seat.getAsJsonObject().get("status").getAsInt()];
            if (!out.has(text)) out.add(text, new JsonArray());
            out.getAsJsonArray(text).add(str(byId("children", id(seat)), "name"));
        }
        return out;
    }

    private void serveLogo(HttpExchange exchange, String path) throws IOException {
        for (JsonElement school : db.getAsJsonArray("schools")) {
            if (path.equals("/" + str(school, "logo")) && str(school, "color") != null) {
                int rgb = Integer.parseInt(str(school, "color").substring(1), 16);
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < 96 * 96; i++) image.setRGB(i % 96, i / 96, rgb);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                Stubs.send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        Stubs.send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }

    private boolean running(JsonObject segment) {
        JsonElement trip = segment.get("trip");
        return trip != null && trip.isJsonObject() && trip.getAsJsonObject().get("status").getAsInt() == TRIP_STARTED;
    }

    /** A path of data.json made absolute on this server; URLs and empty strings stay as they are. */
    private String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : "http://127.0.0.1:" + port() + "/" + path;
    }

    private JsonObject byId(String table, int id) {
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (id(row) == id) return row.getAsJsonObject();
        }
        return null;
    }

    private static int id(JsonElement e) {
        return e.isJsonObject() ? e.getAsJsonObject().get("id").getAsInt() : e.getAsInt();
    }

    private static String str(JsonElement e, String key) {
        JsonElement value = e.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String required(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(200, 422, key, "The " + key.replace('_', ' ') + " field is required.");
        }
        return value.trim();
    }

    private static double number(Map<String, String> form, String key) {
        try {
            return Double.parseDouble(required(form, key));
        } catch (NumberFormatException e) {
            throw new Refusal(200, 422, key, "The " + key + " must be a number.");
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : Stubs.body(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
