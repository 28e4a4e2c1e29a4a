// Stand-in for AgentWeb's WebCreator (not served): gives the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
