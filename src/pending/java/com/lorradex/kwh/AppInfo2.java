/*
 * Supplies app details such as name, version, developer, privacy and permission links and a
 * permissions map. The constructor asks a resolver function once for a SparseArray and parses the
 * result into a ValueSet. Each getter then reads one fixed integer key from the valueSet field.
 */
package com.lorradex.kwh;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import app.calralin.AdEventUtil;

import com.lorradex.vqi.AdEventParser;
import com.lorradex.za.ConfigAnnotation;

import appinfo.AppInfoProvider;

import java.util.Map;
import java.util.function.Function;

@ConfigAnnotation(values = {0, 1, 1805, 55})
public class AppInfo2 implements AppInfoProvider {
    // This stays EMPTY_VALUES when the resolver returns anything other than a SparseArray, so the
    // getters then read from the empty set.
    public ValueSet valueSet = AdEventParser.EMPTY_VALUES;
    public final Function<SparseArray<Object>, Object> resolver;

    public AppInfo2(Function<SparseArray<Object>, Object> resolver) {
        // A null resolver falls back to DEFAULT_RESOLVER, so apply below always has a function to
        // call.
        if (resolver == null) {
            resolver = AdEventParser.DEFAULT_RESOLVER;
        }

        this.resolver = resolver;
        SparseArray<Object> request = new SparseArray<>();
        // Prepare the request handed to the resolver.
        AdEventUtil.fillRequest(-99999986, request, -99999987, -99999985, SparseArray.class);
        Object result = resolver.apply(request);
        // The instanceof test also rejects a null result, leaving valueSet at its default.
        if (result instanceof SparseArray) {
            this.valueSet = AdEventParser.parse((SparseArray) result).valueSet();
        }

    }

    @Override
    public String getAppName() {
        return this.valueSet.stringValue(250001);
    }

    @Override
    public String getAppVersion() {
        return this.valueSet.stringValue(250002);
    }

    @Override
    public String getDeveloperName() {
        return this.valueSet.stringValue(250003);
    }

    @Override
    public String getPrivacyUrl() {
        return this.valueSet.stringValue(250004);
    }

    public String getPermissionUrl() {
        return this.valueSet.stringValue(250005);
    }

    public String getFunctionDescUrl() {
        // Key 250006 is taken by getPermissionsMap, which is why this string key is 250007.
        return this.valueSet.stringValue(250007);
    }

    @Override
    public Map<String, String> getPermissionsMap() {
        return this.valueSet.objectValue(250006, Map.class);
    }

    public String getRegNumber() {
        return this.valueSet.stringValue(250008);
    }

    public String getRegUrl() {
        return this.valueSet.stringValue(250009);
    }
}
