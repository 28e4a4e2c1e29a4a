/*
 * Singleton function object that inflates ActivityOrderDetailBinding from the given
 * LayoutInflater, with no parent view.
 */
package app.order2

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailBinding

/**
 * Binding 初始化器
 */
object OrderDetailBindingInflater : Function1<LayoutInflater, ActivityOrderDetailBinding> {
    override fun invoke(p1: LayoutInflater): ActivityOrderDetailBinding =
        ActivityOrderDetailBinding.inflate(p1)
}
