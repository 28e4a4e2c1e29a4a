/*
 * Singleton binding factory that inflates FragmentUtils2Binding with the given inflater, parent
 * and attach flag.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivenor.zbqstcps.databinding.FragmentUtils2Binding

object Utils2Inflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUtils2Binding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentUtils2Binding {
        return FragmentUtils2Binding.inflate(p1,p2,p3)
    }
}
