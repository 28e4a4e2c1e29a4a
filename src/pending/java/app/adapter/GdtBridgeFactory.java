/*
 * Creates adapter objects by request code. Code 10000 yields a new GdtBridge with initialized
 * false. Codes 20001 to 20007 yield GdtAdLoader with adType 0 to 6, and any other code yields
 * null.
 */
package app.adapter;

import android.util.SparseArray;

import provider.BaseBridgeProvider;

public final class GdtBridgeFactory extends BaseBridgeProvider {
    @Override // provider.BaseBridgeProvider
    public final Object applyFunction(int code, SparseArray params, Class returnType) {
        // Each call builds a fresh bridge. Instances are never cached or shared here.
        if (code == 10000) {
            GdtBridge bridge = new GdtBridge();
            bridge.initialized = false;
            return bridge;
        }
        if (code == 20001) {
            return new GdtAdLoader(0);
        }
        if (code == 20002) {
            return new GdtAdLoader(1);
        }
        if (code == 20003) {
            return new GdtAdLoader(2);
        }
        if (code == 20004) {
            return new GdtAdLoader(3);
        }
        if (code == 20005) {
            return new GdtAdLoader(4);
        }
        if (code == 20006) {
            return new GdtAdLoader(5);
        }
        // adType 6 matches no explicit case in GdtAdLoader.loadAd, so it takes that method's
        // default branch.
        if (code == 20007) {
            return new GdtAdLoader(6);
        }
        return null;
    }

    @Override // provider.BaseBridgeProvider
    public final SparseArray get() {
        return null;
    }
}
