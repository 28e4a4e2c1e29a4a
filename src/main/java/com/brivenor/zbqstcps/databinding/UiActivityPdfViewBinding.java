/*
 * Inflates or binds ui_activity_pdf_view and exposes a LinearLayout root holding a PDFView and a
 * TitleHeadView. Both inflate overloads finish in bind, which looks up pdf_view and then tb_head.
 * It builds the binding only when both exist and otherwise throws with the missing id's name.
 */
package com.brivenor.zbqstcps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.view.TitleHeadView;

/**
 * Binding for ui_activity_pdf_view.
 */
public final class UiActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleHeadView tbHead;

  private UiActivityPdfViewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView, @NonNull TitleHeadView tbHead) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tbHead = tbHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so when asked, so parent may be null
    // only if attachToParent is false.
    View root = inflater.inflate(R.layout.ui_activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPdfViewBinding bind(@NonNull View rootView) {
    int id;
    // pdf_view is searched first, so a layout missing both views reports pdf_view; id tracks each
    // lookup so the error path after the block can name it.
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tb_head;
      TitleHeadView tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      return new UiActivityPdfViewBinding((LinearLayout) rootView, pdfView, tbHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
