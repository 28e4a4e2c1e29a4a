/*
 * Binds the express layout, a LinearLayout root holding a back image and a RecyclerView. The
 * inflate overloads only produce the tree and optionally attach it. bind does the id lookups and
 * the root cast, and throws a NullPointerException when either child is absent.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for activity_express.
 */
public final class ActivityExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  /**
   * The kdcx layout binding uses the same id my_recyclerview, but each bind searches only under
   * its own root, so neither resolves to the other's view.
   */
  @NonNull
  public final RecyclerView myRecyclerview;

  private ActivityExpressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack, @NonNull RecyclerView myRecyclerview) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.myRecyclerview = myRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    if (attachToParent) {
      // addView happens before bind, so a root whose children fail the lookup has already joined
      // the parent when the exception is raised.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      return new ActivityExpressBinding((LinearLayout) rootView, imageBack, myRecyclerview);
    }
    // id here is R.id.image_back or R.id.my_recyclerview, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
