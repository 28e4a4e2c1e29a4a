/*
 * Singleton function object that inflates ActivitySelectAddressBinding from the given
 * LayoutInflater, for use as a (LayoutInflater) -> binding factory.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivitySelectAddressBinding

object SelectAddressInflater : (LayoutInflater) -> ActivitySelectAddressBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySelectAddressBinding {
        return ActivitySelectAddressBinding.inflate(inflater)
    }
}
