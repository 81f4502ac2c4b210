/*
 * Drives LoginActivity against the Stubs API: a good login stores the user, sends a push token to
 * the server and opens MainActivity, a wrong password shows the server's message and stores no
 * user, and a stored user skips the form.
 */
package com.lanravan.bus.driver

import com.lanravan.bus.driver.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.Stubs

class LoginTest : AppTest() {

    /**
     * Returns right after the click, before the login answer arrives, so callers wait on the
     * activity themselves.
     */
    private fun submit(name: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.etUserName).setText(name)
        activity.findViewById<android.widget.EditText>(R.id.etPassword).setText(password)
        activity.findViewById<android.view.View>(R.id.btnLogin).performClick()
        return activity
    }

    @Test
    fun loginStoresUserAndOpensMain() {
        val activity = submit("driver1", "secret1")
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Khaled Haddad", App.application.currentUser!!.name)
        // the push token made on the device reached the server
        val driver = Stubs.api.data().getAsJsonArray("drivers")[0].asJsonObject
        assert(driver["push_token"].asString.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val activity = submit("driver1", "nope")
        // The failed login is reported in a snackbar, which exists only after the server answers.
        waitUntil { activity.window.decorView.findViewById<android.widget.TextView>(R.id.snackbar_text) != null }
        val text = activity.window.decorView.findViewById<android.widget.TextView>(R.id.snackbar_text)
        assertEquals("The password is incorrect.", text.text.toString())
        assertNull(App.application.currentUser)
    }

    @Test
    fun storedUserGoesStraightToMain() {
        signIn()
        // No wait is needed: with a stored user, setup alone already starts MainActivity.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
