package app.policy

import android.content.Context
import app.config.AppConfig

/**
 * Addresses of this app's privacy policy and user agreement pages (by package and channel) on
 * its base URL. Callers pass a flag for where the page opens; the address does not depend on it.
 */
class PolicyUrlProvider(private val context: Context) {
    fun getPrivacyPolicyUrl(inApp: Boolean): String = url("privacy-policy")

    fun getUserAgreementUrl(inApp: Boolean): String = url("privacy-agreement")

    private fun url(page: String): String = AppConfig.getBaseUrl(context) +
        "$page/app-client?pkg_name=${AppConfig.getPackageName2(context)}&channel=${AppConfig.getChannelName(context)}"
}
