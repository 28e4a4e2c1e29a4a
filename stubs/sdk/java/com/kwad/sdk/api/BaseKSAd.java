// Stand-in for the Kuaishou ad SDK (not served): common members of a loaded ad (none is ever loaded).
package com.kwad.sdk.api;

import java.util.Map;

public interface BaseKSAd {
    Map<String, Object> getMediaExtraInfo();
}
