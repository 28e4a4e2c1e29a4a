/*
 * Gives typed access to a FrameLayout root, two FrameLayout slots adFlFirst and adFlSecond, and
 * loading, progressBar and loadingText. inflate builds the tree, and bind resolves the five
 * children in a fixed order, throwing on the first one that is absent. All six fields are final
 * and set only by the private constructor.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * View binding for fragment_splash_ad.
 */
public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both slots are required ids, so a layout that drops either one fails in bind.
   */
  @NonNull
  public final FrameLayout adFlFirst;

  @NonNull
  public final FrameLayout adFlSecond;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingText;

  private FragmentSplashAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFlFirst, @NonNull FrameLayout adFlSecond, @NonNull LinearLayout loading, @NonNull ProgressBar progressBar, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.adFlFirst = adFlFirst;
    this.adFlSecond = adFlSecond;
    this.loading = loading;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ad_fl_first, ad_fl_second, loading, progress_bar, loading_text.
    // When several views are missing, only the first is reported.
    missingId: {
      id = R.id.ad_fl_first;
      FrameLayout adFlFirst = ViewBindings.findChildViewById(rootView, id);
      if (adFlFirst == null) {
        break missingId;
      }

      id = R.id.ad_fl_second;
      FrameLayout adFlSecond = ViewBindings.findChildViewById(rootView, id);
      if (adFlSecond == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      // A view found under this id but of another class fails the generic lookup's implicit cast
      // with ClassCastException, not the missing-id error.
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentSplashAdBinding((FrameLayout) rootView, adFlFirst, adFlSecond, loading, progressBar, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
