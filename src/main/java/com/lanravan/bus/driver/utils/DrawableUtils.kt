/*
 * Graphics helpers. typeOverBitmap draws centred text directly into a given bitmap and returns
 * that same bitmap. createDrawable builds a sized, filled and stroked GradientDrawable shape from
 * plain colour and size values.
 */
package com.lanravan.bus.driver.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableUtils {

    companion object {
        fun typeOverBitmap(
            source: Bitmap,
            textColor: Int,
            text: String,
            textSize: Int,
            typeFace: Typeface
        ): Bitmap {

            // The canvas wraps source itself, so the text lands in the caller's bitmap. Android's
            // Canvas requires that bitmap to be mutable.
            val canvas = Canvas(source)
            val paint = Paint()
            paint.color = textColor
            paint.textSize = textSize.toFloat()

            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeFace
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_OVER))
            canvas.drawBitmap(source, 0f, 0f, paint)
            // CENTER alignment makes x the middle of the text. Dividing the height by 1.8 puts the
            // baseline a little below the centre; e.g. a 324-pixel-tall bitmap gets its baseline
            // at y = 180.
            canvas.drawText(
                text,
                (canvas.width / 2).toFloat(),
                (canvas.height / 1.8).toFloat(),
                paint
            )

            return source

        }

        fun createDrawable(
            fillColor: Int,
            strockColor: Int,
            strockWidth: Int,
            shapeType: Int,
            width: Int,
            hieght: Int
        ): Drawable {
            val markerDrawable =
                GradientDrawable()
            markerDrawable.setSize(width, hieght)
            markerDrawable.setColor(fillColor)
            // shapeType takes GradientDrawable's shape constants such as OVAL or RECTANGLE. width
            // and hieght become the drawable's intrinsic size, and strockWidth is in pixels.
            markerDrawable.setShape(shapeType)
            markerDrawable.setStroke(strockWidth, strockColor)
            return markerDrawable
        }

    }
}
