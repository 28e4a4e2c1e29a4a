// Stand-in for the GDT ad SDK (not served): a banner that holds no ad, so it is never valid.
package com.qq.e.ads.banner2;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView {
    public boolean isValid() {
        return false;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void destroy() {
    }
}
