// Stand-in for the GDT ad SDK (not served): an express ad view; none is ever loaded, so nothing renders.
package com.qq.e.ads.nativ;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView {
    public void render() {
    }

    public int getECPM() {
        return -1;
    }

    public void setBidECPM(int price) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
