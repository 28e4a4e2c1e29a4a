package com.lorradex.asset;

import util.UrlBuilder;

import android.text.TextUtils;

import com.lorradex.meta.ConfigAnnotation;
import com.lorradex.settings.SdkSettings;

/**
 * Builds CDN asset URLs from the configured host.
 */
@ConfigAnnotation(data = {0, 1, 1836, 55})
public class AssetUrls {

    /**
     * Build the final asset URL from a relative path using the configured base URL,
     * falling back to the default CDN when none is set.
     */
    public static String buildUrl(String path) {
        SdkSettings pool = SdkSettings.getInstance();
        String baseUrl = pool.getAssetBaseUrl();
        // A null or empty configured base falls back to a fixed default prefix. That prefix ends
        // in a slash, so a path starting with one yields a double slash.
        if (TextUtils.isEmpty(baseUrl)) {
            return "https://sf3-fe-tos.pglstatp-toutiao.com/obj/" +
                    "csj-sdk-static/csj_assets/" + path;
        }
        return UrlBuilder.combine(baseUrl, path);
    }
}
