/*
 * onSizeChanged seeds the two line positions, onTouchEvent moves one line per event and notifies
 * the listener, and onDraw reads both lines together with mm. length is worked out on every read
 * rather than stored. Because mm comes from display metrics, both the ticks and the readout follow
 * the physical density the device reports.
 */
package com.brivenor.zbqstcps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 相机测距尺：左侧为毫米刻度，两条横线之间的距离即长度（厘米）。拖动离手指较近的那条线，
 * 长度变化时回调 OnLengthChangeListener。
 */
class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnLengthChangeListener {
        fun onLengthChange(length: Float)
    }

    private val mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, resources.displayMetrics)
    private var topLine = 0f
    private var bottomLine = 0f
    private var listener: OnLengthChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 3f
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    /** 当前长度，单位厘米 */
    val length: Float
        get() = abs(bottomLine - topLine) / mm / 10f

    fun setOnLengthChangeListener(listener: OnLengthChangeListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A resize resets any dragged positions. For example, a height of 800 at 10 px/mm puts the
        // lines at 200 and 600, which reads 400 / 10 / 10 = 4.0 cm.
        topLine = h / 4f
        bottomLine = h * 3 / 4f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val y = event.y.coerceIn(0f, height.toFloat())
            // A tie moves bottomLine. The lines may cross each other, and length stays positive
            // through abs.
            if (abs(y - topLine) < abs(y - bottomLine)) topLine = y else bottomLine = y
            listener?.onLengthChange(length)
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var i = 0
        while (i * mm <= height) {
            // Ticks are 6 mm at each centimetre, 4 mm at each half centimetre and 2 mm otherwise.
            val tick = if (i % 10 == 0) 6 * mm else if (i % 5 == 0) 4 * mm else 2 * mm
            canvas.drawLine(0f, i * mm, tick, i * mm, paint)
            i++
        }
        canvas.drawLine(0f, topLine, width.toFloat(), topLine, paint)
        canvas.drawLine(0f, bottomLine, width.toFloat(), bottomLine, paint)
        canvas.drawText(String.format("%.1f cm", length), width / 2f, (topLine + bottomLine) / 2f, paint)
    }
}
