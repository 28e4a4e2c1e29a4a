/*
 * Wraps the generated goods detail binding's inflate call as a function object, with one shared
 * instance kept in the companion.
 */
package app.click

import android.view.LayoutInflater
import com.brivenor.zbqstcps.databinding.ActivityGoodsDetailBinding

class ActivityGoodsDetailInflater : (LayoutInflater) -> ActivityGoodsDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityGoodsDetailBinding {
        return ActivityGoodsDetailBinding.inflate(inflater)
    }

    companion object {
        val instance = ActivityGoodsDetailInflater()
    }
}
