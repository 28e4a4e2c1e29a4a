package androidx.savedstate

import app.callback.CallbackDispatcher
import app.click.ImageAuditRunnable
import app.click.ProvinceSelectLocationListener
import app.location.LocationManager
import com.brivenor.zbqstcps.feature.ProvinceSelectActivity
import com.brivenor.zbqstcps.feature.SelfInfoActivity
import kotlin.jvm.internal.y
import kotlin.jvm.internal.v_2
import mc.d
import serial.descriptor.g_2
import serial.descriptor.c_2
import serial.descriptor.h_2
import serial.descriptor.f
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem
import qc.j0_2

/**
 * Each index selects one fixed action on value. The cast in that branch requires value to be of
 * that type, or a ClassCastException is thrown. Any other index returns value unchanged.
 */
class a_2(val index: Int, val value: Any?) : Function0<Any?> {
	override fun invoke(): Any? {
		return when (index) {
			0 -> SavedStateRegistryController.Companion.a(value as SavedStateRegistryOwner)
			1 -> y.d(value as Array<Any?>)
			2 -> {
				// 构建多态序列化描述符
				val serializer = value as d
				val kind = c_2.b
				val typeParameters = arrayOf<f>()
				val builderAction = CallbackDispatcher(7, serializer)
				if ("kotlinx.serialization.Polymorphic".isBlank()) {
					throw IllegalArgumentException("Blank serial names are prohibited")
				}
				if (kind.equals(h_2.b)) {
					throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
				}
				val builder = oc.a_2("kotlinx.serialization.Polymorphic")
				// builderAction must fill the builder before the descriptor is created, because
				// the element count is read from builder.b.size.
				builderAction.invoke(builder)
				val descriptor = g_2(
					"kotlinx.serialization.Polymorphic",
					kind,
					builder.b.size,
					typeParameters.toList(),
					builder
				)
				// Branch 2 yields the result of oc.b, built from the new descriptor and
				// serializer.a.
				oc.b(descriptor, serializer.a)
			}
			3 -> {
				val descriptor = value as g_2
				j0_2.d(descriptor, descriptor.j_3)
			}
			4 -> Handshake.a(value as Function0<*>)
			5 -> ConnectPlan.b(value as Handshake)
			6 -> Http2Connection.g(value as Http2Connection)
			7 -> RealWebSocket.b(value as RealWebSocket)
			8 -> RealWebSocket.a(value as WebSocketWriter)
			9 -> RealWebSocket.c(value as v_2)
			10 -> ResourceFileSystem.b(value as ResourceFileSystem)
			11 -> {
				val activity = value as ProvinceSelectActivity
				val manager = LocationManager
				// Once-mode and the listener are set before startLocation, so both apply to this
				// request.
				manager.enableOnceLocation()
				manager.requestLocation(ProvinceSelectLocationListener(activity))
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
