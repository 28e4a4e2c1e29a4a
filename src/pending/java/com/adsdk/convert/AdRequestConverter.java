/*
 * Flattens a request parameter source into an integer-keyed SparseArray through the AdEventParser
 * builder. It mixes values copied from the source, fixed constants and Suppliers, and nests the
 * consent array built by ConsentConverter under one key.
 */
package com.adsdk.convert;

import android.util.SparseArray;

import com.adsdk.annotation.ConfigAnnotation;
import com.adsdk.valueset.AdEventParser;

import adrequest.RequestParamsSource;
import adrequest.RequestSource;

import consent.ConsentConfig;

import java.util.Map;
import java.util.function.Supplier;

@ConfigAnnotation({0, 1, 189, 11})
public class AdRequestConverter {

    public static SparseArray<Object> buildParams(RequestSource source) {

        // A null source gives a new empty array, not null.
        if (source == null) {
            return new SparseArray<>();
        } else {

            // The cast throws ClassCastException when the source is another RequestSource type.
            // Only appId, appName, allowedTypes, consentSource, sdkVersion and extras are read
            // from it.
            final RequestParamsSource paramsSource = (RequestParamsSource) source;

            return AdEventParser.create()
                    .put(261001, (String) paramsSource.appId)
                    .put(261002, (String) paramsSource.appName)
                    .put(261003, false)
                    .put(261004, (String) null)
                    .put(261005, (String) null)
                    .put(261006, 0)
                    .put(261007, true)
                    .put(261008, false)
                    .put(261009, (int[]) paramsSource.allowedTypes)
                    .put(261011, false)
                    .put(261012, ConsentConverter.buildConsent((ConsentConfig) paramsSource.consentSource))
                    .put(261013, new Supplier<Integer>() {
                        // These are fixed-value Suppliers: this one always answers 2, and the next
                        // two always answer 0.
                        @Override
                        public Integer get() {

                            return 2;
                        }
                    })
                    .put(261014, new Supplier<Integer>() {
                        @Override
                        public Integer get() {

                            return 0;
                        }
                    })
                    .put(261015, new Supplier<Integer>() {
                        @Override
                        public Integer get() {

                            return 0;
                        }
                    })
                    .put(261016, (Object) null)
                    .put(261017, paramsSource.sdkVersion)
                    .put(261018, new Supplier<Map<String, Object>>() {
                        // The extras field is read from paramsSource each time get() runs, not
                        // when the array is built, so later changes to the field are seen.
                        @Override
                        public Map<String, Object> get() {

                            return paramsSource.extras;
                        }
                    })
                    .build().sparseArray();
        }
    }
}
