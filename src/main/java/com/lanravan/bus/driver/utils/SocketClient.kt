/*
 * Keeps one WebSocket connection to a fixed URL and passes its text messages and closures to a
 * SocketListener. Construction calls createSocket, which runs in the lifecycle coroutine scope: it
 * builds the socket with a 4000 ms connect timeout and the context from getSSLContext, attaches a
 * listener and connects asynchronously. The listener mostly logs. Text messages go to onMessage,
 * and each move to CLOSED goes to onExpectedClose or onUnExpectedClose depending on
 * closedByCaller, which close() sets before disconnecting. Callers send location updates as JSON
 * through sendMessage and may call reconncet, which waits 5 seconds and rebuilds the socket only
 * when the current one is not CREATED, CONNECTING or OPEN.
 */
package com.lanravan.bus.driver.utils

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.lanravan.bus.driver.data.UpdateLocationRequest
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import javax.net.ssl.SSLContext
import kotlinx.coroutines.launch
import timber.log.Timber

class SocketClient(
    private val context: Context,
    private val url: String,
    private val lifeCicleScope: LifecycleCoroutineScope,
    private val socketListener: SocketListener
) {
    /**
     * Null until the coroutine launched by createSocket runs, and replaced on each createSocket
     * call; while it is null, sendMessage and close do nothing and both state checks return false.
     */
    private var socket: WebSocket? = null
    /**
     * Shared by sendMessage for both the logged JSON and the sent JSON.
     */
    val gson = Gson()

    /** Set by close(), so the CLOSED state that follows is reported as expected. */
    @Volatile
    private var closedByCaller = false

    /**
     * Connecting starts as soon as the object is built, but socket is set only once the launched
     * coroutine runs, so it can still be null right after construction.
     */
    init {
        createSocket()
    }

    /**
     * Installs or updates the Play services security provider when needed, then returns a TLS
     * context set up with the default key managers, trust managers and random source. Any
     * exception is logged and null is returned, and that null is handed to the factory unchanged.
     */
    fun getSSLContext(): SSLContext? {

        try {
            ProviderInstaller.installIfNeeded(context.applicationContext)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, null)
            val sslEngine = sslContext.createSSLEngine()
            sslEngine.enabledProtocols = arrayOf("SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2")
            return sslContext
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }

    }

    /**
     * Each call launches a new coroutine in the lifecycle scope and assigns a freshly created
     * socket to the field, so the coroutine only runs while that scope is active.
     */
    fun createSocket(){
        lifeCicleScope.launch {
            socket = WebSocketFactory()
                .setConnectionTimeout(4000)
                .setSSLContext(getSSLContext())
                .createSocket(url)

            // A failure while adding the listener or starting the connection is reported as an
            // unexpected close, the same callback a CLOSED state not caused by close() produces.
            try {
                socket?.addListener(object : WebSocketListener {
                    // Only string text messages reach the SocketListener; the byte-array, binary
                    // and per-frame callbacks below have empty bodies.
                    override fun onTextMessage(websocket: WebSocket, text: String) {
                        Timber.d(text)
                        socketListener.onMessage(text)
                    }

                    override fun onTextMessage(websocket: WebSocket, data: ByteArray) {
                    }

                    override fun onBinaryMessage(websocket: WebSocket, binary: ByteArray) {
                    }

                    override fun onSendingFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onFrameSent(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onFrameUnsent(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onThreadCreated(
                        websocket: WebSocket,
                        threadType: ThreadType,
                        thread: Thread
                    )
                    {
                        Timber.d("onThreadCreated")

                    }

                    override fun onThreadStarted(
                        websocket: WebSocket,
                        threadType: ThreadType,
                        thread: Thread
                    ) {
                        Timber.d("onThreadStarted")
                    }

                    override fun onThreadStopping(
                        websocket: WebSocket,
                        threadType: ThreadType,
                        thread: Thread
                    ) {
                        Timber.d("onThreadStopping")
                    }

                    // Errors here and in the other error callbacks are only logged and not passed
                    // to the SocketListener.
                    override fun onError(
                        websocket: WebSocket,
                        cause: WebSocketException
                    ) {
                        Timber.d(cause.message)
                    }

                    override fun onFrameError(
                        websocket: WebSocket,
                        cause: WebSocketException,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onMessageError(
                        websocket: WebSocket,
                        cause: WebSocketException,
                        frames: MutableList<WebSocketFrame>
                    ) {
                        Timber.d("onMessageError")
                    }

                    override fun onMessageDecompressionError(
                        websocket: WebSocket,
                        cause: WebSocketException,
                        compressed: ByteArray
                    ) {

                    }

                    override fun onTextMessageError(
                        websocket: WebSocket,
                        cause: WebSocketException,
                        data: ByteArray
                    ) {
                        Timber.d("onTextMessageError")
                    }

                    override fun onSendError(
                        websocket: WebSocket,
                        cause: WebSocketException,
                        frame: WebSocketFrame
                    ) {
                        Timber.d("onSendError")
                    }

                    override fun onUnexpectedError(
                        websocket: WebSocket,
                        cause: WebSocketException
                    ) {
                        Timber.d(cause.message)
                    }

                    override fun handleCallbackError(
                        websocket: WebSocket,
                        cause: Throwable
                    ) {
                        Timber.d(cause.message)
                    }

                    override fun onSendingHandshake(
                        websocket: WebSocket,
                        requestLine: String,
                        headers: MutableList<Array<String>>
                    ) {
                        Timber.d("onSendingHandshake")
                    }

                    // Example: after close(), the disconnect ends in CLOSED with closedByCaller
                    // true, so onExpectedClose runs; if the link drops without a close() call, the
                    // flag is still false and onUnExpectedClose runs.
                    override fun onStateChanged(
                        websocket: WebSocket,
                        newState: WebSocketState
                    ) {
                        Timber.d("onStateChanged = ${newState.name}")
                        // A move to CLOSED after close() is expected; any other is unexpected.
                        if (newState == WebSocketState.CLOSED)
                            if (closedByCaller) socketListener.onExpectedClose()
                            else socketListener.onUnExpectedClose()
                    }

                    override fun onConnected(
                        websocket: WebSocket,
                        headers: MutableMap<String, MutableList<String>>
                    ) {
                        Timber.d("onConnected")

                    }

                    override fun onConnectError(
                        websocket: WebSocket,
                        cause: WebSocketException
                    ) {
                        Timber.d("onConnectError")
                    }

                    override fun onDisconnected(
                        websocket: WebSocket,
                        serverCloseFrame: WebSocketFrame,
                        clientCloseFrame: WebSocketFrame,
                        closedByServer: Boolean
                    ) {
                        Timber.d("onDisconnected")
                    }

                    override fun onContinuationFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onTextFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onBinaryFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onCloseFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onPingFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {
                    }

                    override fun onPongFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {

                    }

                    override fun onFrame(
                        websocket: WebSocket,
                        frame: WebSocketFrame
                    ) {

                    }

                })?.connectAsynchronously()
            } catch (e: Exception) {
                socketListener.onUnExpectedClose()
                Timber.d(e)
                e.printStackTrace()
            }
        }
    }

    fun close() {
        // disconnect() returns before the socket is closed. The later CLOSED state fires
        // onExpectedClose.
        closedByCaller = true
        // The flag is set before disconnect() so that it already holds when the CLOSED state is
        // reported.
        socket?.disconnect()
    }

    /**
     * Serialises the request twice, once for the error-level log and once for the text frame;
     * while socket is null the safe call sends nothing.
     */
    fun sendMessage(updateLocationRequest: UpdateLocationRequest) {
        Timber.e("sending ->${gson.toJson(updateLocationRequest)}")
        socket?.sendText(gson.toJson(updateLocationRequest))
    }

    /**
     * Blocks the calling thread for 5000 ms before calling createSocket. A socket in CREATED,
     * CONNECTING or OPEN state is left alone, so a CLOSED socket is rebuilt after the wait and a
     * CREATED one is not. An interrupted sleep throws InterruptedException to the caller, and
     * createSocket is then skipped.
     */
    @Throws(InterruptedException::class)
    fun reconncet() {
        if (!isSocketConnectOrConnection()) {
            Thread.sleep(5000)
            createSocket()
        }
    }

    /**
     * Counts CREATED as live because the factory's socket stays in that state until the connection
     * attempt moves it on. Returns false while socket is still null.
     */
    fun isSocketConnectOrConnection(): Boolean {
        return socket?.state == WebSocketState.CONNECTING || socket?.state == WebSocketState.OPEN || socket?.state == WebSocketState.CREATED
    }


    /**
     * True only in OPEN; CREATED and CONNECTING return false, unlike isSocketConnectOrConnection.
     */
    fun isSocketConnected(): Boolean {
        return socket?.state == WebSocketState.OPEN
    }

    /**
     * onMessage receives each text message unchanged. onUnExpectedClose covers both a CLOSED state
     * not preceded by close() and a failure while setting up the connection.
     */
    interface SocketListener {
        @Throws(InterruptedException::class)
        fun onUnExpectedClose()
        fun onExpectedClose()
        fun onMessage(msg: String)
    }
}
