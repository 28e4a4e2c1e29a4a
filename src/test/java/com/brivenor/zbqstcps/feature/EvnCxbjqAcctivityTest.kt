package com.brivenor.zbqstcps.feature

import android.app.Application
import android.widget.TextView
import com.brivenor.zbqstcps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A chained calculation keeps every term: 1 + 2 + 3 = 6.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvnCxbjqAcctivityTest {
    @Test
    fun chainedAdditionKeepsEveryTerm() {
        val page = Robolectric.buildActivity(EvnCxbjqAcctivity::class.java).setup().get()
        for (key in intArrayOf(R.id.btnOne, R.id.btnAdd, R.id.btnTwo, R.id.btnAdd, R.id.btnThree, R.id.btnEquals)) {
            page.findViewById<TextView>(key)!!.performClick()
        }
        assertEquals("6.0", page.findViewById<TextView>(R.id.resultTextView)!!.text.toString())
    }
}
