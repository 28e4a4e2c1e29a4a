/*
 * Holds typed references to the twenty-two views of the activity_calculator layout, whose root is
 * a FrameLayout. The views are nineteen btn views, three of them typed TextView or ImageView
 * differently by name, plus formulaTextView, ivBack and resultTextView. inflate builds the layout
 * and passes its root to bind, which looks up every id in a fixed order and stops at the first
 * missing one. Only when all lookups succeed does bind call the private constructor, so every
 * instance holds all twenty-two views and none of its fields is null.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivenor.zbqstcps.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * Top view of the layout, given back by getRoot; bind casts its argument to FrameLayout, so a
   * root of another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields, the constructor parameters and the argument list in bind all follow one sorted
   * order and are matched by position. A view added to or removed from the layout therefore has to
   * change all three in step, or two views of the same type could silently swap.
   */
  @NonNull
  public final TextView btnAdd;

  /**
   * btnBackspace and ivBack are ImageView while the other buttons are TextView, so only the latter
   * have text to read or set.
   */
  @NonNull
  public final ImageView btnBackspace;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDecimal;

  @NonNull
  public final TextView btnDivide;

  @NonNull
  public final TextView btnEight;

  @NonNull
  public final TextView btnEquals;

  @NonNull
  public final TextView btnFive;

  @NonNull
  public final TextView btnFour;

  @NonNull
  public final TextView btnMultiply;

  @NonNull
  public final TextView btnNine;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView btnPercent;

  @NonNull
  public final TextView btnSeven;

  @NonNull
  public final TextView btnSix;

  @NonNull
  public final TextView btnSubtract;

  @NonNull
  public final TextView btnThree;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final TextView btnZero;

  @NonNull
  public final TextView formulaTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView resultTextView;

  /**
   * Private so that an instance can come only from bind, after each argument was checked for null
   * there.
   */
  private ActivityCalculatorBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnBackspace, @NonNull TextView btnClear, @NonNull TextView btnDecimal,
      @NonNull TextView btnDivide, @NonNull TextView btnEight, @NonNull TextView btnEquals,
      @NonNull TextView btnFive, @NonNull TextView btnFour, @NonNull TextView btnMultiply,
      @NonNull TextView btnNine, @NonNull TextView btnOne, @NonNull TextView btnPercent,
      @NonNull TextView btnSeven, @NonNull TextView btnSix, @NonNull TextView btnSubtract,
      @NonNull TextView btnThree, @NonNull TextView btnTwo, @NonNull TextView btnZero,
      @NonNull TextView formulaTextView, @NonNull ImageView ivBack,
      @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBackspace = btnBackspace;
    this.btnClear = btnClear;
    this.btnDecimal = btnDecimal;
    this.btnDivide = btnDivide;
    this.btnEight = btnEight;
    this.btnEquals = btnEquals;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnMultiply = btnMultiply;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPercent = btnPercent;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnSubtract = btnSubtract;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.formulaTextView = formulaTextView;
    this.ivBack = ivBack;
    this.resultTextView = resultTextView;
  }

  /**
   * Returns the FrameLayout type rather than the plain View that ViewBinding declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching; the caller decides where
   * the returned root goes.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only supplies layout params, and
    // attaching is done by the explicit addView below. Passing true with a null parent fails at
    // that addView call.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Ids are checked in name order, not by digit, so with both btnOne and btnEight missing the
    // error names btnEight, which comes first alphabetically.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches below rootView rather than matching rootView itself, and its
      // generic result is cast to TextView on assignment, so an id bound to an unrelated view
      // class throws ClassCastException instead of reaching the break.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      ImageView btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDecimal;
      TextView btnDecimal = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimal == null) {
        break missingId;
      }

      id = R.id.btnDivide;
      TextView btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.btnEight;
      TextView btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnEquals;
      TextView btnEquals = ViewBindings.findChildViewById(rootView, id);
      if (btnEquals == null) {
        break missingId;
      }

      id = R.id.btnFive;
      TextView btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      TextView btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnMultiply;
      TextView btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btnNine;
      TextView btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      TextView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnPercent;
      TextView btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      TextView btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      TextView btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnSubtract;
      TextView btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.btnThree;
      TextView btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      TextView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      TextView btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.formulaTextView;
      TextView formulaTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTextView == null) {
        break missingId;
      }

      // The id here is iv_back while the field is ivBack, so a missing back view is reported as
      // iv_back in the exception, not by the field name.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views; the cast of rootView
      // happens here, after the lookups.
      return new ActivityCalculatorBinding((FrameLayout) rootView, btnAdd, btnBackspace, btnClear,
          btnDecimal, btnDivide, btnEight, btnEquals, btnFive, btnFour, btnMultiply, btnNine,
          btnOne, btnPercent, btnSeven, btnSix, btnSubtract, btnThree, btnTwo, btnZero,
          formulaTextView, ivBack, resultTextView);
    }
    // getResourceName turns the failing id into its full name, for example
    // package:id/resultTextView when only the last lookup fails. An id that the root's resources
    // do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
