/*
 * Single-button counterpart of ConfirmDialog. It shows a title and description in the message
 * layout with one accept view. On accept it calls the supplied listener with this dialog and
 * BUTTON_POSITIVE, then dismisses itself.
 */
package com.lanravan.bus.driver.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanravan.bus.driver.R

class MessageDialog(
    context: Context,
    title: String, description: String,
    clickListeners: DialogInterface.OnClickListener
) :
    AlertDialog(context) {
    var clickList: DialogInterface.OnClickListener = clickListeners
    val dialogtitle: String = title
    val dialogdescription: String = description

    override fun onCreate(savedInstanceState: Bundle?) {
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null)
        setView(view)
        // Because the dialog is not cancelable, the accept view is the only way for the user to
        // close it.
        setCancelable(false)
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val btnAccept =view.findViewById<View>(R.id.btnAccept)
        val tvDialogTitle = view.findViewById<TextView>(R.id.tvDilaogTitle)
        val tvmessage = view.findViewById<TextView>(R.id.tvDialogDetails)
        tvDialogTitle.text = dialogtitle
        tvmessage.text = dialogdescription
        btnAccept.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                clickList.onClick(this@MessageDialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        })
        // Called last, after setView, because AlertDialog builds its content, including the custom
        // view, in its own onCreate.
        super.onCreate(savedInstanceState)
    }
}
