/*
 * Function object that inflates FragmentOrderListBinding, forwarding inflater, optional parent and
 * attach flag unchanged; OrderTabFragment passes it to its base class.
 */
package app.order2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivenor.zbqstcps.databinding.FragmentOrderListBinding

/**
 * Binding 初始化器
 */
object OrderListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOrderListBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentOrderListBinding =
        FragmentOrderListBinding.inflate(p1, p2, p3)
}
