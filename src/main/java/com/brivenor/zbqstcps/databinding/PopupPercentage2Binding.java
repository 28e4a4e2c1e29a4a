/*
 * Inflates or binds popup_percentage2 and exposes its LinearLayout root with one required
 * RecyclerView. Both inflate overloads end in bind, which either finds the RecyclerView and builds
 * the binding or throws naming my_recyclerview when it is absent.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

/**
 * Binding for popup_percentage2.
 */
public final class PopupPercentage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myRecyclerview;

  private PopupPercentage2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView myRecyclerview) {
    this.rootView = rootView;
    this.myRecyclerview = myRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPercentage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPercentage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked, so parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_percentage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPercentage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      // Reached only after the lookup found the RecyclerView; the cast still needs a LinearLayout
      // root, or it throws a ClassCastException.
      return new PopupPercentage2Binding((LinearLayout) rootView, myRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
