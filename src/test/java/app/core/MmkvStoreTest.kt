/*
 * Robolectric tests of MmkvStore's typed reads, its rule for non-empty writes and its two levels
 * of clearing, each run after MMKV is initialised on the test Application.
 */
package app.core

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The store's rules: values come back in the type they are read as, empty values don't overwrite,
// and clearing user data keeps the device's own settings.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmkvStoreTest {
    /**
     * MMKV needs initialising with a Context before any store call, so this runs before every
     * test.
     */
    @Before
    fun init() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun readsBackInTheTypeAsked() {
        MmkvStore.put("userId", 42)
        MmkvStore.putDouble("latitude", 31.82)
        MmkvStore.putBoolean("isLogin", true)
        assertEquals(42, MmkvStore.getInt("userId"))
        // get's result prints as "42", the Int that put wrote.
        assertEquals("42", MmkvStore.get("userId").toString())
        // The delta 0.0 demands the exact Double back.
        assertEquals(31.82, MmkvStore.getValue("latitude", 0.0)!!, 0.0)
        assertEquals(true, MmkvStore.getBoolean("isLogin", false))
        // A key that was never written reads as 0 rather than failing.
        assertEquals(0, MmkvStore.getInt("missing"))
    }

    @Test
    fun emptyValueKeepsTheOldOne() {
        MmkvStore.putNonEmpty("loginPhone", "13800000000")
        // The empty string is ignored, so getLoginPhone still returns the earlier number.
        MmkvStore.putNonEmpty("loginPhone", "")
        assertEquals("13800000000", MmkvStore.getLoginPhone())
    }

    @Test
    fun clearUserDataKeepsDeviceSettings() {
        MmkvStore.putNonEmpty("userTokenId", "t")
        MmkvStore.putNonEmpty("baseUrl", "http://127.0.0.1:1/")
        // Removes user keys such as the token, while baseUrl stays.
        MmkvStore.clearUserData()
        assertEquals("", MmkvStore.getToken())
        assertEquals("http://127.0.0.1:1/", MmkvStore.getString("baseUrl", ""))
        // clearAll goes further and wipes baseUrl too, so the default "" comes back.
        MmkvStore.clearAll()
        assertFalse(MmkvStore.getString("baseUrl", "").isNotEmpty())
    }
}
