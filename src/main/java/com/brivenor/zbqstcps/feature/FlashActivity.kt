/*
 * Torch screen that switches the flash on and off through CameraManager, using the first listed
 * camera id. isTorchOn records only what this screen last requested. onDestroy turns the torch off
 * if it was left on.
 */
package com.brivenor.zbqstcps.feature

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityFlashlightBinding
import ads.AdRegistry

class FlashActivity : AppCompatActivity() {
    lateinit var binding: ActivityFlashlightBinding
    var isTorchOn = false
    var cameraId: String? = null

    lateinit var cameraManager: CameraManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashlightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_3c3c3c)
            .init()
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Null when the device lists no cameras, and the toggle then does nothing.
        cameraId = cameraManager.cameraIdList.firstOrNull()
        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            acivOpen.setOnClickListener {
                cameraId?.let { id ->
                    isTorchOn = !isTorchOn
                    cameraManager.setTorchMode(id, isTorchOn)
                }
            }
        }
        AdRegistry.showInteractionDefault(this@FlashActivity, "detailOpenInsert")
    }
    override fun onDestroy() {
        // Switches the torch off before the activity goes, so it does not stay lit after leaving
        // the screen.
        if (isTorchOn) {
            cameraId?.let { id ->
                cameraManager.setTorchMode(id, false)
            }
            isTorchOn = false
        }
        super.onDestroy()
    }
    override fun onBackPressed() {
        // Returns RESULT_OK with the showBackAd extra for the caller, then finishes.
        val resultIntent = Intent().apply {
            putExtra("showBackAd", true)
        }
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
        finish()
    }
}
