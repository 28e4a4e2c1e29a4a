/*
 * Adds half of dp_8 on every side of each item, so neighbouring items end up a full dp_8 apart
 * while the outer edges get half that.
 */
package home

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R

class GridSpaceDecoration(val host: Fragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = host.resources.getDimensionPixelSize(R.dimen.dp_8) / 2
        outRect.left = space
        outRect.right = space
        outRect.top = space
        outRect.bottom = space
    }
}
