/*
 * Binds the activity_qi_shou_my_order_list layout: three ShapeTextView tabs, a refreshable
 * RecyclerView and an empty-state view under a LinearLayout root. All inflate overloads end in
 * bind, which requires each id and throws a NullPointerException naming the first one missing.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_qi_shou_my_order_list.
 */
public final class ActivityQiShouMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only generic View methods such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View mEmpty;

  @NonNull
  public final RecyclerView rvOrderList;

  /**
   * Looked up separately from rvOrderList, so both fields refer directly to their own views
   * whatever the nesting between them.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ShapeTextView tabCancelled;

  @NonNull
  public final ShapeTextView tabCompleted;

  @NonNull
  public final ShapeTextView tabOngoing;

  private ActivityQiShouMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull View mEmpty, @NonNull RecyclerView rvOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ShapeTextView tabCancelled, @NonNull ShapeTextView tabCompleted, @NonNull ShapeTextView tabOngoing) {
    this.rootView = rootView;
    this.mEmpty = mEmpty;
    this.rvOrderList = rvOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabCancelled = tabCancelled;
    this.tabCompleted = tabCompleted;
    this.tabOngoing = tabOngoing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiShouMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiShouMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's root and not the parent; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_qi_shou_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiShouMyOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent id; if m_empty and tab_ongoing were both missing, only
      // m_empty would be reported.
      id = R.id.m_empty;
      View mEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mEmpty == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_cancelled;
      ShapeTextView tabCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tabCancelled == null) {
        break missingId;
      }

      id = R.id.tab_completed;
      ShapeTextView tabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tabCompleted == null) {
        break missingId;
      }

      id = R.id.tab_ongoing;
      ShapeTextView tabOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tabOngoing == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQiShouMyOrderListBinding((LinearLayout) rootView, mEmpty, rvOrderList, swipeRefreshLayout, tabCancelled, tabCompleted, tabOngoing);
    }
    // Reached only via a break, so id is the id that failed; getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
