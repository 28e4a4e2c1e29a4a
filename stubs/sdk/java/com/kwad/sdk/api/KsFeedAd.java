// Stand-in for the Kuaishou ad SDK (not served): a feed ad (none is ever loaded) and its interaction listener.
package com.kwad.sdk.api;

public interface KsFeedAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
