/*
 * Translates each APK download listener callback into a SparseArray event and hands it to the
 * owning AdLoader's callback. Every method has the same shape: read loader.callback, drop the
 * event if it is null, tag the array with an event id through EventParams.putEvent, add that
 * method's fixed extra entries, then apply the function. The callback is looked up on each event
 * rather than captured, so it may be assigned or cleared after this listener is created.
 */
package app.calralin;

import android.util.SparseArray;

import com.kwad.sdk.api.KsApkDownloadListener;

import java.util.function.Function;

public final class ApkDownloadReporter implements KsApkDownloadListener {
    public final AdLoader loader;

    public ApkDownloadReporter(AdLoader adLoader) {
        loader = adLoader;
    }

    @Override
    public final void onProgressUpdate(int percent) {
        Function cb;
        AdLoader loader0 = loader;
        // A null callback means nobody is listening, so the event is discarded before any map is
        // built.
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(8187, result, -99999987, -99999985, Void.class);
            result.put(8062, -1L);
            result.put(8063, -1L);
            // Only the percentage comes from the listener here; keys 8062 and 8063 are filled with
            // -1L so the receiver still finds those slots present.
            result.put(8064, percent);
            result.put(8065, 2);
            cb.apply(result);
        }
    }

    @Override
    public final void onDownloadStarted() {
        Function cb;
        AdLoader loader0 = loader;
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(8153, result, -99999987, -99999985, Void.class);
            cb.apply(result);
        }
    }

    @Override
    public final void onDownloadFinished() {
        Function cb;
        AdLoader loader0 = loader;
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(8155, result, -99999987, -99999985, Void.class);
            result.put(8062, -1L);
            // SparseArray keeps a null value as a present entry, so keys 8066 and 8056 exist in
            // the map with no content.
            result.put(8066, null);
            result.put(8056, null);
            cb.apply(result);
        }
    }

    @Override
    public final void onIdle() {
        Function cb;
        AdLoader loader0 = loader;
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(8152, result, -99999987, -99999985, Void.class);
            cb.apply(result);
        }
    }

    @Override
    public final void onDownloadFailed() {
        Function cb;
        AdLoader loader0 = loader;
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            // A failure carries the same -1L and null entries as a pause, differing only in the
            // event id.
            EventParams.putEvent(8157, result, -99999987, -99999985, Void.class);
            result.put(8062, -1L);
            result.put(8063, -1L);
            result.put(8066, null);
            result.put(8056, null);
            cb.apply(result);
        }
    }

    @Override
    public final void onInstalled() {
        Function cb;
        AdLoader loader0 = loader;
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(8156, result, -99999987, -99999985, Void.class);
            result.put(8066, null);
            result.put(8056, null);
            cb.apply(result);
        }
    }

    @Override
    public final void onPaused(int totalBytes) {
        Function cb;
        AdLoader loader0 = loader;
        if ((cb = loader0.callback) != null) {
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(8158, result, -99999987, -99999985, Void.class);
            result.put(8062, -1L);
            result.put(8063, -1L);
            result.put(8066, null);
            result.put(8056, null);
            cb.apply(result);
        }
    }
}
