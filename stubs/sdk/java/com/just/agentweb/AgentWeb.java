// Stand-in for AgentWeb (not served): puts a plain WebView into the given parent and loads the URL; draws no progress indicator.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The builder steps of the real library return this one object. */
public class AgentWeb implements WebCreator, WebLifeCycle {
    private final WebView webView;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;

    private AgentWeb(Activity activity) {
        webView = new WebView(activity);
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    public AgentWeb useDefaultIndicator(int color) {
        return this;
    }

    public AgentWeb createAgentWeb() {
        parent.addView(webView, layoutParams);
        return this;
    }

    /** Links open inside the view, and pages may run JavaScript. */
    public AgentWeb ready() {
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        return this;
    }

    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /** Detaches and destroys the view. */
    @Override
    public void onDestroy() {
        webView.resumeTimers();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
