/*
 * Adapts a ValueSet to LocationSource by reading latitude and longitude under keys 262001 and
 * 262002. It also converts any LocationSource back into a SparseArray under the same two keys.
 */
package com.adsdk.convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import com.adsdk.annotation.ConfigAnnotation;
import com.adsdk.valueset.AdEventParser;

import adrequest.LocationSource;

@ConfigAnnotation({0, 1, 189, 55})
public class LocationWrapper
        implements LocationSource {
    public ValueSet values;

    public LocationWrapper(ValueSet values) {
        // Replacing null with AdEventParser.EMPTY lets the getters call values without a null
        // check.
        this.values = values == null ? AdEventParser.EMPTY : values;
    }

    public static SparseArray<Object> toSparseArray(LocationSource input) {

        if (input == null) {
            // This returns null, not an empty array as the other converters do.
            return null;
        } else {
            return AdEventParser.create()
                    .put(262001, input.getLatitude())
                    .put(262002, input.getLongitude())
                    .build().sparseArray();
        }
    }


    @Override
    public double getLatitude() {
        return values.doubleValue(262001);
    }

    @Override
    public double getLongitude() {
        return values.doubleValue(262002);
    }

}
