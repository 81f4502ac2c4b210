// Stand-in for the location feed (SocketClient on User.locationFeed): a websocket server at
// /update-location/feed?id=CHANNEL that keeps, per channel, the UpdateLocationRequest JSON text
// frames it receives, so a run can read what arrived. org.java-websocket does the protocol; it is
// plain ws on 127.0.0.1 (the app's http:// feed URL becomes ws:// in its client).
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class LocationFeedStub extends WebSocketServer {
    public static final String PATH = "/update-location/feed";

    /** Frames by channel; guarded by itself. */
    private final Map<String, List<JsonObject>> frames = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public LocationFeedStub() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts the server and waits until its port is bound. */
    public void launch() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("feed did not start");
    }

    /** The value for bus.feed.url; User.locationFeed appends PATH and ?id=CHANNEL. */
    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The frames received on a channel so far, oldest first (a copy). */
    public List<JsonObject> received(String channel) {
        synchronized (frames) {
            return new ArrayList<>(frames.getOrDefault(channel, new ArrayList<>()));
        }
    }

    /** Waits up to timeoutMs for at least count frames on channel; returns what arrived. */
    public List<JsonObject> await(String channel, int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (frames) {
            while (received(channel).size() < count && System.currentTimeMillis() < end) {
                frames.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return received(channel);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String channel = null;
        if (PATH.equals(uri.getPath()) && uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith("id=")) channel = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            }
        }
        if (channel == null || channel.isEmpty()) {
            conn.close(CloseFrame.POLICY_VALIDATION, "Expected " + PATH + "?id=CHANNEL");
            return;
        }
        conn.setAttachment(channel);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String channel = conn.getAttachment();
        if (channel == null) return;
        JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
        synchronized (frames) {
            frames.computeIfAbsent(channel, key -> new ArrayList<>()).add(frame);
            frames.notifyAll();
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("location feed: " + ex);
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
