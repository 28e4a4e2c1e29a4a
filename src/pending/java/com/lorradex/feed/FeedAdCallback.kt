/*
 * Turns a SparseArray event from the feed ad layer into calls on a FeedRenderSuccessHandler. apply
 * parses the array and reads the event code; render success, render failure and show reach the
 * handler or its holder's adLoadCallBack, while clicks are only logged. It always returns null and
 * skips parsing when no listener was given.
 */
package com.lorradex.feed

import android.util.SparseArray
import android.view.View
import com.lorradex.annotation.ConfigAnnotation
import com.lorradex.bridge.AdEventParser
import app.core.AppLog
import render.FeedAdListener
import ads.show.FeedRenderSuccessHandler
import java.util.function.Function

@ConfigAnnotation(values = [0, 1, 1126, 58])
class FeedAdCallback(private val feedAd: FeedAdListener?) :
    Function<SparseArray<Any?>, Any?> {
    override fun apply(array: SparseArray<Any?>): Any? {
        if (feedAd == null) return null
        val valueSet = AdEventParser.of(array).build()
        // the event code selects which callback is delivered
        when (valueSet.intValue(-99999987)) {
            142101 -> {
                // The view, two floats and a flag are read and discarded; feedAd must be a
                // FeedRenderSuccessHandler or the cast throws.
                valueSet.objectValue(
                    0,
                    View::class.java
                )
                valueSet.floatValue(1)
                valueSet.floatValue(2)
                valueSet.booleanValue(3)
                (feedAd as FeedRenderSuccessHandler).onRenderSuccess()
            }

            142102 -> {
                valueSet.objectValue(
                    0,
                    View::class.java
                )
                // The message at index 1 is the only value passed on, as the error text.
                val message = valueSet.stringValue(1)
                valueSet.intValue(2)
                val holder = (feedAd as FeedRenderSuccessHandler).holder
                AppLog.debug("MedFeedShow", "onRenderFail")
                holder.adLoadCallBack.onError(message)
            }

            142103 -> AppLog.debug("MedFeedShow", "onAdClick")

            142104 -> {
                val holder = (feedAd as FeedRenderSuccessHandler).holder
                AppLog.debug("MedFeedShow", "onAdShow")
                holder.adLoadCallBack.onShow()
            }
        }
        return null
    }
}
