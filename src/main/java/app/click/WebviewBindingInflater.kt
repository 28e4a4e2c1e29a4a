/*
 * Supplies ActivityWebviewBinding.inflate as a reusable function from LayoutInflater to binding,
 * shared through the single companion instance.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityWebviewBinding

class WebviewBindingInflater : Function1<LayoutInflater, ActivityWebviewBinding> {
    public override fun invoke(inflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(inflater)
    }

    companion object {
        val instance: WebviewBindingInflater = WebviewBindingInflater()
    }
}
