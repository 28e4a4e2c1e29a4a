/*
 * Maps a click to the action code fixed at construction: 0 opens the contact screen, 1 and 2 store
 * and show a tab, and any other code checks location permissions first.
 */
package home

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import data.PermissionBanner
import com.fentetix.common.ui.mine.ConnectUsActivity
import permission.PermissionUtils

class HomeClickListener(
  private val fragment: HomeFragment,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> ConnectUsActivity.start(fragment.requireContext())
      1 -> {
        PermissionUtils.setTabType("1")
        fragment.showTab(true)
      }
      2 -> {
        PermissionUtils.setTabType("2")
        fragment.showTab(false)
      }
      else -> {
        for (permission in fragment.locationPermissions) {
          // 0 equals PackageManager.PERMISSION_GRANTED; on the first missing permission the banner
          // is stored, the whole array is requested and the method returns, so startLocation runs
          // only when all are granted.
          if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == 0) {
            continue
          }
          val snackbar = PermissionBanner(fragment.requireContext(), fragment.mBinding.root)
          fragment.permissionBanner = snackbar
          snackbar.show("请求位置权限，以获取当前位置信息，用于匹配附近订单")
          Log.d(fragment.TAG, "PermissionSnackbar已显示")
          fragment.permissionLauncher.launch(fragment.locationPermissions)
          return
        }
        fragment.startLocation()
      }
    }
  }

}
