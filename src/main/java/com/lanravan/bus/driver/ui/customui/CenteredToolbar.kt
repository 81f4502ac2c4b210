/*
 * Replaces the toolbar's built-in title with a single-line, ellipsized TextView centered in the
 * bar. Every title setter, the getter and setTypeface go through getCenteredTitleTextView. That
 * method creates the view and adds it as a child on the first call, then returns the cached
 * instance afterwards.
 */
package com.lanravan.bus.driver.ui.customui

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanravan.bus.driver.R

/**
 * context!! throws when the toolbar is constructed with a null context.
 */
class CenteredToolbar(context: Context?, attrs: AttributeSet?) : Toolbar(context!!, attrs) {

    private var centeredTitleTextView: TextView? = null

    /**
     * The resource id is resolved to a string and passed to the CharSequence overload, so it ends
     * up in the centered view as well.
     */
    override fun setTitle(resId: Int) {
        val title = resources.getString(resId)

        setTitle(title)
    }

    override fun setTitle(title: CharSequence) {
        getCenteredTitleTextView()
            .text = title
    }

    /**
     * Returns the centered view's text converted to a String.
     */
    override fun getTitle(): CharSequence {
        return getCenteredTitleTextView()
            .text.toString()
    }

    fun setTypeface(font: Typeface) {
        getCenteredTitleTextView()
            .typeface = font
    }

    fun getCenteredTitleTextView(): TextView {
        // The view is built only once; later calls skip this block and return the cached view.
        if (centeredTitleTextView == null) {
            centeredTitleTextView = TextView(context)
            centeredTitleTextView?.setSingleLine()
            centeredTitleTextView?.ellipsize = TextUtils.TruncateAt.END
            centeredTitleTextView?.gravity = Gravity.CENTER
            centeredTitleTextView?.setTextAppearance(context, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)

            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Gravity CENTER on the Toolbar layout params centers the view within the bar.
            params.gravity = Gravity.CENTER

            centeredTitleTextView?.layoutParams = params
            addView(centeredTitleTextView)

        }

        return centeredTitleTextView!!
    }
}
