/*
 * A plain mutable holder: application stays null until something assigns it.
 */
package app.oaid

import android.app.Application

/** Toast 的持有者，记着所属的 Application（AhfwApplication 设置） */
class ToastHolder {
    @JvmField
    var application: Application? = null
}
