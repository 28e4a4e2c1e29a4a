/*
 * Builds a horizontal row of equally wide tabs, each an icon above a title, from the parallel
 * lists icons, selectedIcons and titles. setTabs discards the current children, clamps and stores
 * selectedIndex, and creates one tab per title through createTabView. It then calls
 * updateTabColors to mark the chosen tab. Each tab keeps a TabHolder in its tag, so
 * updateTabColors can restyle it without rebuilding, and it gets an ItemClickListener carrying its
 * index. The lists must be assigned before setTabs for changes to show.
 */
package com.brivenor.zbqstcps.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.tab.ItemClickListener
import app.tab.TabHolder

/**
 * 底部Tab栏：通过 icons/selectedIcons/titles 列表驱动标签内容。
 */
class BottomTabView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val INITIAL_INDEX = 0        // 初始选中索引值
    }

    /**
     * This tab's title uses selectedTextColor, and it uses selectedIcons when both icon lists
     * cover its position.
     */
    var selectedIndex: Int = INITIAL_INDEX//记录当前选中索引值

    var onTabSelected: ((Int) -> Any?)? = null

    /** 各 Tab 的未选中图标列表（可在外部赋值后调用 setTabs() 刷新显示） */
    var icons: List<Int> = listOf()

    /** 各 Tab 的选中图标列表（可在外部赋值后调用 setTabs() 刷新显示） */
    var selectedIcons: List<Int> = listOf()

    /** 各 Tab 的标题列表（可在外部赋值后调用 setTabs() 刷新显示） */
    var titles: List<String> = listOf()

    /** 选中文字颜色 */
    var selectedTextColor: Int = Color.parseColor("#0550F8")
    /** 未选中文字颜色 */
    var normalTextColor: Int = Color.parseColor("#AAAAAA")
    /** 图标宽高（dp） */
    val imageWith: Int = 24
    /** 文字大小（sp） */
    val textSize: Float = 10f

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun createTabView(index: Int, title: String): LinearLayout {
        val tabView = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            // Width 0 with weight 1 shares the row equally among the tabs.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        }

        val iconView = ImageView(context).apply {
            // A missing icon entry leaves the ImageView empty instead of throwing.
            if (icons.isNotEmpty() && index < icons.size) {
                setImageResource(icons[index])
            }
            // Converts dp to pixels, adding 0.5 before truncating: at density 2.75, 24 dp gives
            // 66.5, which becomes 66.
            val w = (imageWith * resources.displayMetrics.density + 0.5f).toInt();
            val h = (imageWith * resources.displayMetrics.density + 0.5f).toInt();
            layoutParams = LayoutParams(w, h)    // 设置图标尺寸
            scaleType = ImageView.ScaleType.FIT_XY
        }

        val textView = TextView(context).apply {
            text = title
            textSize = this@BottomTabView.textSize
            setTextColor(normalTextColor)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Puts a 2 dp gap between the icon and the title.
                topMargin = (1f * 2 * resources.displayMetrics.density + 0.5f).toInt();
            }
        }

        tabView.addView(iconView)
        tabView.addView(textView)
        tabView.setOnClickListener(ItemClickListener(index, 0, this@BottomTabView))

        // 使用标签存储holder，便于后续更新
        tabView.tag = TabHolder(iconView, textView)

        return tabView
    }

    fun updateTabColors() {
        for (i in 0 until childCount) {
            val tabView = getChildAt(i)
            // Children without a TabHolder are skipped.
            val holder = tabView.tag as? TabHolder ?: continue
            holder.textView.setTextColor(if (i == selectedIndex) selectedTextColor else normalTextColor)
            // Icons change only when both lists have an entry for this position; the text colour
            // changes in every case.
            if (icons.isNotEmpty() && selectedIcons.isNotEmpty() && i < icons.size && i < selectedIcons.size) {
                val resId = if (i == selectedIndex) selectedIcons[i] else icons[i]
                holder.iconView.setImageResource(resId)
            }
        }
    }

    //重建标签并设置选中的索引值
    fun setTabs(index: Int) {
        removeAllViews()
        // The index is clamped down to the last title, so 5 with three titles becomes 2. With no
        // titles, lastIndex is -1 and no tab shows as selected. Negative input is not raised.
        selectedIndex = index.coerceAtMost(titles.lastIndex)
        titles.forEachIndexed { i, title ->
            addView(createTabView(i, title))
        }
        updateTabColors()
    }
}
