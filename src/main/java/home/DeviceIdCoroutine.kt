package home

import app.core.MmkvStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Polls once a second until a device id is stored or the coroutine is no longer active
private suspend fun waitForDeviceId(scope: CoroutineScope): String {
    var deviceId = MmkvStore.getDeviceId()
    while (deviceId.isEmpty()) {
        // Stops polling once the given scope's job is no longer active. delay also ends the wait
        // if that job is cancelled.
        val job = scope.coroutineContext[Job]
        if (job != null && !job.isActive) break
        delay(1000L)
        deviceId = MmkvStore.getDeviceId()
    }
    return deviceId
}

suspend fun setDeviceIdText(fragment: HomeFragment) {
    val deviceId = withContext(Dispatchers.IO) { waitForDeviceId(this) }
    // The view is touched after leaving IO, so the caller must be on the main thread. An empty id
    // shows the failure text.
    fragment.mBinding.tvDeviceId.text = if (deviceId.isNotEmpty()) "ID：$deviceId" else "ID：获取失败"
}
