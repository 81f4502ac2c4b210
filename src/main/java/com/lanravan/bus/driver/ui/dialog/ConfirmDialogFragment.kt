/*
 * Fragment form of the confirm dialog. It reads its title and description from the arguments
 * bundle, fills the shared confirm layout on a full-screen transparent window, and reports the
 * choice to its target fragment through onActivityResult with targetRequestCode. Accept sends
 * Activity.RESULT_FIRST_USER and cancel sends RESULT_CANCELED, and each one then dismisses. If no
 * target fragment is set, both buttons only dismiss. Arguments must be attached before the view is
 * created.
 */
package com.lanravan.bus.driver.ui.dialog

import android.app.Activity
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
import com.lanravan.bus.driver.R

class ConfirmDialogFragment : DialogFragment() {
    /**
     * These are instance vals, so a caller building the bundle has to use the literal keys "title"
     * and "description".
     */
    val DIALOG_TITLE = "title"
    val DIALOG_DESCRIPTION = "description"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the no-title style and DialogStyle theme are in place before the
        // dialog window is built.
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

        // arguments!! throws if the fragment was created without a bundle, and a missing key gives
        // null, which leaves that text empty.
        val title = arguments!!.getString(DIALOG_TITLE)
        val description = arguments!!.getString(DIALOG_DESCRIPTION)
        // The window fills the screen both ways, and with the transparent background below, the
        // layout's own drawing is the only visible frame.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        requireView().findViewById<AppCompatTextView>(R.id.tvDilaogTitle).text = title
        requireView().findViewById<AppCompatTextView>(R.id.tvDialogDetails).text = description
        // Turns off back and outside-touch dismissal, so only the two buttons close the dialog.
        isCancelable = false

        requireView().findViewById<AppCompatImageView>(R.id.btnAccept).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (targetFragment != null)
                        // RESULT_FIRST_USER is the code for accept, so the target has to compare
                        // against it rather than RESULT_OK.
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_FIRST_USER, null)
                    dismiss()
                }
            })

        requireView().findViewById<AppCompatImageView>(R.id.btnCancel).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Cancel sends the same code with RESULT_CANCELED, so the target can tell it
                    // from accept.
                    if (targetFragment != null)
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
                    dismiss()
                }
            })


    }
}
