// Stand-in for the GDT ad SDK (not served): its manager has no pending download, so no dialog shows (0).
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    public static IGDTAdManager getGDTAdManger() {
        return listener -> 0;
    }
}
