package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityTimeBinding

/**
 * Function value that inflates the clock screen's binding with no parent view.
 */
class ActivityTimeInflater : (LayoutInflater) -> ActivityTimeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityTimeBinding {
        return ActivityTimeBinding.inflate(inflater)
    }

    companion object {
        val instance = ActivityTimeInflater()
    }
}
