/*
 * Makes a view draggable within its parent and tappable, keeping the down point and drag flag in
 * fields of an OrderListQiShouFragment between events. Each move past the threshold shifts the
 * view and resets the down point. On release, a tap opens the order list screen and a drag snaps
 * the view to the nearer side.
 */
package app.touch

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity
import app.order2.OrderListQiShouFragment
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScreenTouchListener : View.OnTouchListener {
	val kind: Int

	val target: Any?

	override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
		// target must be an OrderListQiShouFragment, or the cast throws ClassCastException on the
		// first event.
		when (kind) {
			else -> {
				val target = (this.target as OrderListQiShouFragment)
				if (view == null || motionEvent == null) return false
				when (motionEvent.action) {
					MotionEvent.ACTION_DOWN -> {
						target.downX = motionEvent.rawX
						target.downY = motionEvent.rawY
						target.dragged = false
					}
					MotionEvent.ACTION_MOVE -> {
						val dx = motionEvent.rawX - target.downX
						val dy = motionEvent.rawY - target.downY
						// A movement of more than 5 pixels on either axis counts as a drag, and
						// anything smaller stays a tap.
						if (abs(dx) > 5 || abs(dy) > 5) {
							target.dragged = true
							val parent = view.parent as ViewGroup
							val parentRect = Rect()
							parent.getGlobalVisibleRect(parentRect)
							val newX = view.x + dx
							val newY = view.y + dy
							// With a parent 1080 wide and a view 200 wide, x is clamped to the
							// range 0 to 880.
							val clampedX = max(0f, min(newX, (parentRect.width() - view.width).toFloat()))
							val clampedY = max(0f, min(newY, (parentRect.height() - view.height).toFloat()))
							view.animate()
								.x(clampedX)
								.y(clampedY)
								.setDuration(0)
								.start()
							target.downX = motionEvent.rawX
							target.downY = motionEvent.rawY
						}
					}
					MotionEvent.ACTION_UP -> {
						if (!target.dragged) {
							target.startActivityForResult(Intent(target.requireActivity(), QiShouMyOrderListActivity::class.java), 100)
						} else {
							val parent = view.parent as ViewGroup
							val screenWidth = parent.width
							// With parent width 1080 and view width 200, a view at x 300 has its
							// center at 400, which is left of 540, so it snaps to 0.
							val finalX = if (view.x + view.width / 2 < screenWidth / 2) 0f else (screenWidth - view.width).toFloat()
							view.animate()
								.x(finalX)
								.setDuration(200)
								.start()
						}
					}
				}
				return true
			}
		}
	}

	constructor(kind: Int, tg: Any?) {
		this.kind = kind
		this.target = tg
	}
}
