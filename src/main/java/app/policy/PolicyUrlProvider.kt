/*
 * Holds the Context that AppConfig needs, so callers pass only the flag. Each call asks AppConfig
 * again; nothing is cached here.
 */
package app.policy

import android.content.Context
import app.config.AppConfig

/**
 * Addresses of this app's privacy policy and user agreement pages (AppConfig's). Callers pass a
 * flag for where the page opens; the address does not depend on it.
 */
class PolicyUrlProvider(private val context: Context) {
    fun getPrivacyPolicyUrl(inApp: Boolean): String = AppConfig.getPrivacyPolicyUrl(context)

    fun getUserAgreementUrl(inApp: Boolean): String = AppConfig.getPrivacyAgreementUrl(context)
}
