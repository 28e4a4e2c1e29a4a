/*
 * Shows a compass heading worked out from the accelerometer and magnetometer, and can also start
 * location updates once permission is granted. Each sensor event low-pass filters that sensor's
 * vector, and a magnetic reading also checks the field strength. Once both vectors exist and the
 * field passes the check, the event turns them into an azimuth. That azimuth goes into a ten-slot
 * history, the history is averaged as vectors, and a shift of at least 0.8° animates the dial and
 * rewrites the degree and direction labels. Sensors are registered in onCreate and onResume and
 * unregistered in onPause and onDestroy. The location client is built only by startLocation.
 */
package com.brivenor.zbqstcps.feature

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ads.AdRegistry
import data.PermissionBanner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityCompassBinding
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CompassActivity : AppCompatActivity(), SensorEventListener, AMapLocationListener {
    lateinit var binding: ActivityCompassBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Filtered sensor vectors. Each stays null until that sensor's first event, and no heading is
     * computed while either is null.
     */
    private var accelValues: FloatArray? = null
    private var magnetValues: FloatArray? = null
    var permissionBanner: PermissionBanner? = null

    // 移动平均滤波
    private val historySize = 10
    /**
     * Ring buffer of recent azimuths in degrees. It starts as zeros, so a first reading of 90°
     * averages with nine 0° slots: atan2(0.09, 0.96) gives about 5.4°.
     */
    private val angleHistory = FloatArray(historySize)
    /**
     * The next slot to overwrite. After each write it points at the oldest entry.
     */
    private var historyIndex = 0
    /**
     * These weights sum to 1.05, which the vector average does not mind. The loop starts at
     * the oldest slot, so weights[0] applies to the oldest reading and weights[9] to the newest.
     */
    private val historyWeights = floatArrayOf(0.08f, 0.09f, 0.1f, 0.11f, 0.12f, 0.13f, 0.12f, 0.11f, 0.1f, 0.09f)

    /**
     * Each new sample contributes 20% and the previous filtered value 80%. For example, previous
     * 10 and input 20 give 12.
     */
    private val filterAlpha = 0.2f // 低通滤波系数
    /**
     * Degrees the averaged heading must move from lastDirection before the dial and labels change.
     */
    private val directionThreshold = 0.8f // 方向变化阈值
    private var lastDirection = 0f
    /**
     * Gates all heading work. It is set by the field-strength check and cleared by that check or
     * by an unreliable accuracy report.
     */
    private var calibrated = false
    /**
     * Limits the calibration toast to one per 5000 ms.
     */
    private var lastToastTime = 0L
    /**
     * Field magnitude in microtesla, the unit of magnetic sensor values. A filtered magnitude
     * below this counts as uncalibrated.
     */
    private val calibrateThreshold = 25f // 磁场校准阈值
    private var rotateAnimator: ValueAnimator? = null
    private lateinit var locationClient: AMapLocationClient
    private val tag = "CompassActivity"
    private val northLocation = LatLonPoint(39.9042, 116.4074) // 北京
    val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Location starts only if every requested permission was granted. A denial
     * leaves the get-location button visible.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) {
                binding.tvGet.visibility = View.GONE
                startLocation()
            }
        }
    /**
     * Forwards fixes to onLocationChanged. This is the listener that startLocation hands to the
     * client.
     */
    private val locationListener = AMapLocationListener { location -> onLocationChanged(location) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 状态栏颜色
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_232326)
            .init()
        // Second builder call adds dark status-bar icons to the colour set just above.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // 检查定位权限
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            binding.tvGet.visibility = View.GONE
            startLocation()
        }
        // 获取传感器服务
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 注册加速度和磁场传感器
        registerSensors()
        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvGet.setOnClickListener { permissionLauncher.launch(locationPermissions) }
        }
        // Built with a placeholder 0→0 range. onSensorChanged sets the real range with
        // setFloatValues before each start.
        rotateAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
            duration = 100
            interpolator = DecelerateInterpolator(1.2f)
            addUpdateListener { binding.ivCompassL.rotation = it.animatedValue as Float }
        }
        // An ad failure is only logged, so it cannot stop the screen from opening.
        try {
            AdRegistry.showInteractionDefault(this@CompassActivity, "detailOpenInsert")
        }catch (e: Exception) {
            Log.e(tag, "显示广告失败: ${e.message}")
        }
    }

    /**
     * Uses SENSOR_DELAY_GAME. A missing sensor is skipped. Without a magnetometer, magnetValues
     * stays null and no heading is ever shown.
     */
    private fun registerSensors() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    // 简单低通滤波器
    private fun lowPass(input: FloatArray, output: FloatArray?): FloatArray {
        // The first sample is copied rather than stored, so later in-place updates of output never
        // write into the event's own array. Later calls blend into output and return that same
        // array.
        if (output == null) return input.copyOf()
        for (i in input.indices) {
            output[i] = input[i] * filterAlpha + (1 - filterAlpha) * output[i]
        }
        return output
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                accelValues = lowPass(event.values, accelValues)
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                magnetValues = lowPass(event.values, magnetValues)
                // 校准检测
                magnetValues?.let { mag ->
                    if (mag.size >= 3) {
                        // Magnitude of the filtered field. For example, (15, 10, -15) gives √550 ≈
                        // 23.5, which is below 25 and so uncalibrated.
                        val norm = sqrt(mag[0].toDouble() * mag[0] + mag[1].toDouble() * mag[1] + mag[2].toDouble() * mag[2]).toFloat()
                        val now = System.currentTimeMillis()
                        // At 25 or more, calibration is set. Below 25 within 5 s of the last
                        // toast, calibrated keeps its previous value and no toast appears.
                        if (norm >= calibrateThreshold) {
                            calibrated = true
                        }else if (now - lastToastTime > 5000) {
                            calibrated = false
                            Toast.makeText(this, "请移动手机画8字校准（校准后更精准）", Toast.LENGTH_SHORT).show()
                            lastToastTime = now
                        }
                    }
                }
            }
        }
        // Read after both branches, so an event from either sensor can trigger a recomputation
        // with the latest pair.
        val accel = accelValues
        val magnet = magnetValues

        if (accel != null && magnet != null && calibrated) {
            val R = FloatArray(9)
            val I = FloatArray(9)
            // getRotationMatrix returns false when the two vectors give no usable matrix, and that
            // event is then skipped.
            if (SensorManager.getRotationMatrix(R, I, accel, magnet)) {
                val remapR = FloatArray(9)
                // AXIS_X, AXIS_Z remapping makes the azimuth follow the direction the back of the
                // phone faces when it is held upright rather than laid flat.
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Z, remapR)
                val orientation = FloatArray(3)
                SensorManager.getOrientation(remapR, orientation)
                var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                // getOrientation gives radians in -π..π. After conversion, for example, -90°
                // becomes 270°.
                azimuth = (azimuth + 360f) % 360f

                // 角度历史平均
                angleHistory[historyIndex] = azimuth
                historyIndex = (historyIndex + 1) % historySize
                // Averaged as unit vectors, so 359° and 1° give 0°, not 180°.
                var sumSin = 0.0
                var sumCos = 0.0
                // Starts at the oldest slot, which the pointer now holds after the increment
                // above.
                var idx = historyIndex
                for (i in 0 until historySize) {
                    val w = historyWeights[i]
                    val rad = Math.toRadians(angleHistory[idx].toDouble())
                    sumSin += sin(rad) * w
                    sumCos += cos(rad) * w
                    idx = (idx + 1) % historySize
                }
                // atan2 returns -180..180, and this shifts it into 0..360. Zero sums give atan2(0,
                // 0) = 0, so north.
                val avgAngle = (Math.toDegrees(atan2(sumSin, sumCos)).toFloat() + 360f) % 360f

                // Smaller changes leave the dial and text untouched. The comparison uses the plain
                // numeric difference of the two angles.
                if (abs(avgAngle - lastDirection) >= directionThreshold) {
                    val from = binding.ivCompassL.rotation
                    // The dial turns opposite to the heading so its north mark keeps pointing
                    // north.
                    var to = -avgAngle

                    // Takes the shorter way round. For example, from -5 (heading 5°) to heading
                    // 355° gives to = -355 and diff = -350, which becomes +10, so the dial turns
                    // 10° instead of 350°. Rotation values may grow past ±360.
                    var diff = to - from
                    if (diff > 180f) diff -= 360f
                    if (diff < -180f) diff += 360f
                    val finalTo = from + diff

                    // A running animation is cancelled first. `from` is read mid-animation, so the
                    // new animation continues from the dial's current angle.
                    rotateAnimator?.cancel()
                    rotateAnimator?.setFloatValues(from, finalTo)
                    rotateAnimator?.start()
                    // Rounding 359.6 gives 360, and the modulo shows it as 0°.
                    binding.tvDirection.text = "${Math.round(avgAngle) % 360}°"
                    // Sixteen 22.5° sectors centred on each direction. The +11.25 shift makes
                    // sector 0 cover 348.75–11.25. For example, 350 gives 361.25 / 22.5 ≈ 16.06,
                    // and modulo 16 gives 0 (north). 100 gives 4.94, which is 4 (east).
                    binding.tvDirection2.text = when (((avgAngle + 11.25f) / 22.5f % 16).toInt()) {
                        0 -> "北"
                        1 -> "东北偏北"
                        2 -> "东北"
                        3 -> "东北偏东"
                        4 -> "东"
                        5 -> "东南偏东"
                        6 -> "东南"
                        7 -> "东南偏南"
                        8 -> "南"
                        9 -> "西南偏南"
                        10 -> "西南"
                        11 -> "西南偏西"
                        12 -> "西"
                        13 -> "西北偏西"
                        14 -> "西北"
                        15 -> "西北偏北"
                        else -> "未知"
                    }
                    lastDirection = avgAngle
                }
            }
        }
    }

    /**
     * On an unreliable report, heading updates pause until a magnetic reading passes the strength
     * check again. Only the reporting sensor is unregistered, and then both are registered again.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            calibrated = false
            sensorManager.unregisterListener(this, sensor)
            registerSensors() // 重新注册传感器
        }
    }

    override fun onResume() {
        super.onResume()
        registerSensors()
    }

    override fun onPause() {
        super.onPause()
        // Stops all sensor callbacks while the screen is not in front. onResume registers them
        // again.
        sensorManager.unregisterListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
        rotateAnimator?.cancel()
        rotateAnimator = null
        // The client exists only if startLocation ran, so the lateinit check avoids touching an
        // unset field.
        if (::locationClient.isInitialized) {
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
    }

    override fun onBackPressed() {
        // Tells the caller through the result extra that it may show an ad on return. finish
        // follows super.
        val resultIntent = Intent().apply {
            putExtra("showBackAd", true)
        }
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
        finish()
    }

    // 定位处理

    fun startLocation() {
        // Each call builds a new client. The settings request a fix every 15 s with an address and
        // with mock locations disabled.
        locationClient = AMapLocationClient(applicationContext)
        val option = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            interval = 15000L // 15秒定位一次
            isNeedAddress = true
            isMockEnable = false
        }
        locationClient.setLocationOption(option)
        locationClient.setLocationListener(locationListener)

        // 检查权限
        if (ContextCompat.checkSelfPermission(this, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            locationClient.startLocation()
        } else {
            ActivityCompat.requestPermissions(this, locationPermissions, 100)
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // The code treats errorCode 0 as success. A null location or any other code is logged with
        // its error text.
        if (location != null && location.errorCode == 0) {
            val userLocation = LatLonPoint(location.latitude, location.longitude)
            val userLatLng = LatLng(location.latitude, location.longitude)
        }else {
            val errorInfo = location?.errorInfo ?: "Unknown error"
            Log.e(tag, "定位失败: $errorInfo")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled, and only the first grant result is checked. The client
        // is started only if startLocation already created it.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (::locationClient.isInitialized) {
                    locationClient.startLocation()
                }
            } else {
                Toast.makeText(this, "需要位置权限才能获取当前位置", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
