/*
 * Adds a top gap of R.dimen.dp_1 to every order row except the first, reading the size through the
 * owning fragment's resources.
 */
package app.order2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R

/**
 * 条目间距：除第一项外在顶部留出间距。
 */
class OrderItemSpacingDecoration(private val fragment: OrderListStatusFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition gives -1 for a view with no adapter position, so such a view
        // also gets no gap.
        if (position > 0) {
            outRect.top = fragment.resources.getDimensionPixelOffset(R.dimen.dp_1)
        }
    }
}
