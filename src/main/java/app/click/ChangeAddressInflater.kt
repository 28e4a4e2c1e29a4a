/*
 * Singleton function object that inflates ActivityChangeAddressBinding from the given
 * LayoutInflater, for use as a (LayoutInflater) -> binding factory.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityChangeAddressBinding

object ChangeAddressInflater : (LayoutInflater) -> ActivityChangeAddressBinding {
    override fun invoke(inflater: LayoutInflater): ActivityChangeAddressBinding {
        return ActivityChangeAddressBinding.inflate(inflater)
    }
}
