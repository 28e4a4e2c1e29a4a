/*
 * Hosts a tools screen with a camera-to-OCR flow and a weather lookup. checkCameraPermission
 * either asks for permission through a dialog or calls launchCamera. launchCamera writes the photo
 * to a temp JPEG exposed through a FileProvider URI kept in photoUri. onActivityResult then opens
 * OcrDetailsActivity with that URI, or deletes the URI if the capture was cancelled. onResume
 * starts an AMap weather search for the stored city. onWeatherLiveSearched can start a forecast
 * search for the returned city, which is handled by onWeatherForecastSearched.
 */
package home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.core.MmkvStore
import app.ui.dispatch.CallbackDispatcher
import data.PermissionBanner
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.ui.setting.SettingClickListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.brivenor.zbqstcps.databinding.FragmentUtils2Binding
import com.brivenor.zbqstcps.feature.OcrDetailsActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements OnWeatherSearchListener so that both searches started here report back to this
 * fragment.
 */
class CameraUtilsFragment : AhfwBaseFragment<FragmentUtils2Binding, AhfwViewModel>(FragmentUtils2Binding::inflate, AhfwViewModel::class.java), WeatherSearch.OnWeatherSearchListener {

    /**
     * This is assigned in initView. registerForActivityResult throws IllegalStateException once
     * the fragment has reached STARTED, so initView must run before then.
     */
    lateinit var pdfLauncher: ActivityResultLauncher<Intent>

    /**
     * onRequestPermissionsResult dismisses this banner unconditionally, so it must be assigned
     * before that callback arrives, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var snackbar: PermissionBanner

    /**
     * launchCamera sets this before the capture starts, and onActivityResult reads it. It is not
     * saved with the instance state, so it is null after the fragment is recreated.
     */
    var photoUri: Uri? = null
    /**
     * This value is sent unchanged as the "state" extra to OcrDetailsActivity.
     */
    var ocrState = 1
    /**
     * onActivityResult uses this code to tell the camera result apart from every other result.
     */
    val cameraRequestCode = 1001

    /**
     * Returns without doing anything when the fragment is detached. Without CAMERA permission, it
     * shows a non-cancelable dialog whose confirm button is handled by SettingClickListener with
     * code 2 and whose cancel button only closes the dialog.
     */
    fun checkCameraPermission() {
        val ctx = context ?: return
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder(ctx)
                .setTitle("权限申请")
                .setMessage("需要使用相机权限进行拍照识别，是否允许？")
                .setPositiveButton("确认", SettingClickListener(this, ctx, 2))
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show()
        } else {
            launchCamera()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile appends a unique number after this prefix, so two captures in the same
        // second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // When the fragment is detached this is null, and createTempFile then falls back to the
        // default temporary directory.
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    private fun launchCamera() {
        val ctx = context ?: return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(ctx.packageManager) != null) {
            try {
                val photoFile = createImageFile()
                // The authority must match a FileProvider declared for this package; otherwise
                // getUriForFile throws IllegalArgumentException, which the catch below reports as
                // a camera start failure.
                photoUri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", photoFile)
                // The grant flags let the camera app write the full-size image into the URI passed
                // as EXTRA_OUTPUT.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // This request uses request code 1001 and returns through onActivityResult, not
                // through pdfLauncher.
                startActivityForResult(takePictureIntent, cameraRequestCode)
            } catch (e: Exception) {
                // If createImageFile throws, photoUri keeps its previous value.
                Toast.makeText(ctx, "启动相机失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(ctx, "未找到相机应用", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initData() {
    }

    /**
     * Shows the device id from MmkvStore, registers pdfLauncher with CallbackDispatcher, and gives
     * each icon an ActionClickListener holding this fragment and its own code.
     */
    override fun initView() {
        val accountId = MmkvStore.getDeviceId()
        mBinding.tvDeviceId.text = accountId

        pdfLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(0x12, this)
        )

        mBinding.ivFby.setOnClickListener(ActionClickListener(this, 0x8))
        mBinding.ivZc.setOnClickListener(ActionClickListener(this, 0x9))
        mBinding.ivLjq.setOnClickListener(ActionClickListener(this, 0xA))
        mBinding.ivSdt.setOnClickListener(ActionClickListener(this, 0xB))
        mBinding.ivFby.setOnClickListener(ActionClickListener(this, 0xC))
        mBinding.ivSpy.setOnClickListener(ActionClickListener(this, 0x0))
        mBinding.ivDwsb.setOnClickListener(ActionClickListener(this, 0x1))
        mBinding.ivZwsb.setOnClickListener(ActionClickListener(this, 0x2))
        mBinding.ivGssb.setOnClickListener(ActionClickListener(this, 0x3))
        mBinding.ivCxsb.setOnClickListener(ActionClickListener(this, 0x4))
        mBinding.ivPtfwxy.setOnClickListener(ActionClickListener(this, 0x5))
        mBinding.ivSfmxbz.setOnClickListener(ActionClickListener(this, 0x6))
        mBinding.llJyqd.setOnClickListener(ActionClickListener(this, 0x7))
    }

    /**
     * Any result whose request code is not 1001 triggers showInteractionAd("detailBackInsert")
     * instead of the camera handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // With a null photoUri, a successful capture opens nothing.
                    photoUri?.let { uri ->
                        try {
                            // 启动 OCR 详情 Activity
                            val intent = Intent(context, OcrDetailsActivity::class.java).apply {
                                putExtra("IMAGE_URI", uri)
                                putExtra("state", ocrState)
                            }
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // 用户取消拍照，清理空的媒体文件
                    photoUri?.let { uri ->
                        try {
                            // A cancelled capture deletes the temp file through its content URI.
                            // Result codes other than OK and CANCELED leave the file in place.
                            context?.contentResolver?.delete(uri, null, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            showInteractionAd("detailBackInsert")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        snackbar.dismiss()
        // Request code 100 with a first result of granted restarts launchCamera. Anything else,
        // including the empty results of an interrupted request, shows the not-granted toast.
        // snackbar has already been dismissed in every case.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 权限已授予，直接启动相机
            launchCamera()
        } else {
            Toast.makeText(context, "未授予权限，功能不可用", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every resume starts a new search. The city defaults to 北京 when none is stored, and an empty
     * stored name skips the search. Exceptions while setting up the search are swallowed.
     */
    override fun onResume() {
        super.onResume()
        val cityName = MmkvStore.getString("currentCity", "北京")
        val ctx = context ?: return
        if (cityName.isNotEmpty()) {
            try {
                val query = WeatherSearchQuery(cityName, 1)
                val weatherSearch = WeatherSearch(ctx)
                weatherSearch.query = query
                weatherSearch.setOnWeatherSearchListener(this)
                weatherSearch.searchWeatherAsyn()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The live result's resultCode is not checked. Only a null liveResult, a detached fragment, or
     * a null or empty city stops the follow-up forecast search.
     */
    override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, resultCode: Int) {
        weatherLiveResult?.liveResult?.let { weatherLive ->
            val weather = weatherLive.weather
            val temperature = weatherLive.temperature
            val cityName = weatherLive.city
            val ctx = context ?: return
            if (cityName != null && cityName.isNotEmpty()) {
                try {
                    val query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_FORECAST)
                    val weatherSearch = WeatherSearch(ctx)
                    weatherSearch.query = query
                    weatherSearch.setOnWeatherSearchListener(this)
                    weatherSearch.searchWeatherAsyn()

                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onWeatherForecastSearched(
        weatherForecastResult: LocalWeatherForecastResult?,
        resultCode: Int
    ) {
        // Only a successful forecast is processed. The entry whose date string equals today's date
        // in yyyy-MM-dd form supplies dayTemp and nightTemp. When no entry matches, nothing
        // happens.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            weatherForecastResult?.forecastResult?.weatherForecast?.takeIf { it.isNotEmpty() }?.let { forecasts ->
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val today = sdf.format(Date())
                val todayWeather = forecasts.find { it.date == today }

                todayWeather?.let {
                    val temp = it.dayTemp

                    val temp2 = it.nightTemp
                }
            }
        }
    }

}
