/*
 * A dialog button listener that dispatches on action. Actions 0 and 1 pass the EditText and the
 * activity to AhfwSettingActivity's confirm methods for the function and request base URLs, and
 * any other value treats target as a CameraUtilsFragment, shows a permission banner and requests
 * camera access. The casts are checked only when the button is pressed.
 */
package com.fentetix.common.ui.setting

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import home.CameraUtilsFragment
import data.PermissionBanner

class SettingClickListener(
    target: Any,
    context: Context,
    action: Int
) : DialogInterface.OnClickListener {


    val target = target
    val context = context
    val action = action

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // The non-null assertion on dialog throws if onClick is ever called with a null
                // dialog.
                AhfwSettingActivity.confirmFuncInput(
                    (target as EditText), context
                        as AhfwSettingActivity,
                    dialog!!
                    , which
                )
            }

            1 -> {

                AhfwSettingActivity.confirmInput(
                    (target as EditText), context
                        as AhfwSettingActivity,
                    dialog!!
                    , which
                )
            }

            else -> {
                (target as CameraUtilsFragment).apply {
                    val popup = PermissionBanner(
                        this@SettingClickListener.context,
                        mBinding.root
                    )
                    // The banner is stored on the fragment so it stays reachable after this
                    // listener returns.
                    snackbar = popup
                    popup.show("申请相机权限，用于扫描识别图片")
                    // The grant result is delivered to the fragment with request code 100.
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        100
                    )
                }
            }
        }
    }
}
