/*
 * Keeps FragmentHome2Binding's generated inflate function as a value that can be passed as a
 * binding factory.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivenor.zbqstcps.databinding.FragmentHome2Binding

object HomeBindingInflater {
  val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHome2Binding = FragmentHome2Binding::inflate
}
