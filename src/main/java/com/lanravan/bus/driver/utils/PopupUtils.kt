/*
 * Shows feedback on whatever activity App.currentActivity holds: error snackbars and a
 * session-ended dialog that appears only once at a time. One Snackbar reference is kept in the
 * companion, so each new message dismisses the one before it. tokenExpired first removes the
 * stored user, then shows a dialog on the UI thread whose positive button opens LoginActivity and
 * closes the task's activities.
 */
package com.lanravan.bus.driver.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.ui.dialog.MessageDialog
import com.lanravan.bus.driver.ui.login.LoginActivity
import com.google.android.material.snackbar.Snackbar

class PopupUtils {

    companion object {
        private var snackBar: Snackbar? = null
        /**
         * With no current activity the call does nothing, so errors raised while no screen is in
         * front are dropped.
         */
        fun showError(status: Boolean, msg: String?) {
            if (App.currentActivity != null) {
                // Errors are always shown with the error colour
                showSnackbar(false, msg, App.currentActivity!!)
            }
        }

        private fun showSnackbar(status: Boolean, msg: String?, context: Activity) {
            try {

                // Dismissing the previous snackbar keeps at most one on screen before the shared
                // field is overwritten.
                snackBar?.dismiss()
                // A null msg makes msg!! throw; the catch below logs the error and nothing is
                // shown.
                snackBar = Snackbar.make(context.window?.decorView!!.rootView, msg!!, Snackbar.LENGTH_LONG)
                snackBar?.view?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (status) R.color.colorAccent else R.color.color_red
                    )
                )
                // snackbar_text is the Material library's id for the message TextView inside the
                // snackbar layout.
                val textView =
                    snackBar?.view?.findViewById<TextView>(R.id.snackbar_text)
                textView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )

                snackBar?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Kept so a repeated session-end signal can tell whether a dialog is already on screen.
         */
        internal var tokenExdialog: MessageDialog? = null

        fun tokenExpired() {

            val currentActivity = App.currentActivity

            // Once the user is removed, later expiry signals return here and do nothing.
            if (App.application.currentUser == null) {
                return
            }
            App.application.removeUser()
            // This check comes after removeUser, so the user is cleared even when a dialog is
            // already showing.
            if (tokenExdialog != null && tokenExdialog!!.isShowing) {
                return
            }

            // tokenExpired can be reached from the messaging service's thread, so the dialog is
            // built on the UI thread. With no current activity, nothing is shown.
            currentActivity?.runOnUiThread {
                tokenExdialog =
                    MessageDialog(
                        currentActivity,
                        currentActivity.getString(R.string.session_ended),
                        currentActivity.getString(R.string.session_ended_message),
                        DialogInterface.OnClickListener { _, choice ->
                            when (choice) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    currentActivity.startActivity(
                                        Intent(
                                            currentActivity,
                                            LoginActivity::class.java
                                        )
                                    )
                                    // finishAffinity closes this activity and those below it in
                                    // the task, so Back cannot return to screens from the ended
                                    // session. Other button choices fall through the when with no
                                    // action here.
                                    currentActivity.finishAffinity()
                                }
                            }
                        })
                tokenExdialog?.show()
            }
        }
    }
}
