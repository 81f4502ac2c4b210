/*
 * An AlertDialog that shows a title and description, both passed to the constructor, in a custom
 * layout with accept and cancel views. Each button reports the choice through the supplied
 * DialogInterface.OnClickListener, passing this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. The
 * dialog is not cancelable, so back presses and outside touches do not close it.
 */
package com.lanravan.bus.driver.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanravan.bus.driver.R

class ConfirmDialog(
    context: Activity,
    title: String, description: String,
    clickListeners: DialogInterface.OnClickListener
) :
    AlertDialog(context) {
    var clickList: DialogInterface.OnClickListener = clickListeners
    val dialogtitle: String = title
    val dialogdescription: String = description

    override fun onCreate(savedInstanceState: Bundle?) {
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null)
        // setView has to come before super.onCreate at the end of this method, because AlertDialog
        // builds its content from the view set here.
        setView(view)
        setCancelable(false)
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        val btnAccept =view.findViewById<View>(R.id.btnAccept)
        val btnCancel =view.findViewById<View>(R.id.btnCancel)
        val tvDialogTitle = view.findViewById<TextView>(R.id.tvDilaogTitle)
        val tvmessage = view.findViewById<TextView>(R.id.tvDialogDetails)
        tvDialogTitle.text = dialogtitle
        tvmessage.text = dialogdescription
        btnAccept.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Accept calls the listener before dismissing, so the listener runs while the
                // dialog is still showing.
                clickList.onClick(this@ConfirmDialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancel uses the opposite order: it dismisses first and then notifies with
                // BUTTON_NEGATIVE.
                dismiss()
                clickList.onClick(this@ConfirmDialog, DialogInterface.BUTTON_NEGATIVE)
            }
        })
        super.onCreate(savedInstanceState)
    }
}
