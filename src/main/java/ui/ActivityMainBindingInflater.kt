/*
 * Wraps the generated binding's static inflate call as a function value, so code taking a
 * LayoutInflater-to-binding lambda can use this single object.
 */
package ui

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityMainBinding

/**
 * Inflates [ActivityMainBinding] from a [LayoutInflater].
 */
object ActivityMainBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }
}
