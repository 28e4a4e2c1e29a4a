/*
 * Holds the inflate function that HomeQishouFragment hands to its base class to build
 * FragmentHomeQishou3Binding.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivenor.zbqstcps.databinding.FragmentHomeQishou3Binding

object BindingInflater {
    val inflateFunction = { inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean ->
        FragmentHomeQishou3Binding.inflate(inflater, container, attachToRoot)
    }
}
