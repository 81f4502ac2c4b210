package com.lanravan.bus.driver

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.lanravan.bus.driver.ui.dialog.MessageDialog
import com.lanravan.bus.driver.ui.login.LoginActivity
import com.lanravan.bus.driver.utils.FirebaseMessagingSer
import com.lanravan.bus.driver.utils.PopupUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Session ended: a 401 from the API, or a push, signs the driver out through a dialog. */
class SessionTest : AppTest() {

    /** The app keeps its one session dialog in a static; one left up by an earlier test would block this one. */
    @Before
    fun forgetEarlierDialog() {
        PopupUtils.tokenExdialog = null
    }

    private fun openMain(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun push(type: String) = RemoteMessage.Builder("driver@push")
        .addData("data", "{\"type\":\"$type\"}").addData("title", "Signed in on another phone").build()

    private fun notifications() =
        shadowOf(App.application.getSystemService(NotificationManager::class.java)).allNotifications

    /** The session-ended dialog is up over activity, and its button leads to the login screen. */
    private fun dialogLeadsToLogin(activity: Activity) {
        waitUntil { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.session_ended),
            dialog.findViewById<TextView>(R.id.tvDilaogTitle).text.toString())
        dialog.findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assert(activity.isFinishing)
    }

    @Test
    fun unauthorisedAnswerEndsSession() {
        // a stored user whose token the server no longer knows
        App.application.saveUser(signIn().copy(token = "token-revoked"))
        val activity = openMain()
        waitUntil { App.application.currentUser == null }
        dialogLeadsToLogin(activity)
    }

    @Test
    fun sessionEndedPushNotifiesAndEndsSession() {
        signIn()
        val activity = openMain()
        Robolectric.buildService(FirebaseMessagingSer::class.java).create().get().onMessageReceived(push("session-ended"))
        assertEquals("Signed in on another phone", notifications().single().extras.getString(Notification.EXTRA_TEXT))
        assertNull(App.application.currentUser)
        dialogLeadsToLogin(activity)
    }

    @Test
    fun otherPushesLeaveSession() {
        signIn()
        Robolectric.buildService(FirebaseMessagingSer::class.java).create().get().onMessageReceived(push("trip-started"))
        assertNotNull(App.application.currentUser)
        assertEquals(0, notifications().size)
    }
}
