// Stand-in for the GDT ad SDK (not served): the load listener of a self-rendered native ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADUnifiedListener {
    void onNoAD(AdError error);
}
