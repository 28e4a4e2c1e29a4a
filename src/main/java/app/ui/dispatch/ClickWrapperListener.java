/*
 * Each instance is bound to one kind and one target. onClick casts target to the type that kind
 * requires, then forwards to a callback, shows a popup, dismisses a dialog or finishes an
 * activity. Any kind not listed falls to the default branch and is cast to Activity, so a new kind
 * needs its own case.
 */
package app.ui.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.brivenor.zbqstcps.feature.KdcxActivity;

import adapter.GoodsTypeItem;
import adapter.ImageSelectAdapter;
import app.ui.dialog.CategoryPickerDialog;
import kotlin.jvm.functions.Function0;

/**
 * Click listener of several screens; kind picks what target is and what a click does.
 */
public final class ClickWrapperListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickWrapperListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11: {
                // The add tile of the image grid.
                Function0 onAddClick = ((ImageSelectAdapter) target).getOnAddClick();
                // The add callback is optional; when none is set, the click does nothing.
                if (onAddClick != null) {
                    onAddClick.invoke();
                }
                return;
            }
            case 12: {
                KdcxActivity activity = (KdcxActivity) target;
                // The popup opens anchored below relatPop1, so both popupWindow and binding must
                // already be set.
                activity.popupWindow.showAsDropDown(activity.binding.relatPop1);
                return;
            }
            case 16: {
                // Confirm of the category sheet: the picked category, if any, goes to the callback.
                CategoryPickerDialog dialog = (CategoryPickerDialog) target;
                GoodsTypeItem item = dialog.getSelectedItem();
                // With nothing picked or no callback set, the sheet still closes without reporting
                // anything.
                if (item != null && dialog.getCallback() != null) {
                    dialog.getCallback().onGoodsTypeClick(item, dialog.getSelectedIndex());
                }
                dialog.dismiss();
                return;
            }
            case 17:
            case 19:
                ((Dialog) target).dismiss();
                return;
            // target is any no-argument Kotlin function, and its return value is discarded.
            case 18:
                ((Function0) target).invoke();
                return;
            default:
                // 14 and 20: the back or close icon.
                ((Activity) target).finish();
        }
    }
}
