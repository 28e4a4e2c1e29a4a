/*
 * Logs in user 650 on the stub server and opens the address form. It follows the address row to
 * the search screen through the request the form started, searches 人民广场 and taps the first hit.
 * The picker's result code and intent are handed back to the form, which the test then completes
 * and saves. Last, it reads the user's address list from the server and checks the one saved
 * entry.
 */
package com.brivenor.zbqstcps.feature

import android.app.Application
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppServer

// Adding an address: the place is picked through the search screen, whose result fills the form,
// and the form saves it on the server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressActiivtyTest {
    @Test
    fun aPlaceFoundBySearchIsSavedAsAnAddress() {
        AppServer.login(RuntimeEnvironment.getApplication(), 650)
        val form = Robolectric.buildActivity(AddressActiivty::class.java).setup().get()
        form.mBinding.clAddressRow.performClick()
        val started = shadowOf(form).nextStartedActivityForResult
        // The form asks for the place with request code 100.
        assertEquals(100, started.requestCode)

        // The search screen is built from the form's own intent, so it gets exactly the extras the
        // form sent.
        val picker = Robolectric.buildActivity(SelectAddressActivity::class.java, started.intent).setup().get()
        picker.mBinding.etKeyword.setText("人民广场")
        // waitFor polls until the first result row exists, which is once the search answer has
        // arrived.
        AppStart.waitFor { picker.mBinding.rvAddress.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertTrue(picker.isFinishing)
        // The form receives the code and data the picker set before finishing, as it would on the
        // device.
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(" 上海市 黄浦区人民广场", form.mBinding.tvAddressValue.text.toString())

        form.mBinding.etDoorNo.setText("3号")
        form.mBinding.etContact.setText("李四")
        form.mBinding.etPhone.setText("13900000002")
        form.mBinding.tvConfirm.performClick()
        AppStart.waitUntil { form.isFinishing }
        // single() also checks that exactly one address was saved for user 650.
        val saved = AppServer.call("/api/delivery/getAddressList", "user_id" to 650)["list"].asJsonArray.single().asJsonObject
        assertEquals("上海市 黄浦区人民广场", saved["address"].asString)
        assertEquals("3号", saved["detail"].asString)
        // The lonlat string is longitude first, then latitude.
        assertEquals("121.4726,31.2317", saved["lonlat"].asString)
    }
}
