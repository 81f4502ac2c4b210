/*
 * Logout confirmation that reuses the confirm layout with fixed strings from resources. Accept
 * calls App.removeUser, starts LoginActivity, finishes the hosting activity and then dismisses.
 * Cancel only dismisses. The host must be MainActivity, because accept casts the context to it to
 * reach the App instance.
 */
package com.lanravan.bus.driver.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.MainActivity
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.ui.login.LoginActivity

class ConfirmLogoutDialogFragment : DialogFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.dialog_confirm, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The window fills the screen, and the transparent background lets the layout supply the
    // visible frame.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog?.window?.setBackgroundDrawable(
      ColorDrawable(
        Color.TRANSPARENT
      )
    )
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    requireView().findViewById<AppCompatTextView>(R.id.tvDilaogTitle).text = getString(R.string.confirm_q)
    requireView().findViewById<AppCompatTextView>(R.id.tvDialogDetails).text = getString(R.string.confirm_logout)
    // Back presses and outside touches are ignored, so only accept or cancel closes the dialog.
    isCancelable = false
    requireView().findViewById<AppCompatImageView>(R.id.btnAccept).setOnClickListener {
      val app = (context as MainActivity).application as App
      // removeUser runs before the login screen is started and before the host finishes.
      app.removeUser()
      startActivity(Intent(activity, LoginActivity::class.java))
      // Finishing the host takes MainActivity off the back stack, so pressing back from the login
      // screen does not return to it.
      activity?.finish()
      dismiss()
    }

    requireView().findViewById<AppCompatImageView>(R.id.btnCancel).setOnClickListener { dismiss() }
  }
}
