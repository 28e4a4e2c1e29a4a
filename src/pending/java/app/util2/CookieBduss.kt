/*
 * Looks up the BDUSS value among the WebView cookies for the URL from AccountkeepCallback, and
 * returns "" when it is absent or the lookup fails.
 */
package app.util2

import account.AccountkeepCallback
import account.LogUtil
import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

/**
 * The Baidu sign-in member of the first commit's CookieByteUtils: it reads the BDUSS cookie through
 * the Baidu SDK's renamed helpers, which no file holds, so it waits here, out of the build.
 */
object CookieBduss {
    fun getBduss(context: Context): String {
        val url = AccountkeepCallback.getUrl("")
        try {
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            val cookies = cookieManager.getCookie(url)
            // getCookie can return null, which TextUtils.isEmpty treats as empty, so no cookies
            // gives "".
            if (!TextUtils.isEmpty(cookies)) {
                val cookieArray = cookies.split(";")
                for (cookie in cookieArray) {
                    // Trims spaces and control characters, since the pairs are separated by "; ".
                    val singleCookie = cookie.trim { it <= ' ' }
                    if (!TextUtils.isEmpty(singleCookie)) {
                        // Same result as Java's String.split, which drops trailing empty parts
                        val keyValue = singleCookie.split("=").dropLastWhile { it.isEmpty() }
                        // Only a pair with exactly two parts counts: "BDUSS=" shrinks to one part
                        // and "BDUSS=a=b" has three, so both are skipped.
                        if (keyValue.size == 2) {
                            if (keyValue[0] == "BDUSS") {
                                // The first match wins, and the name comparison is case-sensitive.
                                return keyValue[1]
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throw from the cookie calls is logged, and the method then falls through to "".
            LogUtil.printError(e)
        }
        return ""
    }
}
