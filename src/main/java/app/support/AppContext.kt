/*
 * get() throws NullPointerException if it is called before context is assigned.
 */
package app.support

import android.content.Context

/** 全局 Application Context，AhfwApplication.onCreate 里设置 */
object AppContext {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun get(): Context = context!!
}
