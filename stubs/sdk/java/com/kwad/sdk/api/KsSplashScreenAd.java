// Stand-in for the Kuaishou ad SDK (not served): a splash ad (none is ever loaded) and its listener type.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
    }
}
