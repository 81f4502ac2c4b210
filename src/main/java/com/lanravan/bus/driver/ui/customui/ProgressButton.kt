/*
 * Builds a RelativeLayout button in code from three children: a label, a looping Lottie loading
 * animation, and an icon at the end edge. Every constructor funnels into init, which reads the
 * ProgressButton attributes, adds the children in that order, and leaves the animation hidden.
 * showProgress and hideProgress toggle the animation's visibility and start or stop it. isProgress
 * reports that visibility, and setText replaces the label. showProgress touches only the
 * animation, so the label stays visible while loading.
 */
package com.lanravan.bus.driver.ui.customui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.updateMarginsRelative
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lanravan.bus.driver.R

class ProgressButton : RelativeLayout {
    private lateinit var progress: LottieAnimationView
    private lateinit var centerText: TextView
    private lateinit var drawableEnd: ImageView
    /**
     * -1 stands for style arguments the caller did not supply.
     */
    constructor(context: Context?) : super(context) {
        init(context, null, -1, -1)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context, attrs, -1, -1)

    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, -1)

    }

    override fun onDraw(canvas: Canvas) {
        val paramL = layoutParams
        var marginStart = 0
        var marginTop = 0
        var marginEnd = 0
        var marginBottom = 0
        if (paramL is ViewGroup.MarginLayoutParams) {
            marginStart = MarginLayoutParamsCompat.getMarginStart(paramL)
        }
        if (paramL is ViewGroup.MarginLayoutParams) {
            marginEnd = MarginLayoutParamsCompat.getMarginEnd(paramL)
        }
        if (paramL is ViewGroup.MarginLayoutParams) {
            marginTop = paramL.topMargin
        }
        if (paramL is ViewGroup.MarginLayoutParams) {
            marginBottom = paramL.bottomMargin

        }
        super.onDraw(canvas)
    }

    private  fun init(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // These defaults apply when the view is created without attributes: label START, no icon
        // and white text.
        var text = "START"
        var startIcon:Int = 0
        var color:Int? = null
        // In pixels: 10sp unless the layout sets a size.
        var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        if (attrs != null) {
            val typedArray: TypedArray = context!!.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressButton
            )
            // With no text attribute, the label stays START.
            text= typedArray.getString(R.styleable.ProgressButton_pbText) ?: text
            startIcon= typedArray.getResourceId(R.styleable.ProgressButton_pbIcon,0)
            color = typedArray.getColor(R.styleable.ProgressButton_pbTextTint,Color.WHITE)
            textSize = typedArray.getDimension(R.styleable.ProgressButton_pbTextSize,textSize)
            typedArray.recycle()
        }

        centerText = TextView(context)
        val lpText = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With an icon, the label sits at the start edge and is centered vertically. With
        // startIcon = 0, both rules become CENTER_IN_PARENT, so the label is fully centered.
        lpText.addRule(
            if(startIcon!=0) {
                ALIGN_PARENT_START
            }else CENTER_IN_PARENT, TRUE
        )
        lpText.addRule(
            if(startIcon!=0) {
                CENTER_VERTICAL
            }else CENTER_IN_PARENT, TRUE
        )
        centerText.text=text
        centerText.setTextColor(color ?: Color.WHITE)
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Raw pixel padding: the start padding is 25 with an icon and 10 without, with top 5, end
        // 10 and bottom 5.
        centerText.setPaddingRelative(
            if(startIcon!=0){
                25
            }else 10, 5, 10, 5
        )


        addView(
            centerText,
            lpText
        )
        // The animation view is built from the same attributes and defStyleAttr as the button.
        progress = LottieAnimationView(context, attrs,defStyleAttr)



        progress.setAnimation(R.raw.loading)
        progress.repeatMode= LottieDrawable.RESTART
        // Infinite repeat with RESTART keeps the animation looping until hideProgress cancels it.
        progress.repeatCount = LottieDrawable.INFINITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is applied only on API 21 and above: 4 on the button and 1 on the
            // animation.
            elevation = 4F
            progress.elevation = 1f
        }

        val lpProgress = LayoutParams(
             ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE)
        progress.setPadding(4,4,4,4)
        // The animation starts GONE, so isProgress is false until showProgress is called.
        progress.visibility= View.GONE
        addView(
            progress,
            lpProgress
        )

        drawableEnd = ImageView(context)
        drawableEnd.setBackgroundColor(Color.TRANSPARENT)
        // Despite its name, drawableEnd shows the pbIcon resource, placed at the end edge in a
        // 64×64 pixel box with a 10 pixel end margin.
        drawableEnd.setImageResource(startIcon)
        drawableEnd.scaleType=ImageView.ScaleType.FIT_CENTER
        drawableEnd.setPadding(10,10,10,10)
        val drawableEndLP = LayoutParams(
            64,
            64
        )
        drawableEndLP.updateMarginsRelative(0,0,10,0)
        drawableEndLP.addRule(
            ALIGN_PARENT_END, TRUE
        )
        drawableEndLP.addRule(CENTER_VERTICAL, TRUE)
        addView(
            drawableEnd,
            drawableEndLP
        )

    }
    /**
     * This reflects the animation's visibility, not whether the animation is actually playing.
     */
    val isProgress : Boolean
        get() = progress.visibility==View.VISIBLE

    fun showProgress() {
        progress.visibility= View.VISIBLE
        progress.playAnimation()

    }
    fun hideProgress() {
        progress.visibility=View.GONE
        progress.cancelAnimation()

    }
    /**
     * Replaces only the label text; the icon and the animation are unaffected.
     */
    fun setText(string:String){
        centerText.text = string
    }


}
