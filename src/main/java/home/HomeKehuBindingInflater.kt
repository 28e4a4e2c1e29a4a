/*
 * Holds FragmentHomeKehuBinding::inflate as a function value so it can be passed wherever an
 * inflate lambda is expected.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivenor.zbqstcps.databinding.FragmentHomeKehuBinding

/**
 * 客户端主页视图的 ViewBinding inflate 方法引用。
 */
object HomeKehuBindingInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeKehuBinding = FragmentHomeKehuBinding::inflate
}
