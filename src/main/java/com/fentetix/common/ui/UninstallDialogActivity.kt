/*
 * Shows a custom dialog over this activity with three actions: reopen the app through its launcher
 * component, open the system app-details page, or close the activity. onCreate builds the dialog,
 * and onDestroy dismisses it if it is still showing.
 */
package com.fentetix.common.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fentetix.common.databinding.ActivityUninstallDialogBinding

class UninstallDialogActivity : AppCompatActivity() {

    private lateinit var dialog: AlertDialog
    private lateinit var dialogBinding: ActivityUninstallDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shortDialog()
    }

    fun openAppInfoPage() {
        val packageName = applicationContext.packageName
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {
            // The "package" scheme URI tells the settings screen which app's details page to open.
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    fun jumpApp() {
        // AhfwSplashActivity is abstract: the splash to start is the manifest's launcher, its subclass
        Intent().setComponent(packageManager.getLaunchIntentForPackage(packageName)?.component).run {
            putExtra("backTo", true)
            startActivity(this)
        }
    }


    fun shortDialog() {//显示自定义dialog
        val builder = AlertDialog.Builder(this)
        dialogBinding = ActivityUninstallDialogBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        dialog = builder.create()

        dialogBinding.openApp.setOnClickListener {
            jumpApp()
        }
        dialogBinding.uninstall.setOnClickListener {
            openAppInfoPage()
        }
        dialogBinding.dialogClose.setOnClickListener {
            finish()
        }
        // Back cancels the dialog but outside touches do not. Cancelling only hides the dialog and
        // leaves this activity open.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        //在下面设置dialog的大小
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives a width of 810 px. The height is always 860 px,
        // whatever the screen density.
        dialog.window?.setLayout(3 * screenWidth / 4, 860) //宽度设置为屏幕的3/4
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here avoids leaking the dialog window once the activity is destroyed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
