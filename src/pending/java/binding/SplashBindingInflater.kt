package binding

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivitySplashBinding

/**
 * Inflates [ActivitySplashBinding] from a [LayoutInflater]; Java callers read [inflater].
 */
object SplashBindingInflater {
    @JvmField
    val inflater: (LayoutInflater) -> ActivitySplashBinding = { ActivitySplashBinding.inflate(it) }
}
