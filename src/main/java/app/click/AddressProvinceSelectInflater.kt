/*
 * Singleton function object that inflates ActivityAddressProvinceSelectBinding from the given
 * LayoutInflater, usable wherever a (LayoutInflater) -> binding factory is expected.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityAddressProvinceSelectBinding

object AddressProvinceSelectInflater : (LayoutInflater) -> ActivityAddressProvinceSelectBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAddressProvinceSelectBinding {
        return ActivityAddressProvinceSelectBinding.inflate(inflater)
    }
}
