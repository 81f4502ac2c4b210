package com.lanravan.bus.driver.ui.customui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lanravan.bus.driver.R

/**
 * Swipe to confirm: a round handle is dragged along the track from its start towards its end.
 * Let go past DONE_FRACTION of the way, it calls onSwipeDone and slides back; short of that it
 * only slides back. Nothing can be dragged while disabled, while the loader shows or after
 * showTick.
 */
class SwipeButton : FrameLayout {
    private lateinit var label: TextView
    private lateinit var handle: TextView
    private lateinit var progress: LottieAnimationView
    private var listener: OnSwipeListener? = null
    private var inset = 0
    private var downX = 0f
    // Set while the loader or the tick shows.
    private var locked = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val density = resources.displayMetrics.density
        val handleSize = (48 * density).toInt()
        inset = (4 * density).toInt()
        minimumHeight = handleSize + 2 * inset
        val accent = ContextCompat.getColor(context, R.color.colorAccent)
        val white = ContextCompat.getColor(context, R.color.white)
        val track = GradientDrawable()
        track.setColor(accent)
        track.cornerRadius = (handleSize / 2 + inset).toFloat()
        background = track

        label = TextView(context)
        label.setText(R.string.swipe_to_confirm)
        label.setTextColor(white)
        label.gravity = Gravity.CENTER
        // Kept clear of the handle at both ends.
        label.setPaddingRelative(handleSize + inset, 0, handleSize + inset, 0)
        addView(
            label,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        handle = TextView(context)
        handle.text = ARROW
        handle.textSize = 20f
        handle.setTextColor(accent)
        handle.gravity = Gravity.CENTER
        val knob = GradientDrawable()
        knob.shape = GradientDrawable.OVAL
        knob.setColor(white)
        handle.background = knob
        val lpHandle = LayoutParams(handleSize, handleSize, Gravity.START or Gravity.CENTER_VERTICAL)
        lpHandle.setMargins(inset, inset, inset, inset)
        addView(handle, lpHandle)
        handle.setOnTouchListener { _, event -> onHandleTouch(event) }

        progress = LottieAnimationView(context)
        progress.setAnimation(R.raw.loading)
        progress.repeatMode = LottieDrawable.RESTART
        progress.repeatCount = LottieDrawable.INFINITE
        progress.visibility = View.GONE
        addView(progress, LayoutParams(handleSize, handleSize, Gravity.CENTER))
    }

    // The handle moves towards the end, which is on the left in a right-to-left layout.
    private val direction: Int
        get() = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1

    private val maxTravel: Float
        get() = (width - paddingLeft - paddingRight - handle.width - 2 * inset).toFloat()

    private fun onHandleTouch(event: MotionEvent): Boolean {
        if (!isEnabled || locked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handle.animate().cancel()
                downX = event.rawX - handle.translationX
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val travel = ((event.rawX - downX) * direction)
                    .coerceAtMost(maxTravel).coerceAtLeast(0f)
                handle.translationX = travel * direction
                if (maxTravel > 0) label.alpha = 1 - travel / maxTravel
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val done = event.actionMasked == MotionEvent.ACTION_UP && maxTravel > 0 &&
                        handle.translationX * direction >= maxTravel * DONE_FRACTION
                moveHandleBack()
                if (done) listener?.onSwipeDone()
            }
        }
        return true
    }

    private fun moveHandleBack() {
        label.alpha = 1f
        handle.animate().translationX(0f).setDuration(200).start()
    }

    fun setListener(listener: OnSwipeListener) {
        this.listener = listener
    }

    /**
     * A disabled button is drawn faded.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    /**
     * true hides the label and handle behind a looping loader; false brings them back at the start,
     * ready for another swipe.
     */
    fun addOrRemoveProgress(add: Boolean) {
        locked = add
        if (add) {
            label.visibility = View.INVISIBLE
            handle.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
            progress.playAnimation()
        } else {
            progress.cancelAnimation()
            progress.visibility = View.GONE
            label.visibility = View.VISIBLE
            handle.text = ARROW
            handle.visibility = View.VISIBLE
            moveHandleBack()
        }
    }

    /**
     * Ends with a tick on the handle at the end of the track; the button stays locked.
     */
    fun showTick() {
        locked = true
        progress.cancelAnimation()
        progress.visibility = View.GONE
        label.visibility = View.INVISIBLE
        handle.animate().cancel()
        handle.text = TICK
        handle.visibility = View.VISIBLE
        handle.translationX = maxTravel.coerceAtLeast(0f) * direction
    }

    interface OnSwipeListener {
        fun onSwipeDone()
    }

    companion object {
        private const val DONE_FRACTION = 0.8f
        // A mirrored character, so the arrow points the other way in right-to-left text.
        private const val ARROW = "\u00BB"
        private const val TICK = "\u2713"
    }
}
