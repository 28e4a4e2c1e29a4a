/*
 * Static helpers for ad code in three groups. Preferences are stored encrypted: putEncryptedPref
 * and getDecryptedPref both build a 24-character key from the package name through getPackageKey
 * and report to PermissionUtils when a non-empty value fails to convert. Plugin loading and config
 * fetching pass their inputs on to a callback or to TaskExecutor. The remaining helpers move
 * unsigned byte values between flat ByteArrays and ShortArray matrices or cubes in one fixed
 * order, so the random, flatten and fill helpers agree on layout and can be paired.
 */
package app.ads

import adconfig.AdInitConfig
import adlog.AdLogContext
import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.SparseArray
import app.oaid.MultiTypeHandler
import arrays.ToastUtils
import bridge.AdPluginResult
import bridge.BaseBridgeProvider
import codec.Base64Codec
import crypto.TriDesCipher
import fetch.ConfigFetchTask
import fetch.ConfigTask
import fetch.TaskExecutor
import java.util.concurrent.TimeUnit
import java.util.function.Function
import loadlog.StringUtils2
import plugin.PluginLoadCallback
import reflect.model.ReflectClass
import rng.RandomSource
import serial.Serializer
import serializers.ListSerializer
import serializers.ReflectArraySerializer
import app.support.AppServices
import settings.AppConfig
import stat.LogUtil
import stat.PermissionUtils

object AdUtils {
    /**
     * Shared cache for getPackageKey; once non-empty it is reused for every later context and
     * never recomputed.
     */
    @JvmField
    var packageKey: String? = null

    @JvmStatic
    fun createSerializer(clazz: ReflectClass, elementSerializer: Serializer): ReflectArraySerializer {
        return ReflectArraySerializer(clazz, elementSerializer)
    }

    @JvmStatic
    fun createListSerializer(elementSerializer: Serializer) = ListSerializer(elementSerializer)

    @JvmStatic
    fun getPackageKey(context: Context?): String {
        // Example: "com.example.app" (15 characters) gains 9 zeros to reach 24; names longer than
        // 24 are cut to their first 24. A failure reading the package name is logged, not thrown.
        if (TextUtils.isEmpty(packageKey)) {
            val pkg = try {
                context!!.applicationContext.packageName
            } catch (e: Throwable) {
                LogUtil.error(e)
                ""
            }
            packageKey = (pkg + "0000000000000000000000000000").substring(0, 24)
        }
        return packageKey!!
    }

    /**
     * Shares its lock with putEncryptedPref so a read cannot race a write. The stored string is
     * Base64-decoded and decrypted with the package key and the preference key; a decryption
     * failure is swallowed and leaves null. When the key is absent, defaultValue itself goes
     * through decoding.
     */
    @JvmStatic
    @Synchronized
    fun getDecryptedPref(context: Context?, logContext: AdLogContext?, key: String?, defaultValue: String?): String? {
        var result: String? = null
        var cached: String? = null
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            cached = prefs.getString(key, defaultValue)
            if (!TextUtils.isEmpty(cached)) {
                val packageKey = getPackageKey(context)
                try {
                    val decrypted = TriDesCipher.decrypt(
                        packageKey, key, Base64Codec.decode(cached)
                    )
                    result = String(decrypted)
                } catch (_: Exception) {
                }
            }
            // Reports only when something was stored but nothing usable came out; an absent or
            // empty preference returns null without a report.
            if (!TextUtils.isEmpty(cached) && TextUtils.isEmpty(result)) {
                PermissionUtils.reportError(logContext, "cp", "TriDesEncryptError", "$key,$cached")
            }
        } catch (e: Exception) {
            LogUtil.error(e)
        }
        return result
    }

    @JvmStatic
    fun loadAdPlugin(
        context: Context?,
        adInitConfig: AdInitConfig,
        callback: Function<SparseArray<Any?>, Any?>?,
        controller: BaseBridgeProvider?,
        bridgeProvider: PluginLoadCallback?
    ) {
        var loadPluginGdt = false
        val type: String? =
            if (adInitConfig.extras() != null) adInitConfig.extras()?.get("load_type") as String? else ""
        // Only that load_type value, together with a callback, selects the plugin path; missing
        // extras give an empty type and the plain completion path.
        val handled = TextUtils.equals(type, "load_plugin_gdt_adapter_v2")
        if (handled && callback != null) {
            loadPluginGdt = true
        }
        var canLog: Any? = java.lang.Boolean.FALSE
        if (adInitConfig.extras() != null) {
            canLog = adInitConfig.extras()?.get("load_can_log")
        }
        // Logging is on only when load_can_log is the Boolean true; a missing entry or any
        // non-Boolean leaves it off.
        StringUtils2.isLoadLog = canLog is Boolean && canLog
        if (loadPluginGdt) {
            // A null context drops back to the completion path so bridgeProvider is still
            // completed.
            if (context == null || callback == null) {
                loadPluginGdt = false
            } else {
                val sparseArray = SparseArray<Any?>()
                sparseArray.put(-99999987, 20000)
                sparseArray.put(-99999985, null)
                // controller is unwrapped to its value when it is an AdPluginResult and stored as
                // it stands otherwise.
                sparseArray.put(
                    10010,
                    if (controller is AdPluginResult) controller.value else controller
                )
                sparseArray.put(10011, "gdt")
                sparseArray.put(10000, context)
                callback.apply(sparseArray)
            }
        }
        if (!loadPluginGdt) {
            // When the callback path was not taken, bridgeProvider must be non-null or the !!
            // throws.
            bridgeProvider!!.complete()
        }
    }

    @JvmStatic
    fun fetchCachedConfig(context: Context?, logContext: AdLogContext?): String? {
        // Returns an empty string without calling the executor when caching is disabled.
        if (!AppConfig.instance().cacheEnabled) {
            return ""
        }
        // Differs from fetchConfigWithTimeout only in its first argument, handler, task, a 200 ms
        // rather than 3 s span, and its last flag.
        return TaskExecutor.runWithCache(
            1, 1L, TimeUnit.DAYS, MultiTypeHandler(25),
            ConfigTask(context?.applicationContext, 0),
            true, 200L, TimeUnit.MILLISECONDS, logContext, true
        ) as String?
    }

    /**
     * Shares the lock with getDecryptedPref. A null value or failed encryption leaves encrypted
     * null, and putString with null removes the key, so the old value is dropped; apply writes
     * asynchronously.
     */
    @JvmStatic
    @Synchronized
    fun putEncryptedPref(context: Context?, logContext: AdLogContext?, key: String?, value: String?) {
        try {
            val packageKey = getPackageKey(context)
            var encrypted: String? = null
            try {
                encrypted = Base64Codec.encode(TriDesCipher.encrypt(packageKey, key, value!!.toByteArray()))
            } catch (_: Exception) {
            }
            // Reports only when a non-empty value failed to encrypt.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                PermissionUtils.reportError(logContext, "cp", "TriDesDecryptError", "$key,$value")
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, encrypted)
                .apply()
        } catch (e: Throwable) {
            LogUtil.error(e)
        }
    }

    @JvmStatic
    fun fetchConfigWithTimeout(context: Context?, logContext: AdLogContext?): String? {
        return TaskExecutor.runWithCache(
            3, 1L, TimeUnit.DAYS, AppServices(25),
            ConfigFetchTask(context?.applicationContext, logContext),
            true, 3L, TimeUnit.SECONDS, logContext, false
        ) as String?
    }

    @JvmStatic
    fun fastCeil(value: Float): Int {
        // Adding 16384 keeps the sum positive for inputs above -16384, so toInt's truncation
        // toward zero acts as floor, and the extra fraction turns it into ceiling. Example: 2.3
        // gives 16387.3, so 3; 2.0 gives 16386.999…, so 2.
        return (value + 16384.999999999996).toInt() - 16384
    }

    @JvmStatic
    fun deepCopy2D(source: Array<ShortArray>): Array<ShortArray> {
        // Each row goes through ToastUtils.copyArray into a new outer array.
        return Array(source.size) { i -> ToastUtils.copyArray(source[i]) }
    }

    @JvmStatic
    fun deepCopy3D(source: Array<Array<ShortArray>>): Array<Array<ShortArray>> {
        // Every slice takes its row count from source[0]; an empty source returns an empty array
        // without reading source[0].
        return Array(source.size) { i ->
            Array(source[0].size) { j ->
                ToastUtils.copyArray(source[i][j])
            }
        }
    }

    /**
     * Same offset trick without the fraction: -1.5 gives 16382.5, truncated to 16382, so -2, where
     * a plain toInt would give -1.
     */
    @JvmStatic
    fun fastFloor(value: Float): Int = (value + 16384.0).toInt() - 16384

    @JvmStatic
    fun randomShortCube(rng: RandomSource, depth: Int, rows: Int, cols: Int, upperTriangular: Boolean): Array<Array<ShortArray>> {
        // The triangular count per slice matches the cells with r <= c when rows equals cols.
        // Example rows=cols=2, depth=1: 3 bytes fill (0,0), (0,1) and (1,1), and (1,0) stays 0.
        val count = if (upperTriangular) (rows + 1) * rows / 2 * depth else depth * rows * cols
        val bytes = ByteArray(count).also { rng.nextBytes(it) }
        val cube = Array(depth) { Array(rows) { ShortArray(cols) } }
        var index = 0
        // Order is r, then c, with depth innermost, the same order flattenCube and
        // fillCubeFromBytes use, so bytes round-trip.
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                for (d in 0 until depth) {
                    if (upperTriangular && r > c) continue
                    // Masking with 255 maps each signed byte to 0..255, so -1 becomes 255.
                    cube[d][r][c] = (bytes[index++].toInt() and 255).toShort()
                }
            }
        }
        return cube
    }

    @JvmStatic
    fun randomShortMatrix(rng: RandomSource, cols: Int, rows: Int): Array<ShortArray> {
        val bytes = ByteArray(cols * rows).also { rng.nextBytes(it) }
        // The matrix is indexed [c][r] while the bytes are row-major: with cols=3, byte 4 lands at
        // r=1, c=1.
        val matrix = Array(cols) { ShortArray(rows) }
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                matrix[c][r] = (bytes[r * cols + c].toInt() and 255).toShort()
            }
        }
        return matrix
    }

    @JvmStatic
    fun flattenMatrix(matrix: Array<ShortArray>): ByteArray {
        val cols = matrix.size
        val rows = matrix[0].size
        val result = ByteArray(cols * rows)
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                // toByte keeps the low 8 bits, so values 0..255 from randomShortMatrix or
                // fillMatrixFromBytes round-trip in the same layout.
                result[r * cols + c] = matrix[c][r].toByte()
            }
        }
        return result
    }

    @JvmStatic
    fun flattenCube(cube: Array<Array<ShortArray>>, upperTriangular: Boolean): ByteArray {
        val depth = cube.size
        val rows = cube[0].size
        val cols = cube[0][0].size
        // Same count and skip rule as randomShortCube.
        val total = if (upperTriangular) (rows + 1) * rows / 2 * depth else depth * rows * cols
        val result = ByteArray(total)
        var index = 0
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                for (d in 0 until depth) {
                    if (upperTriangular && r > c) continue
                    result[index++] = cube[d][r][c].toByte()
                }
            }
        }
        return result
    }

    @JvmStatic
    fun fillMatrixFromBytes(matrix: Array<ShortArray>, data: ByteArray, offset: Int): Int {
        val cols = matrix.size
        val rows = matrix[0].size
        var index = offset
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                matrix[c][r] = (data[index++].toInt() and 255).toShort()
            }
        }
        return cols * rows
    }

    @JvmStatic
    fun fillCubeFromBytes(cube: Array<Array<ShortArray>>, data: ByteArray, offset: Int, upperTriangular: Boolean): Int {
        val depth = cube.size
        val rows = cube[0].size
        val cols = cube[0][0].size
        // index starts at zero and offset is added at each read, so the returned index is the
        // count of bytes consumed.
        var index = 0
        for (r in 0 until rows) {
            for (c in 0 until cols) {
                for (d in 0 until depth) {
                    if (upperTriangular && r > c) continue
                    cube[d][r][c] = (data[index++ + offset].toInt() and 255).toShort()
                }
            }
        }
        return index
    }
}
