/*
 * When rendering succeeds, moves the ad view out of any current parent into the holder's
 * flContent, binds the dislike dialog and calls onRendered. If there is no ad view, nothing
 * happens.
 */
package ads.show

import ads.feed.RenderListener
import app.core.AppLog
import utils.ViewUtils

class FeedRenderSuccessHandler(
    private val holder: FeedAdHolder
) : RenderListener {

    override fun onRenderSuccess() {
        AppLog.infoTagged("MedFeedShow", "onRenderSuccess")

        val feedAd = holder.feedAd
        val view = feedAd?.getAdView() ?: return

        ViewUtils.removeFromParent(view)

        val container = holder.flContent

        container.addView(view)

        holder.feedAd?.let(holder::bindDislike)

        holder.adLoadCallBack.onRendered()
    }
}
