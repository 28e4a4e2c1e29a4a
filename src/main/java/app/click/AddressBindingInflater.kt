/*
 * Supplies ActivityAddressBinding.inflate as a reusable function from LayoutInflater to binding,
 * shared through the single companion instance.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityAddressBinding

class AddressBindingInflater : Function1<LayoutInflater, ActivityAddressBinding> {
    public override fun invoke(inflater: LayoutInflater): ActivityAddressBinding {
        return ActivityAddressBinding.inflate(inflater)
    }

    companion object {
        val instance: AddressBindingInflater = AddressBindingInflater()
    }
}
