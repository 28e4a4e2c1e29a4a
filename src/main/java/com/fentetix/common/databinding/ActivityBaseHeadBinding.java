/*
 * Declares the abstract data-binding class for activity_base_head, holding a content FrameLayout,
 * two image views, a title bar and a title text view. Every inflate and bind overload goes through
 * the static ViewDataBinding helpers with a binding component, using the default one when none is
 * given. Those helpers resolve the layout id through the registered mappers, which build the
 * concrete implementation after checking the root tag.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivenor.zbqstcps.R;

public abstract class ActivityBaseHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed local fields; the implementation built by the
   * mapper passes 0.
   */
  public ActivityBaseHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, AppCompatImageView ivBack, AppCompatImageView ivRight,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mappers for its binding, so the root must
    // carry the generated layout tag.
    return ViewDataBinding.<ActivityBaseHeadBinding>inflateInternal(inflater, R.layout.activity_base_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attaching.
    return ViewDataBinding.<ActivityBaseHeadBinding>inflateInternal(inflater, R.layout.activity_base_head, null, false, component);
  }

  public static ActivityBaseHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing view through the mappers, which throw if the view's tag
    // does not match this layout.
    return (ActivityBaseHeadBinding)bind(component, view, R.layout.activity_base_head);
  }
}
