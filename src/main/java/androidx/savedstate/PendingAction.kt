/*
 * Deferred work item: nothing happens at construction, and invoke runs the action chosen by index.
 * Index 11 enables once-mode on LocationManager, registers a ProvinceSelectLocationListener for
 * the activity and starts locating; index 12 posts ImageAuditRunnable 0 to the activity's UI
 * thread.
 */
package androidx.savedstate

import app.click.ImageAuditRunnable
import app.click.ProvinceSelectLocationListener
import app.location.LocationManager
import com.brivenor.zbqstcps.feature.ProvinceSelectActivity
import com.brivenor.zbqstcps.feature.SelfInfoActivity

/**
 * Each index selects one fixed action on value. The cast in that branch requires value to be of
 * that type, or a ClassCastException is thrown. Any other index returns value unchanged.
 */
class PendingAction(val index: Int, val value: Any?) : Function0<Any?> {
	override fun invoke(): Any? {
		return when (index) {
			11 -> {
				val activity = value as ProvinceSelectActivity
				val manager = LocationManager
				// Once-mode and the listener are set before startLocation, so both apply to this
				// request.
				manager.enableOnceLocation()
				manager.requestLocation(ProvinceSelectLocationListener(activity))
				// Branch 11 returns whatever startLocation returns.
				manager.startLocation()
			}
			12 -> {
				val activity = value as SelfInfoActivity
				// The runnable goes to the UI thread, and this branch always returns null.
				activity.runOnUiThread(ImageAuditRunnable(0))
				null
			}
			else -> value
		}
	}
}
