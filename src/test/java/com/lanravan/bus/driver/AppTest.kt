package com.lanravan.bus.driver

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanravan.bus.driver.data.User
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Stubs

/** Runs each test against fresh stand-in servers, with App made from the manifest. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startStubs() {
        Stubs.stop()
        Stubs.start()
    }

    @After
    fun stopStubs() {
        Stubs.stop()
    }

    /** Runs the main looper until cond holds; background work (network, IO) goes on meanwhile. */
    fun waitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Logs in at the stand-in API as the app does and stores the user, as a past login would. */
    fun signIn(name: String = "driver1", password: String = "secret1"): User {
        val body = FormBody.Builder().add("user_name", name).add("password", password).build()
        val request = Request.Builder().url(Stubs.api.endpoint() + "driver/login").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            val data = Gson().fromJson(it.body!!.string(), JsonObject::class.java)["data"]
            val user = Gson().fromJson(data, User::class.java)
            App.application.saveUser(user)
            return user
        }
    }
}
