/*
 * Builds the consent sub-array that AdRequestConverter nests in its request parameters. Every key
 * except 262113 maps to a Supplier that is evaluated only when its get() runs. The captured source
 * and the AdFlags.debugEnabled flag are therefore read at that time, not when the array is built.
 */
package com.adsdk.convert;

import android.util.SparseArray;

import com.adsdk.annotation.ConfigAnnotation;
import com.adsdk.valueset.AdEventParser;

import flags.AdFlags;

import adrequest.ConsentSource;

import java.util.Map;
import java.util.function.Supplier;

@ConfigAnnotation({0, 1, 189, 30})
public class ConsentConverter {

    // Most entries are fixed values; only two depend on whether a source was given.
    public static final SparseArray<Object> buildConsent(final ConsentSource source) {

        // A fresh array is built on every call. The source is used only in null tests inside two
        // Suppliers and is never read otherwise.
        return AdEventParser.create()
                .put(262101, new Supplier<Boolean>() {
                    // Every Boolean Supplier here answers a constant true, except those keyed
                    // 262103 and 262121. Every String Supplier, and the Map one under 262119,
                    // answers null.
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262102, new Supplier<SparseArray<Object>>() {
                    @Override
                    public SparseArray<Object> get() {

                        // LocationWrapper.toSparseArray returns null for a null input, so this
                        // entry always supplies null.
                        return LocationWrapper.toSparseArray(null);
                    }
                })
                .put(262103, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        // This is true when no source was given. With a source, it follows the
                        // global debug flag: for example, a present source with debugEnabled false
                        // gives false.
                        return source == null || AdFlags.debugEnabled;
                    }
                })
                .put(262104, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262105, new Supplier<String>() {
                    @Override
                    public String get() {

                        return null;
                    }
                })
                .put(262106, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262107, new Supplier<String>() {
                    @Override
                    public String get() {

                        return null;
                    }
                })
                .put(262108, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262109, new Supplier<String>() {
                    @Override
                    public String get() {

                        return null;
                    }
                })
                .put(262110, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262113, (Object) null)
                .put(262112, new Supplier<String>() {
                    @Override
                    public String get() {

                        return null;
                    }
                })
                .put(262111, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262119, new Supplier<Map>() {
                    @Override
                    public Map get() {

                        return null;
                    }
                })
                .put(262120, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        return true;
                    }
                })
                .put(262121, new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {

                        // Unlike the entry under 262103, this one ignores the debug flag. It is
                        // true exactly when buildConsent was called with null.
                        return source == null;
                    }
                })
                .build().sparseArray();
    }
}
