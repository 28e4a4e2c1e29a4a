/*
 * Singleton function object that inflates ActivityOrderDetailQishouBinding from the given
 * LayoutInflater, with no parent or attach flag.
 */
package app.order2

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailQishouBinding

/**
 * Binding 初始化器
 */
object OrderDetailQishouBindingInflater :
    Function1<LayoutInflater, ActivityOrderDetailQishouBinding> {
    override fun invoke(p1: LayoutInflater): ActivityOrderDetailQishouBinding =
        ActivityOrderDetailQishouBinding.inflate(p1)
}
