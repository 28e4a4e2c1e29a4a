/*
 * Binds the fragment_order_list_qi_shou layout, whose root is a FrameLayout, to nine typed fields:
 * a RecyclerView, a SwipeRefreshLayout, a LinearLayout, three ShapeTextViews, two ImageViews and a
 * DeviceIdTextView. inflate creates the view tree and hands its root to bind. bind resolves each
 * child in a fixed order and builds the binding only when all nine are found; otherwise it throws
 * and no binding is created.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.view.DeviceIdTextView;
import com.hjq.shape.view.ShapeTextView;
import com.brivenor.zbqstcps.R;

/**
 * 骑手订单列表 Fragment的view binding类
 */
public final class FragmentOrderListQiShouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFloatMyOrder;

  @NonNull
  public final RecyclerView llOrderList;

  @NonNull
  public final LinearLayout mEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ShapeTextView tabAll;

  @NonNull
  public final ShapeTextView tabBangMai;

  @NonNull
  public final ShapeTextView tabBangSong;

  @NonNull
  public final DeviceIdTextView tvDeviceId;

  /**
   * Declared as an ImageView, so the assignment in bind fails with ClassCastException unless the
   * layout's tvTitle view is an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvTitle;

  private FragmentOrderListQiShouBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFloatMyOrder, @NonNull RecyclerView llOrderList,
      @NonNull LinearLayout mEmpty, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ShapeTextView tabAll, @NonNull ShapeTextView tabBangMai,
      @NonNull ShapeTextView tabBangSong, @NonNull DeviceIdTextView tvDeviceId,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.ivFloatMyOrder = ivFloatMyOrder;
    this.llOrderList = llOrderList;
    this.mEmpty = mEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabAll = tabAll;
    this.tabBangMai = tabBangMai;
    this.tabBangSong = tabBangSong;
    this.tvDeviceId = tvDeviceId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListQiShouBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout params from a parent, and the caller
    // adds it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListQiShouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list_qi_shou, parent, false);
    // Requires parent to be non-null when attachToParent is true; a null parent here throws
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListQiShouBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block it still
    // holds the id that failed, and the code after the block turns that id into a name. Example:
    // if the first three views resolve but swipeRefreshLayout is absent, the break leaves id as
    // R.id.swipeRefreshLayout, and the later lookups never run.
    missingId: {
      id = R.id.ivFloatMyOrder;
      ImageView ivFloatMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatMyOrder == null) {
        break missingId;
      }

      id = R.id.llOrderList;
      RecyclerView llOrderList = ViewBindings.findChildViewById(rootView, id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.mEmpty;
      LinearLayout mEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabAll;
      ShapeTextView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tabBangMai;
      ShapeTextView tabBangMai = ViewBindings.findChildViewById(rootView, id);
      if (tabBangMai == null) {
        break missingId;
      }

      id = R.id.tabBangSong;
      ShapeTextView tabBangSong = ViewBindings.findChildViewById(rootView, id);
      if (tabBangSong == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      DeviceIdTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new FragmentOrderListQiShouBinding((FrameLayout) rootView, ivFloatMyOrder, llOrderList,
          mEmpty, swipeRefreshLayout, tabAll, tabBangMai, tabBangSong, tvDeviceId, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, which is appended to the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
