/*
 * Binds a TitleBar tbHead, two EditText fields etEditText and etMobile, and the TextView
 * btnFbSubmit, all under a LinearLayout root. bind checks the four ids in order. It throws a
 * NullPointerException with the resource name of the first missing one. Otherwise instances come
 * only from the private constructor.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;
import com.hjq.bar.TitleBar;

/**
 * View binding for ui_activity_feedback.
 */
public final class UiActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbHead;

  /**
   * Both inputs are typed EditText, so the views under et_edit_text and et_mobile must be EditText
   * or a subclass of it.
   */
  @NonNull
  public final EditText etEditText;

  @NonNull
  public final EditText etMobile;

  /**
   * The field is typed TextView, so any TextView subclass under btn_fb_submit satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnFbSubmit;

  private UiActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbHead, @NonNull EditText etEditText, @NonNull EditText etMobile, @NonNull TextView btnFbSubmit) {
    this.rootView = rootView;
    this.tbHead = tbHead;
    this.etEditText = etEditText;
    this.etMobile = etMobile;
    this.btnFbSubmit = btnFbSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns its root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.ui_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was
    // absent.
    missingId: {
      id = R.id.tb_head;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      id = R.id.et_edit_text;
      EditText etEditText = ViewBindings.findChildViewById(rootView, id);
      if (etEditText == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.btn_fb_submit;
      TextView btnFbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFbSubmit == null) {
        break missingId;
      }

      return new UiActivityFeedbackBinding((LinearLayout) rootView, tbHead, etEditText, etMobile, btnFbSubmit);
    }
    // This is reached only through a break, and the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
