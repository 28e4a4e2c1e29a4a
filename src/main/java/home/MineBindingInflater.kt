/*
 * Wraps FeatureFragmentMineBinding.inflate as a three-argument function object, passing the
 * inflater, optional parent and attach flag straight through.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivenor.zbqstcps.databinding.FeatureFragmentMineBinding

object MineBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FeatureFragmentMineBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FeatureFragmentMineBinding {
        return FeatureFragmentMineBinding.inflate(inflater, container, attachToParent)
    }
}
