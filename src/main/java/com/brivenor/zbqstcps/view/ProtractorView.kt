/*
 * onTouchEvent turns each DOWN or MOVE into angle and invalidates. onDraw works out the pivot and
 * radius from the current size on every frame and draws the arc, ticks, both arms and the label
 * from angle alone, so no layout state is cached. The shared paint switches to FILL only around
 * drawText.
 */
package com.brivenor.zbqstcps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * 相机量角器：底边中点为圆心的半圆刻度，一条边固定在 0°，另一条随手指拖动，显示两边夹角。
 */
class ProtractorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** 活动边的角度，0..180 度 */
    var angle = 60f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 3f
        style = Paint.Style.STROKE
        textSize = 16 * resources.displayMetrics.scaledDensity
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Y is flipped so that up is positive. For example, a touch 100 px right of centre and
            // 100 px above the bottom gives atan2(100, 100) = 45°.
            val deg = Math.toDegrees(atan2((height - event.y).toDouble(), (event.x - width / 2f).toDouble())).toFloat()
            // Touches below the bottom edge give negative angles and clamp to 0. This includes
            // touches on the left side that come out near -180.
            angle = deg.coerceIn(0f, 180f)
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height.toFloat()
        // The radius fits the smaller of half the width and the full height, with a 10% margin:
        // 400×300 px gives min(200, 300) × 0.9 = 180.
        val r = minOf(width / 2f, height.toFloat()) * 0.9f
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 180f, 180f, false, paint)
        for (d in 0..180 step 10) {
            val rad = Math.toRadians(d.toDouble())
            val inner = if (d % 30 == 0) r * 0.88f else r * 0.94f
            // Canvas y grows downward, so sin is subtracted to place the ticks above the pivot.
            canvas.drawLine(cx + inner * cos(rad).toFloat(), cy - inner * sin(rad).toFloat(),
                cx + r * cos(rad).toFloat(), cy - r * sin(rad).toFloat(), paint)
        }
        canvas.drawLine(cx, cy, cx + r, cy, paint)
        val rad = Math.toRadians(angle.toDouble())
        canvas.drawLine(cx, cy, cx + r * cos(rad).toFloat(), cy - r * sin(rad).toFloat(), paint)
        paint.style = Paint.Style.FILL
        canvas.drawText(String.format("%.1f°", angle), cx, cy - r / 3, paint)
        paint.style = Paint.Style.STROKE
    }
}
