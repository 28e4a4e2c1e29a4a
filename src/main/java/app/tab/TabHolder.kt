/*
 * Groups one tab's icon ImageView and label TextView into one value.
 */
package app.tab

import android.widget.ImageView
import android.widget.TextView

data class TabHolder(
    val iconView: ImageView,
    val textView: TextView,
)
