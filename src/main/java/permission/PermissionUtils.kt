/*
 * Stores the current side as a string in MmkvStore and checks runtime permissions. setTabType
 * writes the value that getTabType reads back.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.core.MmkvStore

/**
 * 当前身份（"1" 用户下单，"2" 骑手接单）与权限检查
 */
object PermissionUtils {
    private const val KEY_TAB_TYPE = "tabType"

    @JvmStatic
    fun setTabType(type: String) = MmkvStore.putString(KEY_TAB_TYPE, type)

    @JvmStatic
    fun getTabType(): String = MmkvStore.getString(KEY_TAB_TYPE, "1")

    /** 列表中的权限是否都已授予 */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
