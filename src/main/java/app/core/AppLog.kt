/*
 * Sends log text to Logcat through one gate, printChunked. It drops everything while enabled is
 * false, joins the message with an optional exception stack trace, and splits text longer than
 * 3500 characters into several Logcat lines. The public helpers only choose a priority and a tag,
 * defaulting to "AhfwLog", then forward to printChunked. logAppInfo gathers the app name, package,
 * version, channel, device id, policy URLs and signing hashes from AppConfig and AppSignatures,
 * and logs each at debug level under the "appInformation" tag.
 */
package app.core

import android.content.pm.PackageManager
import android.util.Log

import app.config.AppConfig

import com.fentetix.common.base.AhfwBaseMainActivity

/**
 * 统一日志；分段输出控制台，避免单条过长被截断。
 * 是否打印默认取 [AppConfig.debugFlag]。
 */
object AppLog {

    /**
     * Volatile so a change made on any thread is seen by the next log call. It starts from
     * AppConfig.debugFlag and can be switched at runtime.
     */
    @JvmField
    @Volatile
    var enabled: Boolean = AppConfig.debugFlag

    /**
     * Output appears only while enabled is true, because every line goes through debugTagged. An
     * exception raised while gathering a value is caught and printed, and the lines after it are
     * not logged.
     */
    fun logAppInfo(ahfwBaseActivity: AhfwBaseMainActivity<*, *>) {
        try {
            ahfwBaseActivity.run {
                var debugFlag: Boolean = AppConfig.debugFlag

                debugTagged("appInformation", "appName: " + AppConfig.getAppName(this))
                debugTagged("appInformation", "packageName: " + AppConfig.getPackageName2(this))

                debugTagged("appInformation", "appVersionName: " + AppConfig.getVersionName(this))
                // If the running package cannot be found, the version code is logged as "1"
                // instead of aborting the dump.
                val versionCodeText = try {
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionCode.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    "1"
                }

                debugTagged("appInformation", "appVersionCode: " + versionCodeText)
                debugFlag = AppConfig.debugFlag
                debugTagged("appInformation", "appChannel: " + AppConfig.getChannelName(this))
                debugTagged("appInformation", "appAndroidId: " + AppConfig.getAndroidId(this))
                debugTagged("appInformation","appPrivacyPolicyUrl: " + AppConfig.getPrivacyPolicyUrl(this))
                debugTagged("appInformation","appPersonPolicyUrl: " + AppConfig.getPrivacyAgreementUrl(this))
                debugTagged("appInformation","appSigningInfo  MD5: " + AppSignatures.getSignatureHashes(this, "MD5"));
                debugTagged("appInformation","appSigningInfo  SHA1 : " + AppSignatures.getSignatureHashes(this, "SHA1"));
                debugTagged("appInformation","appSigningInfo  SHA256 : " + AppSignatures.getSignatureHashes(this, "SHA256"));
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        printChunked(Log.DEBUG, msg, tag, null)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        printChunked(Log.DEBUG, msg, tag, null)
    }

    fun i(tag: String, msg: String?) {
        printChunked(Log.INFO, msg, tag, null)
    }

    fun w(tag: String, msg: String?) {
        printChunked(Log.WARN, msg, tag, null)
    }

    fun debug(msg: String?) {
        printChunked(Log.DEBUG, msg, "AhfwLog", null)
    }

    fun debugTagged(tag: String, msg: String?) {
        printChunked(Log.DEBUG, msg, tag, null)
    }

    fun errorTagged(msg: String?, tag: String) {
        printChunked(Log.ERROR, msg, tag, null)
    }

    fun error(msg: String?) {
        errorTagged(msg, "AhfwLog")
    }
    fun errorWithException(msg: String?, e: Exception?) {
        printChunked(Log.ERROR, msg, "AhfwLog", e)
    }

    fun infoTagged(tag: String, msg: String?) {
        printChunked(Log.INFO, msg, tag, null)
    }

    /**
     * enabled is read once into a local, so a concurrent change cannot cut one message off
     * partway. An empty tag falls back to "AhfwLog". A null or empty message with no exception
     * prints an empty line.
     */
    fun printChunked(priority: Int, msg: String?, tag: String, e: Exception?) {
        val on = enabled
        if (!on) {
            return
        }
        val t = if (tag.isEmpty()) "AhfwLog" else tag
        val builder = StringBuilder()
        if (!msg.isNullOrEmpty()) {
            builder.append(msg)
        }
        if (e != null) {
            if (builder.isNotEmpty()) {
                builder.append('\n')
            }
            builder.append(Log.getStackTraceString(e))
        }
        val full = builder.toString()
        // For example, an 8000-character text prints as three pieces of 3500, 3500 and 1000
        // characters. Text of 3500 characters or fewer prints in a single call.
        if (full.length <= 3500) {
            Log.println(priority, "AhfwLog-$t", full)
            return
        }
        val len = full.length
        var i = 0
        while (i < len) {
            // minOf keeps the last slice within the string's length.
            val end = minOf(i + 3500, len)
            val segment = full.substring(i, end)
            Log.println(priority, t, segment)
            i = end
        }
    }
}
