/*
 * Binds the activity_uninstall_dialog layout, a ShapeConstraintLayout holding a close icon, an app
 * icon, title and description text, an open-app ShapeButton and an uninstall text view, to typed
 * final fields. inflate inflates the layout unattached, optionally adds it to the parent and calls
 * bind. bind finds the six children in a fixed order and creates the binding only if all are
 * present, otherwise it throws naming the first missing id.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.brivenor.zbqstcps.R;

public final class ActivityUninstallDialogBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ShapeButton openApp;

  @NonNull
  public final TextView uninstall;

  /**
   * Reached only from bind after all six children were found.
   */
  private ActivityUninstallDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull TextView dialogDesc,
      @NonNull AppCompatImageView dialogIcon, @NonNull TextView dialogTitle,
      @NonNull ShapeButton openApp, @NonNull TextView uninstall) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogDesc = dialogDesc;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.openApp = openApp;
    this.uninstall = uninstall;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the dialog view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_uninstall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The id is set before each search so a break leaves it naming the failed view. For example, a
    // layout lacking open_app passes the four earlier lookups and breaks with id equal to
    // R.id.open_app.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.open_app;
      // The view under open_app must be a ShapeButton, or the assignment throws
      // ClassCastException.
      ShapeButton openApp = ViewBindings.findChildViewById(rootView, id);
      if (openApp == null) {
        break missingId;
      }

      id = R.id.uninstall;
      TextView uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout throws ClassCastException here.
      return new ActivityUninstallDialogBinding((ShapeConstraintLayout) rootView, dialogClose,
          dialogDesc, dialogIcon, dialogTitle, openApp, uninstall);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example ending in
    // id/open_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
