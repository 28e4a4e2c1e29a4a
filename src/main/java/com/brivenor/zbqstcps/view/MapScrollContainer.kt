/*
 * Stops a linked NestedScrollView from taking over gestures that start inside this layout. It asks
 * the scroll view not to intercept and releases it when the finger lifts. setScrollView must be
 * called first; until then the requests are skipped.
 */
package com.brivenor.zbqstcps.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

class MapScrollContainer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private var scrollView: NestedScrollView? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 除抬起外都禁止外层滚动视图拦截触摸事件
        if (ev.action == MotionEvent.ACTION_UP) {
            scrollView?.requestDisallowInterceptTouchEvent(false)
        } else {
            scrollView?.requestDisallowInterceptTouchEvent(true)
        }
        // Returns false so child views still receive each event.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes touches that no child handled, so the gesture stays with this view.
        return true // 自己处理触摸事件
    }

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }
}
