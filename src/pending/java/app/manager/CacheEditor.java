/*
 * Multipurpose holder whose untyped fields are read differently by each group of methods, which
 * cast them to the type their role needs. As an LruFileCache edit handle, callbackId is the cache,
 * webViewRef the entry, and animator a per-value written-flag array. respond() sends JSON once to
 * a WebView held weakly in webViewRef, using a callback id string from callbackId. animateTo() and
 * cancelAnimation() keep a ValueAnimator in animator and an OverScroller in callbackId. The no-arg
 * instance built by ConnectivityMonitor holds the network callback, the notifier and the
 * ConnectivityManager supplier, with responded as the last-known connected flag.
 */
package app.manager;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

import textio.LruFileCache;
import textio.CacheEntry;

import app.web.BridgeWebView;

import app.text.UrlBuilder;

import app.zoom.ZoomAnimatorListener;

public final class CacheEditor {
    public Object callbackId;
    public Object webViewRef;

    public Object animator;

    /**
     * In the responder role this marks that a reply went out. In the connectivity role it holds
     * whether a network was last seen as connected.
     */
    public boolean responded;

    public CacheEditor(LruFileCache diskLruCache, CacheEntry entry) {
        this.callbackId = diskLruCache;
        this.webViewRef = entry;
        // A readable entry needs no flags. A new entry gets one flag per cache value (valueCount),
        // to record which value files were written.
        this.animator = entry.readable ? null : new boolean[diskLruCache.valueCount];
    }

    public void respond(JSONObject jsonObject) {
        // Replies at most once. If the WebView has already been collected, it returns without
        // setting responded, so a later call can still deliver.
        if (this.responded) {
            return;
        }
        Reference<BridgeWebView> reference = (WeakReference<BridgeWebView>) this.webViewRef;
        BridgeWebView webView = reference == null ? null : reference.get();
        if (webView == null) {
            return;
        }
        this.responded = true;
        String callId = (String) this.callbackId;
        // Strips single quotes so the id and the JSON cannot close the quoted JavaScript string
        // literal. For example, id "a'b" becomes "ab"; a null or empty id becomes "".
        String id = TextUtils.isEmpty(callId) ? "" : callId.replace("'", "");
        String data = jsonObject.toString();
        String dataString = TextUtils.isEmpty(data) ? "" : data.replace("'", "");
        webView.loadUrl(UrlBuilder.concat("javascript:window.AlipayJSBridge.callBackFromNativeFunc('", id, "','", dataString, "');"));
    }

    public void commit() throws IOException {
        LruFileCache.completeEdit((LruFileCache) this.callbackId, this, false);
    }

    public File getFile() {
        File fileToEdit;
        // Locks on the cache, so the ownership check and the flag write are atomic with the
        // cache's own edits. It throws IllegalStateException if this editor no longer owns the
        // entry.
        synchronized ((LruFileCache) this.callbackId) {
            if (((CacheEntry) this.webViewRef).currentEditor != this) {
                throw new IllegalStateException();
            }
            // Only new entries have the flags array, so value 0 is marked as written only when the
            // entry is not readable.
            if (!((CacheEntry) this.webViewRef).readable) {
                ((boolean[]) this.animator)[0] = true;
            }
            // Returns the dirty file for value index 0. The cache directory is recreated in case
            // it was removed since the cache opened.
            fileToEdit = ((CacheEntry) this.webViewRef).dirtyFiles[0];
            ((LruFileCache) this.callbackId).directory.mkdirs();
        }
        return fileToEdit;
    }

    public void animateTo( float x, float y, float startZoom, float endZoom) {
        // Cancels any running animation first, so only one animator runs. The new one goes from
        // startZoom to endZoom over 400 ms with deceleration, and ZoomAnimatorListener gets both
        // frame updates and start/end events.
        cancelAnimation();
        this.animator = ValueAnimator.ofFloat(startZoom, endZoom);
        ((ValueAnimator) this.animator).setInterpolator(new DecelerateInterpolator());
        ZoomAnimatorListener animatorListener = new ZoomAnimatorListener(this, x, y);
        ((ValueAnimator) this.animator).addUpdateListener(animatorListener);
        ((ValueAnimator) this.animator).addListener(animatorListener);
        ((ValueAnimator) this.animator).setDuration(400);
        ((ValueAnimator) this.animator).start();
    }

    public void cancelAnimation() {
        if (this.animator != null) {
            ((ValueAnimator) this.animator).cancel();
            this.animator = null;
        }
        // Also resets responded and force-finishes the OverScroller, so callbackId must hold an
        // OverScroller when this is called.
        this.responded = false;
        ((OverScroller) this.callbackId).forceFinished(true);
    }

    /**
     * Leaves every field null; ConnectivityMonitor(Context) fills them in afterwards.
     */
    public CacheEditor() {}
}
