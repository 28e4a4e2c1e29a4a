/*
 * Supplies app-wide configuration read from the installed package, its manifest and a key-value
 * store: build type, channel, version name, app name and server base URLs. getBaseUrl and
 * getFuncBaseUrl first compute a host from the build type and the second package-name segment. A
 * non-empty value saved in the store under "baseUrl" or "funcBaseUrl" then replaces that computed
 * host. The privacy URLs are built on getBaseUrl, so the same override applies to them. isOpenAd
 * is read from the store once, when the object is first initialised, and defaults to true.
 */
package app.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.provider.Settings
import app.core.AppLog
import app.core.MmkvStore
import app.text.StringUtils2
import android.content.pm.PackageManager

object AppConfig {
    @JvmField
    var debugFlag: Boolean = false
    //默认都是开屏
    val isOpenAd: Boolean = MmkvStore.getBoolean("isOpenAd", true)

    /**
     * Returns whatever the content resolver gives for ANDROID_ID, with no fallback, so callers
     * must handle null.
     */
    fun getAndroidId(context: Context): String? {
        // 获取ANDROID_ID（重置手机后可能变化，需注意隐私）
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun getPackageName2(context: Context): String {
        return context.packageName
    }

    /**
     * Falls back to "1.0.0" in two cases: when versionName is null and when the package lookup
     * throws NameNotFoundException.
     */
    fun getVersionName(context: Context): String {
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName ?: "1.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "1.0.0"
    }

    /**
     * The path has no leading slash, so the base URL must end with "/". For package "com.fxwa.app"
     * with no channel set, the result ends in
     * "privacy-policy/app-client?pkg_name=com.fxwa.app&channel=Unknown".
     */
    fun getPrivacyPolicyUrl(activity: Context): String {
        val url =
            "privacy-policy/app-client?pkg_name=${getPackageName2(activity)}&channel=${getChannelName(activity)}"
        return getBaseUrl(activity) + url
    }

    fun getPrivacyAgreementUrl(activity: Context): String {
        val url =
            "privacy-agreement/app-client?pkg_name=${getPackageName2(activity)}&channel=${getChannelName(activity)}"
        return getBaseUrl(activity) + url
    }

    fun getBaseUrl(context: Context): String {
        // Matches the exact string returned by getBuildType, so both must change together.
        // Debuggable builds always use the fixed development host.
        val baseUrl: String = when (getBuildType(context)) {
            "Debug" -> {
                "http://192.168.10.117:8010/"
            }
            else -> {
                val entryList = StringUtils2.split(context.packageName, arrayOf("."))
                // At least three segments are required, so "com.fxwa.app" selects its host from
                // "fxwa", while a two-segment name like "com.fxwa" uses the default host.
                if (entryList.size > 2) {
                    when (entryList[1]) {
                        "fxwa" -> "https://host-main.example/"
                        "yxf" -> "https://host-a.example/"
                        "ydwl" -> "https://host-f.example/"
                        "hzyf" -> "https://host-d.example/"
                        "fdwl" -> "https://host-c.example/"
                        "dqwl" -> "https://host-b.example/"
                        "tjyjk" -> "https://host-g.example/"
                        "qcml" -> "https://host-e.example/"
                        else -> "https://host-main.example/"
                    }
                } else {
                    "https://host-main.example/"
                }
            }
        }
        //判断是否有相同的key
        val preFixUrl: String = MmkvStore.getString("baseUrl", "")
        // The stored value defaults to empty, which leaves the computed URL in use.
        return if (preFixUrl.isNotEmpty()) preFixUrl else baseUrl
    }

    /**
     * Mirrors getBaseUrl but uses its own development port, its own data hosts and its own
     * override key, so the segment table has to be edited in both places.
     */
    fun getFuncBaseUrl(context: Context): String {
        val baseUrl: String = when (getBuildType(context)) {
            "Debug" -> {
                "http://192.168.10.117:8110/"
            }
            else -> {
                val entryList = StringUtils2.split(context.packageName, arrayOf("."))
                if (entryList.size > 2) {
                    when (entryList[1]) {
                        "fxwa" -> "https://data.host-main.example/"
                        "yxf" -> "https://data.host-a.example/"
                        "ydwl" -> "https://data.host-f.example/"
                        "hzyf" -> "https://data.host-d.example/"
                        "fdwl" -> "https://data.host-c.example/"
                        "dqwl" -> "https://data.host-b.example/"
                        "tjyjk" -> "https://data.host-g.example/"
                        "qcml" -> "https://data.host-e.example/"
                        else -> "https://data.host-main.example/"
                    }
                } else {
                    "https://data.host-main.example/"
                }
            }
        }

        //判断是否有相同的key
        val preFixUrl: String = MmkvStore.getString("funcBaseUrl", "")
        return if (preFixUrl.isNotEmpty()) preFixUrl else baseUrl
    }

    /**
     * 渠道号
     */
    fun getChannelName(context: Context): String {
        // Starting empty means every failure path below ends in "Unknown".
        var name = ""
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                // Without GET_META_DATA, the returned ApplicationInfo carries no metaData bundle.
                val info: ApplicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData: Bundle? = info.metaData
                AppLog.d("Constant", "metaData：" + metaData)
                if (metaData != null) {
                    name = metaData.getString("UMENG_CHANNEL") ?: ""
                    AppLog.d("Constant", "channelName：" + name)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Missing meta-data, a missing key and a failed lookup all map to "Unknown", and this
        // value is embedded in the privacy URLs.
        if (name.isEmpty()) return "Unknown"
        return name
    }

    fun getBuildType(context: Context): String {
        // Depends only on the debuggable flag of the installed app, not on any build setting read
        // at runtime.
        return if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            "Debug"
        else
            "Release"
    }

    fun getAppName(context: Context): String {
        // getIdentifier returns 0 when no "app_name" string exists, and getString(0) then throws.
        val id = context.resources.getIdentifier(
            "app_name",
            "string",
            context.packageName
        )
        return context.getString(id)

    }
}
