/*
 * Binds the dialog_calendar_picker layout, whose LinearLayout root holds one MaterialCalendarView.
 * inflate builds the tree and calls bind. bind looks up mcv_calendar and either constructs the
 * holder or throws naming that id.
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

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brivenor.zbqstcps.R;

public final class DialogCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView mcvCalendar;

  private DialogCalendarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView mcvCalendar) {
    this.rootView = rootView;
    this.mcvCalendar = mcvCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarPickerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the exception can name the missing view.
    int id;
    // With a single lookup, id can only hold R.id.mcv_calendar at the break, so the exception
    // always names that view.
    missingId: {
      id = R.id.mcv_calendar;
      MaterialCalendarView mcvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mcvCalendar == null) {
        break missingId;
      }

      // The calendar is searched among the root's descendants, not matched on the root itself, and
      // the root cast requires a LinearLayout at the top of the layout.
      return new DialogCalendarPickerBinding((LinearLayout) rootView, mcvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
