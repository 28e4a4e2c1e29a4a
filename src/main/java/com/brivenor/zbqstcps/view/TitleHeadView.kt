/*
 * Both children are built in code, and the icon is added first so it sits left of the text, with
 * both centred vertically.
 */
package com.brivenor.zbqstcps.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivenor.zbqstcps.R

/**
 * 标题栏：返回按钮 + 标题文字。
 */
class TitleHeadView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val ivBack = ImageView(context)

    val tvTitle = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        ivBack.setImageResource(R.drawable.ic_back)
        addView(ivBack)
        tvTitle.textSize = 17f
        addView(tvTitle)
    }

    /**
     * Only clicks on the icon run the listener, and a later call replaces the earlier one.
     */
    fun setOnBackListener(listener: () -> Unit) {
        ivBack.setOnClickListener { listener() }
    }
}
