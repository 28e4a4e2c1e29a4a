/*
 * Stateless function object that inflates ActivityTestResultBinding from the given LayoutInflater,
 * for use wherever a (LayoutInflater) -> binding factory is expected.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityTestResultBinding

object TestResultBindingInflater : (LayoutInflater) -> ActivityTestResultBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityTestResultBinding {
        return ActivityTestResultBinding.inflate(layoutInflater)
    }
}
