// Stand-in for the GDT ad SDK (not served): an ad that never loads, so it is never valid.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    public boolean isValid() {
        return false;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
