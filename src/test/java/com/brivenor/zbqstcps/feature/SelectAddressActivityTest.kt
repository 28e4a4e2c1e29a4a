/*
 * Runs place search from the app's start. It logs in user 820, grants location, puts the phone at
 * 31.2317, 121.4726 and saves one address there. The test then walks from the saved address's 编辑
 * to the change form and on to the search screen. Distances are measured from the phone, so they
 * stay fixed while the searched city changes. row, find and pickCity share the one search screen
 * and its list. At the end the search result goes back to the change form, and the server must
 * hold the same one address at the found place.
 */
package com.brivenor.zbqstcps.feature

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

// Place search from the app's start, with location allowed and the phone at 人民广场 in 上海: the located
// city, a city picked in the picker, paging through a long list, and a saved address moved to a found place.
@RunWith(RobolectricTestRunner::class)
class SelectAddressActivityTest {
    @Test
    fun searchesTheLocatedOrPickedCityAndMovesASavedAddress() {
        val app = RuntimeEnvironment.getApplication()
        AppServer.login(app, 820)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The last known GPS fix is the same point as the saved address, so search distances are
        // measured from 人民广场.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2317; longitude = 121.4726 })
        AppServer.call("/api/delivery/saveAddress", "user_id" to 820, "address" to "上海市 黄浦区人民广场", "detail" to "1号",
            "name" to "张三", "mobile" to "13800000001", "lonlat" to "121.4726,31.2317")

        // 编辑 on the saved address of the Home form's list, then a tap on its address row
        val main = AppStart.toMain()
        // btnDropCommon opens the dialog that lists the saved addresses.
        main.findViewById<View>(R.id.btnDropCommon)!!.performClick()
        val saved = AppStart.dialog().findViewById<RecyclerView>(R.id.rv_address)!!
        // In a saved-address row, the tv_distance view is the 编辑 action.
        AppStart.waitFor { saved.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.tv_distance)!!.performClick()
        val edit = AppStart.follow(main, ChangeAddressActivity::class.java).get()
        edit.mBinding.clAddressRow.performClick()
        val search = AppStart.follow(edit, SelectAddressActivity::class.java).get()
        val list = search.mBinding.rvAddress
        // Waits for the row at position i to be bound and returns the text of its view with the
        // given id.
        fun row(i: Int, id: Int) = AppStart.waitFor { list.findViewHolderForAdapterPosition(i) }.itemView.findViewById<TextView>(id)!!.text.toString()
        fun find(keyword: String): String {
            search.mBinding.etKeyword.setText(keyword)
            // Waits for an exact title match, so a row left over from the previous keyword is
            // never read.
            AppStart.waitUntil { row(0, R.id.tv_title) == keyword }
            return row(0, R.id.tv_distance)
        }
        // Opens the picker from the city label, taps the row at position and hands the picker's
        // result back to the search screen.
        fun pickCity(position: Int) {
            search.mBinding.tvCity.performClick()
            val picker = AppStart.follow(search, ProvinceSelectActivity::class.java).get()
            AppStart.waitFor { picker.binding.recyclerView.findViewHolderForAdapterPosition(position) }.itemView.performClick()
            shadowOf(search).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }

        // The city label takes the located city before any search runs.
        AppStart.waitUntil { search.mBinding.tvCity.text.toString() == "上海市" }
        // 上海站 is 2.6 km from the phone.
        assertEquals("2.6km", find("上海站"))
        // typed on while the search of "上海" runs: the last keyword is searched when it ends
        for (typed in listOf("上海", "上海南")) search.mBinding.etKeyword.setText(typed)
        AppStart.waitUntil { row(0, R.id.tv_title) == "上海南站(地铁站)" }

        // a finger dragging to the end of the list, again and again: each drag loads the next page once
        search.mBinding.etKeyword.setText("地铁站")
        // The first page holds 30 rows.
        AppStart.waitUntil { list.adapter!!.itemCount == 30 }
        val rows = List(3) {
            // Each round makes 60 scrolls of 80 px, 4800 px in all, which is past the end of the
            // list.
            repeat(60) { list.scrollBy(0, 80) }
            AppStart.settle()
            list.adapter!!.itemCount
        }
        // The first drag loads a full second page (60), the second loads the last page of one row
        // (61), and the third finds nothing more.
        assertEquals(listOf(60, 61, 61), rows)

        pickCity(0)
        assertEquals("北京", search.mBinding.tvCity.text.toString())
        // Only checks that 北京站 is found as the first title once 北京 is picked.
        find("北京站")
        // a province picked: its places are found by their province, here 广东省 广州市
        pickCity(2)
        assertEquals("广东", search.mBinding.tvCity.text.toString())
        // Measured from the phone in 上海, so 广州塔 shows 1210km.
        assertEquals("1210km", find("广州塔"))
        // the picker's 我的城市: a first tap locates the phone, a second one picks the located city
        search.mBinding.tvCity.performClick()
        val picker = AppStart.follow(search, ProvinceSelectActivity::class.java).get()
        picker.binding.btnMyCity.performClick()
        // The first tap shows the located city on the button once locating ends.
        AppStart.waitUntil { picker.binding.btnMyCity.text.toString() == "上海市" }
        picker.binding.btnMyCity.performClick()
        shadowOf(search).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("上海市", search.mBinding.tvCity.text.toString())
        find("复旦大学")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The found place goes back to the change form as the search screen's result.
        shadowOf(edit).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        edit.mBinding.btnSave.performClick()
        AppStart.waitUntil { edit.isFinishing }
        // single() shows that the saved address was changed in place, not added again.
        val moved = AppServer.call("/api/delivery/getAddressList", "user_id" to 820)["list"].asJsonArray.single().asJsonObject
        // Only the place and coordinates change; the detail "1号" is kept.
        assertEquals(listOf("上海市 杨浦区复旦大学", "1号", "121.5033,31.2977"), listOf("address", "detail", "lonlat").map { moved[it].asString })
    }
}
