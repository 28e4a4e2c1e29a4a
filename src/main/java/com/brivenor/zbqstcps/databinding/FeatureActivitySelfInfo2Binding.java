/*
 * Connects the views of the feature_activity_self_info2 layout to typed, non-null fields, so
 * callers can reach them without their own ID lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child ID in a fixed order and
 * builds the holder only when every one is present. The first absent ID stops the lookups and is
 * reported by resource name in a NullPointerException. All fields are final and set once in the
 * private constructor, so a holder always reflects the single tree it was bound to.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class FeatureActivitySelfInfo2Binding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind casts the view it is given, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edDz;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFm;

  @NonNull
  public final ImageView imageZm;

  @NonNull
  public final ImageView imageZs1;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up a child ID,
   * so it can never be the reason bind fails.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton rbNan;

  @NonNull
  public final RadioButton rbNv;

  @NonNull
  public final RelativeLayout relatHead;

  @NonNull
  public final RadioGroup rgPricingTime;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textDz;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textNext2;

  @NonNull
  public final TextView textNext3;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private FeatureActivitySelfInfo2Binding(@NonNull LinearLayout rootView, @NonNull EditText edDz,
      @NonNull EditText edName, @NonNull EditText edPhone, @NonNull ImageView imageBack,
      @NonNull ImageView imageFm, @NonNull ImageView imageZm, @NonNull ImageView imageZs1,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout main, @NonNull RadioButton rbNan, @NonNull RadioButton rbNv,
      @NonNull RelativeLayout relatHead, @NonNull RadioGroup rgPricingTime, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView textDz,
      @NonNull TextView textNext, @NonNull TextView textNext2, @NonNull TextView textNext3,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.edDz = edDz;
    this.edName = edName;
    this.edPhone = edPhone;
    this.imageBack = imageBack;
    this.imageFm = imageFm;
    this.imageZm = imageZm;
    this.imageZs1 = imageZs1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.main = main;
    this.rbNan = rbNan;
    this.rbNv = rbNv;
    this.relatHead = relatHead;
    this.rgPricingTime = rgPricingTime;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textDz = textDz;
    this.textNext = textNext;
    this.textNext2 = textNext2;
    this.textNext3 = textNext3;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller attaches getRoot itself.
   */
  @NonNull
  public static FeatureActivitySelfInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root by hand afterwards, so the parent only
   * supplies matching layout params during inflation. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FeatureActivitySelfInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_activity_self_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be a LinearLayout and must contain each
   * required ID, or a ClassCastException or NullPointerException follows.
   */
  @NonNull
  public static FeatureActivitySelfInfo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the first absent view ends the search and later IDs are never checked. For example, if
    // only ed_name is absent, edDz is found, id becomes R.id.ed_name, and control jumps past the
    // return to the error path.
    missingId: {
      id = R.id.ed_dz;
      EditText edDz = ViewBindings.findChildViewById(rootView, id);
      if (edDz == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_fm;
      ImageView imageFm = ViewBindings.findChildViewById(rootView, id);
      if (imageFm == null) {
        break missingId;
      }

      id = R.id.image_zm;
      ImageView imageZm = ViewBindings.findChildViewById(rootView, id);
      if (imageZm == null) {
        break missingId;
      }

      id = R.id.image_zs1;
      ImageView imageZs1 = ViewBindings.findChildViewById(rootView, id);
      if (imageZs1 == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The field line3 comes from the ID line_3, while line1 and line2 use IDs with no
      // underscore; the name here must match the layout exactly.
      id = R.id.line_3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rb_nan;
      RadioButton rbNan = ViewBindings.findChildViewById(rootView, id);
      if (rbNan == null) {
        break missingId;
      }

      id = R.id.rb_nv;
      RadioButton rbNv = ViewBindings.findChildViewById(rootView, id);
      if (rbNv == null) {
        break missingId;
      }

      id = R.id.relat_head;
      RelativeLayout relatHead = ViewBindings.findChildViewById(rootView, id);
      if (relatHead == null) {
        break missingId;
      }

      id = R.id.rg_pricing_time;
      RadioGroup rgPricingTime = ViewBindings.findChildViewById(rootView, id);
      if (rgPricingTime == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_dz;
      TextView textDz = ViewBindings.findChildViewById(rootView, id);
      if (textDz == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_next2;
      TextView textNext2 = ViewBindings.findChildViewById(rootView, id);
      if (textNext2 == null) {
        break missingId;
      }

      id = R.id.text_next3;
      TextView textNext3 = ViewBindings.findChildViewById(rootView, id);
      if (textNext3 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root object is passed as both rootView
      // and main.
      return new FeatureActivitySelfInfo2Binding((LinearLayout) rootView, edDz, edName, edPhone,
          imageBack, imageFm, imageZm, imageZs1, line1, line2, line3, main, rbNan, rbNv, relatHead,
          rgPricingTime, text1, text2, text3, textDz, textNext, textNext2, textNext3, textTitle);
    }
    // getResourceName turns the ID left from the failed step into its full package:type/entry
    // name, so in the example above the message ends in id/ed_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
