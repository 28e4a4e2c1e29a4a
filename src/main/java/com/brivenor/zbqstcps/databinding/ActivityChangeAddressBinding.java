/*
 * Binds the activity_change_address layout, whose root is a ConstraintLayout, to nineteen typed
 * view fields. The fields cover a form card with contact, door number, phone and address rows, a
 * scroll container and a pair of bottom buttons. inflate builds the view tree and passes its root
 * to bind. bind resolves each id in a fixed order and either returns a complete instance through
 * the private constructor or throws, naming the first id it could not find. Because that is the
 * only path to the constructor, an instance never carries a null field.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brivenor.zbqstcps.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the root it receives to ConstraintLayout, so binding
   * a root of another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnDelete;

  @NonNull
  public final ShapeTextView btnSave;

  /**
   * clAddressRow, clBottomButtons, clContactRow, clDoorNoRow and clPhoneRow share the root's
   * ConstraintLayout type but are separate child views. The lookup in bind searches below the
   * root, so none of them can resolve to the root itself.
   */
  @NonNull
  public final ConstraintLayout clAddressRow;

  @NonNull
  public final ConstraintLayout clBottomButtons;

  @NonNull
  public final ConstraintLayout clContactRow;

  @NonNull
  public final ConstraintLayout clDoorNoRow;

  @NonNull
  public final ConstraintLayout clPhoneRow;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ShapeLinearLayout llFormCard;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvAddressLabel;

  /**
   * The address value is a TextView, while the contact, door number and phone values are EditText,
   * so only those three accept typed input and expose an editable text.
   */
  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final EditText tvContactValue;

  @NonNull
  public final TextView tvDoorNoLabel;

  @NonNull
  public final EditText tvDoorNoValue;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final EditText tvPhoneValue;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Private and reached only from bind, which passes the views positionally in the same order as
   * the fields. Reordering fields or parameters without changing the call in bind could bind a
   * view to the wrong field of the same type.
   */
  private ActivityChangeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnDelete, @NonNull ShapeTextView btnSave,
      @NonNull ConstraintLayout clAddressRow, @NonNull ConstraintLayout clBottomButtons,
      @NonNull ConstraintLayout clContactRow, @NonNull ConstraintLayout clDoorNoRow,
      @NonNull ConstraintLayout clPhoneRow, @NonNull ImageView ivAddressArrow,
      @NonNull ShapeLinearLayout llFormCard, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvAddressValue,
      @NonNull TextView tvContactLabel, @NonNull EditText tvContactValue,
      @NonNull TextView tvDoorNoLabel, @NonNull EditText tvDoorNoValue,
      @NonNull TextView tvPhoneLabel, @NonNull EditText tvPhoneValue,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clAddressRow = clAddressRow;
    this.clBottomButtons = clBottomButtons;
    this.clContactRow = clContactRow;
    this.clDoorNoRow = clDoorNoRow;
    this.clPhoneRow = clPhoneRow;
    this.ivAddressArrow = ivAddressArrow;
    this.llFormCard = llFormCard;
    this.nsvContent = nsvContent;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressValue = tvAddressValue;
    this.tvContactLabel = tvContactLabel;
    this.tvContactValue = tvContactValue;
    this.tvDoorNoLabel = tvDoorNoLabel;
    this.tvDoorNoValue = tvDoorNoValue;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneValue = tvPhoneValue;
    this.tvSectionTitle = tvSectionTitle;
  }

  /**
   * Exposes the root as ConstraintLayout, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and never attaches, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only for layout params.
    // When attachToParent is true the root is added by addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, from btnDelete to tvSectionTitle, so when several ids are
    // missing the exception names only the earliest in that order.
    missingId: {
      id = R.id.btnDelete;
      // The generic result is cast to ShapeTextView on assignment. A view with this id but an
      // unrelated class therefore fails with ClassCastException rather than taking the break path.
      ShapeTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ShapeTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAddressRow;
      ConstraintLayout clAddressRow = ViewBindings.findChildViewById(rootView, id);
      if (clAddressRow == null) {
        break missingId;
      }

      id = R.id.clBottomButtons;
      ConstraintLayout clBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (clBottomButtons == null) {
        break missingId;
      }

      id = R.id.clContactRow;
      ConstraintLayout clContactRow = ViewBindings.findChildViewById(rootView, id);
      if (clContactRow == null) {
        break missingId;
      }

      id = R.id.clDoorNoRow;
      ConstraintLayout clDoorNoRow = ViewBindings.findChildViewById(rootView, id);
      if (clDoorNoRow == null) {
        break missingId;
      }

      id = R.id.clPhoneRow;
      ConstraintLayout clPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneRow == null) {
        break missingId;
      }

      id = R.id.ivAddressArrow;
      ImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.llFormCard;
      ShapeLinearLayout llFormCard = ViewBindings.findChildViewById(rootView, id);
      if (llFormCard == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvContactLabel;
      TextView tvContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLabel == null) {
        break missingId;
      }

      id = R.id.tvContactValue;
      // Declared EditText although the name starts with tv; the lookup casts to EditText, so the
      // layout must hold an EditText or a subclass under this id.
      EditText tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      id = R.id.tvDoorNoLabel;
      TextView tvDoorNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorNoLabel == null) {
        break missingId;
      }

      id = R.id.tvDoorNoValue;
      EditText tvDoorNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorNoValue == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      EditText tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups found a view; the root is cast to ConstraintLayout
      // here, after the lookups.
      return new ActivityChangeAddressBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          clAddressRow, clBottomButtons, clContactRow, clDoorNoRow, clPhoneRow, ivAddressArrow,
          llFormCard, nsvContent, tvAddressLabel, tvAddressValue, tvContactLabel, tvContactValue,
          tvDoorNoLabel, tvDoorNoValue, tvPhoneLabel, tvPhoneValue, tvSectionTitle);
    }
    // Converts the id held at the break into its full resource name. For example, if only
    // tvSectionTitle is missing, all earlier lookups pass, id is R.id.tvSectionTitle, and the
    // message ends with package:id/tvSectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
