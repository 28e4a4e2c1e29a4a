/*
 * Exposes the time screen's generated binding inflate as a reusable LayoutInflater-to-binding
 * function, shared through the companion instance.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityTimeBinding

class ActivityTimeInflater : (LayoutInflater) -> ActivityTimeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityTimeBinding {
        return ActivityTimeBinding.inflate(inflater)
    }

    companion object {
        val instance = ActivityTimeInflater()
    }
}
