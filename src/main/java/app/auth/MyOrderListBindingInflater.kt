/*
 * Supplies the my-order-list screen's view binding as a function object that inflates it from a
 * LayoutInflater, for callers expecting a binding factory.
 */
package app.auth

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityQiShouMyOrderListBinding

object MyOrderListBindingInflater : (LayoutInflater) -> ActivityQiShouMyOrderListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityQiShouMyOrderListBinding =
        ActivityQiShouMyOrderListBinding.inflate(inflater)
}
