/*
 * Binds the views of the feature_activity_weather layout to typed, non-null fields, among them a
 * RecyclerView and a run of eight TextViews under the iv_tq_content IDs. The inflate overloads
 * build the tree and pass its root to bind. bind checks the required IDs one by one and constructs
 * the holder only if none is missing. A missing ID stops the lookups at once and is named in the
 * NullPointerException that bind throws. No public field refers to the root itself: the
 * LinearLayout root is reachable only through getRoot.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class FeatureActivityWeatherBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts its argument to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final TextView ivTqContent;

  @NonNull
  public final TextView ivTqContent2;

  @NonNull
  public final TextView ivTqContent3;

  @NonNull
  public final TextView ivTqContent4;

  @NonNull
  public final TextView ivTqContent5;

  @NonNull
  public final TextView ivTqContent6;

  @NonNull
  public final TextView ivTqContent7;

  @NonNull
  public final TextView ivTqContent8;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final RelativeLayout relatTitle;

  /**
   * Found under the ID rv_weather_Menu; its capital M must match the layout exactly, because
   * resource IDs become case-sensitive Java field names.
   */
  @NonNull
  public final RecyclerView rvWeatherMenu;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherLocaltion;

  @NonNull
  public final TextView tvWeatherType;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FeatureActivityWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView ivImage, @NonNull ImageView ivImage2,
      @NonNull TextView ivTqContent, @NonNull TextView ivTqContent2, @NonNull TextView ivTqContent3,
      @NonNull TextView ivTqContent4, @NonNull TextView ivTqContent5, @NonNull TextView ivTqContent6,
      @NonNull TextView ivTqContent7, @NonNull TextView ivTqContent8, @NonNull LinearLayout line1,
      @NonNull LinearLayout line3, @NonNull RelativeLayout relatTitle,
      @NonNull RecyclerView rvWeatherMenu, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeatherLocaltion,
      @NonNull TextView tvWeatherType) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivTqContent = ivTqContent;
    this.ivTqContent2 = ivTqContent2;
    this.ivTqContent3 = ivTqContent3;
    this.ivTqContent4 = ivTqContent4;
    this.ivTqContent5 = ivTqContent5;
    this.ivTqContent6 = ivTqContent6;
    this.ivTqContent7 = ivTqContent7;
    this.ivTqContent8 = ivTqContent8;
    this.line1 = line1;
    this.line3 = line3;
    this.relatTitle = relatTitle;
    this.rvWeatherMenu = rvWeatherMenu;
    this.text1 = text1;
    this.text2 = text2;
    this.tvTemperature = tvTemperature;
    this.tvWeatherLocaltion = tvWeatherLocaltion;
    this.tvWeatherType = tvWeatherType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params;
   * the caller must place getRoot itself.
   */
  @NonNull
  public static FeatureActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, so parent
   * only shapes layout params unless attachToParent is set. In that case parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static FeatureActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding every ID below; a different root type
   * fails at the cast, and an absent ID fails with the exception after the block.
   */
  @NonNull
  public static FeatureActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the ID that was not
    // found. For example, if image_back and iv_image are found but iv_image2 is not, id equals
    // R.id.iv_image2, the remaining IDs are never looked up, and the return is skipped.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content;
      TextView ivTqContent = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent == null) {
        break missingId;
      }

      id = R.id.iv_tq_content2;
      TextView ivTqContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent2 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content3;
      TextView ivTqContent3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent3 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content4;
      TextView ivTqContent4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent4 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content5;
      TextView ivTqContent5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent5 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content6;
      TextView ivTqContent6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent6 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content7;
      TextView ivTqContent7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent7 == null) {
        break missingId;
      }

      id = R.id.iv_tq_content8;
      TextView ivTqContent8 = ViewBindings.findChildViewById(rootView, id);
      if (ivTqContent8 == null) {
        break missingId;
      }

      // This layout uses the underscored IDs line_1 and line_3; each must match the layout exactly
      // or bind fails here.
      id = R.id.line_1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.rv_weather_Menu;
      RecyclerView rvWeatherMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherMenu == null) {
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

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_localtion;
      TextView tvWeatherLocaltion = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocaltion == null) {
        break missingId;
      }

      id = R.id.tv_weather_type;
      TextView tvWeatherType = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each argument is non-null.
      return new FeatureActivityWeatherBinding((LinearLayout) rootView, imageBack, ivImage,
          ivImage2, ivTqContent, ivTqContent2, ivTqContent3, ivTqContent4, ivTqContent5,
          ivTqContent6, ivTqContent7, ivTqContent8, line1, line3, relatTitle, rvWeatherMenu, text1,
          text2, tvTemperature, tvWeatherLocaltion, tvWeatherType);
    }
    // getResourceName turns the leftover ID into its package:type/entry name, so in the example
    // above the message ends in id/iv_image2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
