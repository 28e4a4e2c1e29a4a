/*
 * Gives every RecyclerView item an equal margin on all four sides, half the dp_8 dimension, read
 * from the activity's resources on each call.
 */
package app.click

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.feature.GoodsDetailActivity

class SpacingDecoration(val activity: GoodsDetailActivity) :
    RecyclerView.ItemDecoration() {
    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Neighbouring items meet with two halves. For example, a dp_8 of 24px gives 12 per side
        // and a 24px gap, and an odd 21px is truncated to 10.
        val space: Int = activity.getResources().getDimensionPixelSize(R.dimen.dp_8) / 2
        outRect.left = space
        outRect.right = space
        outRect.top = space
        outRect.bottom = space
    }
}
