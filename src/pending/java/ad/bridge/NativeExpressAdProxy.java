/*
 * Adapts one native express ad view to the AdBridge call protocol, where an integer id picks the
 * operation and a SparseArray carries its arguments. call first converts a ValueSet and then
 * routes the request through applyFunction. By id, it renders the view, returns the view with its
 * bid price, marks itself destroyed and schedules cleanup, reports a bid win or loss, or reads the
 * request id. When mainThread is set, the SDK calls go through StatTracker tasks instead of
 * running inline. Ids with no return value, and unknown ids, yield the default value for the
 * requested class.
 */
package ad.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.ads.nativ.NativeExpressADView;

import adbase.AdBridge;
import app.callback2.LossReasonParser;
import app.calralin.RequestIdCallable;
import convert.ValueConverter;
import valueset.ValueSetConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class NativeExpressAdProxy extends AdBridge {
    public AdManager adManager;
    public NativeExpressADView adView;
    public boolean mainThread;
    /**
     * Volatile so that a destroy marked on one thread is visible to the destroyed-state query on
     * any other.
     */
    public volatile boolean destroyed;

    public NativeExpressAdProxy(AdBridge owner, Function function) {
        super(owner, function);
    }

    @Override
    public final Object call(int id, ValueSet valueSet, Class cls) {
        return applyFunction(id, ValueSetConverter.toSparseArray(valueSet), cls);
    }

    @Override
    public final Object applyFunction(int id, SparseArray sparseArray, Class cls) {
        if (id == 6083) {
            // With mainThread set, rendering runs in a posted ProxyTask. Otherwise render is
            // called directly, and only when a view exists.
            if (this.mainThread) {
                StatTracker.postToMain(new ProxyTask(this, 0));
            } else {
                NativeExpressADView nativeExpressADView = this.adView;
                if (nativeExpressADView != null) {
                    nativeExpressADView.render();
                }
            }
        } else {
            if (id == 6081) {
                // In bidding mode, the view's own eCPM is set back as its bid price before the
                // view is returned.
                if (((AdBridge) this.owner).isBidding()) {
                    NativeExpressADView nativeExpressADView = this.adView;
                    nativeExpressADView.setBidECPM(nativeExpressADView.getECPM());
                }
                return this.adView;
            }
            if (id == 8135) {
                return Boolean.TRUE;
            }
            if (id == 8109) {
                // The flag is set first, so id 8120 reports destroyed at once, even though the
                // cleanup task runs later on the main looper.
                this.destroyed = true;
                AdManager adManager = this.adManager;
                adManager.getClass();
                // The view is removed from AdManager's static views map, when that map exists.
                HashMap hashMap = AdManager.views;
                if (hashMap != null) {
                    AdManager adManager2 = this.adManager;
                    adManager2.getClass();
                    hashMap.remove(this.adView);
                }
                new Handler(Looper.getMainLooper()).post(new ProxyTask(this, 1));
            } else {
                if (id == 8120) {
                    return Boolean.valueOf(this.destroyed);
                }
                if (id == 8142) {
                    final NativeExpressADView nativeExpressADView2 = this.adView;
                    if (nativeExpressADView2 != null) {
                        try {
                            if (this.mainThread) {
                                StatTracker.execute(new ProxyTask(this, 2));
                            } else {
                                // The price is narrowed to int for the win notification.
                                // Exceptions on either path are ignored.
                                nativeExpressADView2.sendWinNotification((int) getPrice());
                            }
                        } catch (Exception e) {
                        }
                    }
                } else if (id == 8144) {
                    // The map under key 8006 supplies the bidding_lose_reason value. A missing map
                    // or view skips the loss report entirely.
                    Map map = (Map) ValueConverter.convert(sparseArray.get(8006), Map.class, null);
                    if (map != null) {
                        NativeExpressADView nativeExpressADView3 = this.adView;
                        if (nativeExpressADView3 != null) {
                            try {
                                int reason = LossReasonParser.parse(map.get("bidding_lose_reason"));
                                // A parsed reason of -1 sends nothing. Any other reason is sent
                                // with 0 and null as the other arguments, through an executed task
                                // when mainThread is set.
                                if (reason != -1) {
                                    if (this.mainThread) {
                                        StatTracker.execute(new com.google.android.material.datepicker.h_2(reason, 4, this));
                                    } else {
                                        nativeExpressADView3.sendLossNotification(0, reason, null);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } else if (id == 8147) {
                    if (this.mainThread) {
                        try {
                            // With mainThread set, a submitted RequestIdCallable fetches the
                            // request id, waiting at most 500 ms. A timeout or any other failure
                            // prints the trace and returns null.
                            return (String) StatTracker.submit(new RequestIdCallable(7, this)).get(500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                    // Otherwise the request_id extra is read inline, and any failure yields null.
                    try {
                        NativeExpressADView nativeExpressADView4 = this.adView;
                        if (nativeExpressADView4 != null) {
                            Object requestId = nativeExpressADView4.getExtraInfo().get("request_id");
                            if (requestId != null) {
                                return requestId.toString();
                            }
                        }
                    } catch (Throwable e) {
                    }
                    return null;
                }
            }
        }
        // Reached by the render, destroy, win and loss ids and by unknown ids alike.
        return ValueConverter.defaultValue(cls);
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
