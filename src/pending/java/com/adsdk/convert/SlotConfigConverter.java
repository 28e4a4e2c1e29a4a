/*
 * Converts SlotConfig objects to and from integer-keyed SparseArrays. toSparseArray writes each
 * field under its own key, and fromSparseArray reads the same keys back through a ValueSet,
 * clamping maxCount and mapping the load status between the enum and integer codes.
 * fromSparseArray also takes a callback object out of the array and invokes it once during the
 * read. When the wrapped set is null, every field keeps its fixed default.
 */
package com.adsdk.convert;

import android.util.SparseArray;

import com.adsdk.annotation.ConfigAnnotation;
import com.lorradex.kwh.AdResultMapper;
import com.adsdk.valueset.AdEventParser;
import com.bykv.vk.openvk.api.proto.ValueSet;

import adrequest.LoadStatus;
import adrequest.SlotConfig;

import java.util.function.Function;
import java.util.function.Supplier;

import adresult.AdResult;

@ConfigAnnotation({0, 1, 189, 72})
public class SlotConfigConverter {

    // Wraps a callback that takes a SparseArray, so that fromSparseArray can send it a single
    // request entry.
    @ConfigAnnotation({0, 1, 189, 144})
    public static class FunctionHolder{
        public Function<SparseArray<Object>, Object> function;

        public FunctionHolder(Function<SparseArray<Object>, Object> function) {
            this.function = function;
        }

        // Sends a fixed request code to the callback; its answer is not used.
        public AdResult dispatch(){
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 8260031);
            function.apply(params);

            // This always returns null, whatever the callback returned.
            return null;
        }

    }


    public static final SparseArray<Object> toSparseArray(final SlotConfig input) {

        // A null config gives a new empty array, not null.
        if (input == null) {
            return new SparseArray<>();
        } else {

            // Key 260016 is always written as 0 and key 260026 as a Supplier of false;
            // fromSparseArray reads neither. A null extInfo is stored as an empty string, so the
            // array never holds null under 260019.
            return AdEventParser.create()
                    .put(260001, input.slotId)
                    .put(260002, input.userId)
                    .put(260003, input.mediaId)
                    .put(260004, input.placement)
                    .put(260005, input.autoPlay)
                    .put(260006, input.width)
                    .put(260007, input.height)
                    .put(260008, input.volumeStart)
                    .put(260009, input.volumeEnd)
                    .put(260010, input.skippable)
                    .put(260011, input.fullScreen)
                    .put(2600012, input.maxCount)
                    .put(260013, input.bidToken)
                    .put(260014, input.userGroup)
                    .put(260015, input.adCount)
                    .put(260016, 0)
                    .put(260017, input.typeList)
                    .put(260018, input.timeoutMs)
                    .put(260019, input.extInfo != null ? input.extInfo : "")
                    .put(260020, input.cacheTime)
                    .put(260021, input.sessionId)
                    .put(260022, input.channel)
                    .put(260023, toStatusCode(input.loadStatus))
                    .put(260024, new Supplier<String>() {
                        @Override
                        public String get() {

                            // contentUrl and sortOrder are read from input when get() runs, not
                            // when the array is built.
                            return input.contentUrl;
                        }
                    })
                    .put(260025, new Supplier<Integer>() {
                        @Override
                        public Integer get() {

                            return input.sortOrder;
                        }
                    })
                    .put(260026, new Supplier<Boolean>() {
                        @Override
                        public Boolean get() {

                            return Boolean.FALSE;
                        }
                    })
                    .build().sparseArray();
        }
    }

    // Reads a SlotConfig back from an array in the layout that toSparseArray writes. The locals
    // below start at defaults, for example width 640 and height 320, and are overwritten only when
    // the wrapped ValueSet is non-null.
    public static SlotConfig fromSparseArray(SparseArray<Object> output) {

        ValueSet result = AdEventParser.wrap(output).build();

        String placement = null;
        String slotId = null;
        String userId = null;
        String mediaId = null;
        boolean autoPlay = true;
        int width = 640;
        int height = 320;
        float startVolume = 0F;
        float endVolume = 0F;
        boolean allowSkip = true;
        boolean isFullScreen = false;
        int maxCount = 1;
        String bidToken = null;
        String userGroup = "defaultUser";
        int adCount = 2;
        int[] allowMediaTypes = null;
        int timeout = 0;
        String extInfo = null;
        int cacheTime = 0;
        String sessionId = null;
        String channel = null;
        int loadStatusCode;
        LoadStatus loadStatus = LoadStatus.UNKNOWN;

        String contentUrl = null;
        int sortOrder = 0;

        if (result != null) {

            // The callback is taken from key 8260028 before any field is read. It is invoked later
            // through dispatch, between the load status read and the ad count read.
            final FunctionHolder result1 = new FunctionHolder(AdResultMapper.toFunction((Object) result.objectValue(8260028, Object.class)));

            slotId = result.stringValue(260001);
            userId = result.stringValue(260002);
            mediaId = result.stringValue(260003);
            placement = result.stringValue(260004);
            autoPlay = result.booleanValue(260005);
            width = result.intValue(260006);
            height = result.intValue(260007);
            startVolume = result.floatValue(260008);
            endVolume = result.floatValue(260009);
            allowSkip = result.booleanValue(260010);
            maxCount = result.intValue(2600012);
            // maxCount is clamped to the range 1 to 20: 0 or -5 becomes 1, 35 becomes 20, and 7
            // stays 7.
            if (maxCount <= 0) {
                maxCount = 1;
            }
            if (maxCount > 20) {
                maxCount = 20;
            }
            bidToken = result.stringValue(260013);
            userGroup = result.stringValue(260014);
            allowMediaTypes = result.objectValue(260017, int[].class);
            timeout = result.intValue(260018);
            extInfo = result.stringValue(260019);
            cacheTime = result.intValue(260020);
            sessionId = result.stringValue(260021);
            if (sessionId == null) {
                sessionId = null;
            }
            channel = result.stringValue(260022);
            // Codes other than 3 and 1, including the -1 written for UNKNOWN, all come back as
            // UNKNOWN.
            loadStatusCode = result.intValue(260023);
            loadStatus = fromStatusCode(loadStatusCode);

            // An exception thrown by the callback propagates out of fromSparseArray, so no config
            // is returned. adCount, contentUrl, sortOrder and isFullScreen are read only after
            // this call.
            result1.dispatch();
            adCount = result.intValue(260015);
            contentUrl = result.objectValue(260024, String.class);
            sortOrder = result.intValue(260025);
            isFullScreen = result.booleanValue(260011);
        }

        // A fresh SlotConfig is filled from the locals. With a null ValueSet it carries only the
        // defaults, such as adCount 2, maxCount 1 and userGroup "defaultUser".
        SlotConfig config = new SlotConfig();
        config.placement = placement;
        config.maxCount = maxCount;
        config.skippable = allowSkip;
        config.fullScreen = isFullScreen;
        config.width = width;
        config.height = height;
        config.volumeStart = startVolume;
        config.volumeEnd = endVolume;
        config.bidToken = bidToken;
        config.userGroup = userGroup;
        config.adCount = adCount;
        config.autoPlay = autoPlay;
        config.typeList = allowMediaTypes;
        config.timeoutMs = timeout;
        config.extInfo = extInfo;

        config.slotId = slotId;
        config.userId = userId;
        config.mediaId = mediaId;
        config.cacheTime = cacheTime;
        config.sessionId = sessionId;
        config.channel = channel;

        config.loadStatus = loadStatus;
        config.contentUrl = contentUrl;
        config.sortOrder = sortOrder;

        return config;
    }


    // Status codes: -1 unknown, 1 preload, 3 load.
    private static Integer toStatusCode(LoadStatus input) {

        // A null status maps to null, as does any enum value other than UNKNOWN, LOAD and PRELOAD.
        if (input == null) {
            return null;
        } else {
            if (input == LoadStatus.UNKNOWN) {
                return -1;
            } else if (input == LoadStatus.LOAD) {
                return 3;
            } else if (input == LoadStatus.PRELOAD) {
                return 1;
            } else {
                return null;
            }
        }
    }


    private static LoadStatus fromStatusCode(int input) {

        // This reverses toStatusCode for codes 3 and 1. For example, LOAD goes out as 3 and comes
        // back as LOAD, while -1 falls to the default branch and gives UNKNOWN.
        if (input == 3) {
            return LoadStatus.LOAD;
        } else if (input == 1) {
            return LoadStatus.PRELOAD;
        } else {
            return LoadStatus.UNKNOWN;
        }
    }
}
