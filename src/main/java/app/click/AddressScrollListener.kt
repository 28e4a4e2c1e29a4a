/*
 * Loads the next page of address search results while the list scrolls down, by bumping the
 * activity's page number and calling its search with true.
 */
package app.click

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.StringUtils2
import com.brivenor.zbqstcps.feature.SelectAddressActivity

class AddressScrollListener(
    private val activity: SelectAddressActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy > 0) {
            val lm = recyclerView.layoutManager
            // Scrolling is ignored unless the list uses a LinearLayoutManager.
            val linearLayout = lm as? LinearLayoutManager ?: return
            val lastVisibleItem = linearLayout.findLastVisibleItemPosition()

            // With 20 items, last visible positions of 17 and above count as near the end.
            val shouldLoadMore = lastVisibleItem >= (activity.adapter.items.size - 3)

            if (!activity.searching && shouldLoadMore && !StringUtils2.isEmpty(activity.keyword)) {
                activity.pageNum++
                activity.searchPoi(true)
            }
        }
    }
}
