// Stand-in for the ad layer's splash-ad manager (the ad SDKs are not served): no splash ad is ever filled, so the
// listener hears "no ad" at once and the screen goes on.
package admanager

import adcallback.AdListener
import ads.AdRegistry
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class AdManager(private val activity: AppCompatActivity) {
    fun preload(position: String) {}

    fun showSplashAd(container: FrameLayout, position: String, listener: AdListener) {
        container.removeAllViews()
        listener.onError(AdRegistry.NO_AD)
    }

    fun destroy() {}
}
