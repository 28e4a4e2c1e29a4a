/*
 * Function object that inflates the order-list detail screen's view binding from a LayoutInflater,
 * so the inflation step can be passed around as a value.
 */
package app.auth

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityOrderListQiShouDetailNewBinding

object OrderListBindingInflater : (LayoutInflater) -> ActivityOrderListQiShouDetailNewBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOrderListQiShouDetailNewBinding =
        ActivityOrderListQiShouDetailNewBinding.inflate(inflater)
}
