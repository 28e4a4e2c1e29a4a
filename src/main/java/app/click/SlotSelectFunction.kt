/*
 * Acts as the time-slot selection callback and stores the chosen slot string in the shared holder.
 * Both action branches do the same thing, and the selected flag is ignored.
 */
package app.click

import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import kotlin.jvm.internal.Ref

class SlotSelectFunction(
    private val holder: Ref.ObjectRef<String>,
    private val activity: GoodsDetailActivity,
    private val action: Int,
) : Function2<String, Boolean, Unit> {
    override fun invoke(slot: String, selected: Boolean) {
        when (action) {
            0 -> {
                holder.element = slot
            }
            else -> {
                holder.element = slot
            }
        }
    }
}
