/*
 * Checks how BusRepository turns HTTP outcomes into Result values on LiveData: LOADING then
 * SUCCESS, the first message of an error map, a stale token ending the session, and errors for an
 * unreadable body, an empty body and a refused connection. Some tests redirect the app to a local
 * HttpServer by setting bus.api.endpoint and rebuilding the graph.
 */
package com.lanravan.bus.driver

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Result.Status.ERROR
import com.lanravan.bus.driver.data.Result.Status.LOADING
import com.lanravan.bus.driver.data.Result.Status.SUCCESS
import com.lanravan.bus.driver.data.repo.BusRepository
import com.lanravan.bus.driver.ui.login.LoginActivity
import com.lanravan.bus.driver.ui.login.LoginViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** BaseDataSource's answers through the graph's BusRepository. */
class DataSourceTest : AppTest() {

    /** The BusRepository of the graph App builds now, as LoginActivity's view model holds it. */
    private fun repository(): BusRepository {
        // The activity is created only so that LoginViewModel comes from the current graph. The
        // repository is then read from its private field by reflection, so renaming that field
        // breaks every test here.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        val model = ViewModelProvider(activity).get(LoginViewModel::class.java)
        val field = LoginViewModel::class.java.getDeclaredField("repository")
        field.isAccessible = true
        return field.get(model) as BusRepository
    }

    /**
     * Keeps every value emitted from the moment of subscribing and pumps the main looper until
     * done accepts the list.
     */
    private fun <T> LiveData<Result<T>>.values(done: (List<Result<T>>) -> Boolean): List<Result<T>> {
        val seen = mutableListOf<Result<T>>()
        observeForever { seen += it }
        waitUntil { done(seen) }
        return seen
    }

    /**
     * Waits for a value other than LOADING and returns the last one seen; for example, [LOADING,
     * ERROR] gives the ERROR.
     */
    private fun <T> LiveData<Result<T>>.answer(): Result<T> = values { it.isNotEmpty() && it.last().status != LOADING }.last()

    /** Points the app at a server of this test that answers every call with code and body. */
    private fun <T> answerWith(code: Int, body: String?, call: (BusRepository) -> T): T {
        // Port 0 lets the OS choose a free port, which is read back below from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body?.toByteArray() ?: ByteArray(0)
            // A length of -1 tells HttpServer there is no body, as the 204 case needs; bytes is
            // then empty and the write sends nothing.
            exchange.sendResponseHeaders(code, if (body == null) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            System.setProperty("bus.api.endpoint", "http://127.0.0.1:${server.address.port}/api/v1/")
            // The graph is rebuilt after the property changes, so repository() below returns one
            // built for this server.
            App.application.reInject()
            return call(repository())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun successComesAfterLoading() {
        val values = repository().login("driver1", "secret1", "push", "android").values { it.size == 2 }
        assertEquals(listOf(LOADING, SUCCESS), values.map { it.status })
        assertEquals("token-driver1", values[1].data!!.result.token)
    }

    @Test
    fun errorBodyGivesFirstMessageOfErrorMap() {
        val body = """{"status":false,"data":null,"error":{"lat":["The lat is required.","x"],"lng":["y"]},"code":422}"""
        val answer = answerWith(422, body) { it.startTrip(11, 1.0, 2.0).answer() }
        assertEquals(ERROR, answer.status)
        // Only the first message of the first key survives; "x" and the lng message are dropped.
        assertEquals("The lat is required.", answer.message)
    }

    @Test
    fun unauthorizedEndsSessionAndGivesError() {
        // The saved copy carries a token the server rejects, so the segments call fails as
        // unauthenticated.
        App.application.saveUser(signIn().copy(token = "stale"))
        App.application.shared.savePref(Constants.K_LANG, "ar")
        val answer = repository().getSegments().answer()
        assertEquals(ERROR, answer.status)
        assertEquals("Unauthenticated: your session has ended.", answer.message)
        assertNull(App.application.currentUser)
        // Ending the session clears the user but keeps other preferences, such as the language.
        assertEquals("ar", App.application.shared.getPref(Constants.K_LANG, "en"))
    }

    @Test
    fun failuresWithoutErrorMapGiveErrors() {
        // a 500 whose body is no ResultResponse: the JSON failure is caught
        val plain = answerWith(500, "Internal failure") { it.getSegments().answer() }
        assertEquals(ERROR, plain.status)
        assertTrue(plain.message!!.isNotBlank())
        // a success with no body: the code and reason
        val empty = answerWith(204, null) { it.getSegments().answer() }
        assertEquals(ERROR, empty.status)
        assertEquals("204 No Content", empty.message!!.trim())
        // a refused connection
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("bus.api.endpoint", "http://127.0.0.1:$port/api/v1/")
        App.application.reInject()
        val refused = repository().getSegments().answer()
        assertEquals(ERROR, refused.status)
        assertTrue(refused.message!!.isNotBlank())
    }
}
