/*
 * Handles taps on the add-cost screen's back control and its five category options, and the action
 * number given at construction picks which. Actions 1 to 5 each store one category name in the
 * activity's defaultCostType and show only the matching check icon, so after any category tap
 * exactly one of ivSelect to ivSelect5 is visible. Action 0 and any unlisted action close the
 * screen. The save handler in AddCostClickListener refuses to save while defaultCostType is empty,
 * so one of these category taps must come first.
 */
package app.click;

import android.view.View;

import com.brivenor.zbqstcps.feature.AddCostActivity;

public final class AddCostCategoryListener implements View.OnClickListener {
    public final AddCostActivity activity;
    /**
     * Chooses the branch in onClick and is fixed for the listener's life, so each view needs its
     * own instance.
     */
    public final int action;

    public AddCostCategoryListener(AddCostActivity addCostActivity, int i) {
        this.action = i;
        this.activity = addCostActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // Each category case sets the type string and all five icons, not just the new
                // one, so the previous choice's icon is hidden without tracking which one it was;
                // for example, action 3 after action 1 hides ivSelect and shows ivSelect3.
                this.activity.defaultCostType = "交通费";
                this.activity.binding.ivSelect.setVisibility(View.VISIBLE);
                this.activity.binding.ivSelect2.setVisibility(View.GONE);
                this.activity.binding.ivSelect3.setVisibility(View.GONE);
                this.activity.binding.ivSelect4.setVisibility(View.GONE);
                this.activity.binding.ivSelect5.setVisibility(View.GONE);
                break;
            case 2:
                this.activity.defaultCostType = "餐饮支出";
                this.activity.binding.ivSelect.setVisibility(View.GONE);
                this.activity.binding.ivSelect2.setVisibility(View.VISIBLE);
                this.activity.binding.ivSelect3.setVisibility(View.GONE);
                this.activity.binding.ivSelect4.setVisibility(View.GONE);
                this.activity.binding.ivSelect5.setVisibility(View.GONE);
                break;
            case 3:
                this.activity.defaultCostType = "住宿费";
                this.activity.binding.ivSelect.setVisibility(View.GONE);
                this.activity.binding.ivSelect2.setVisibility(View.GONE);
                this.activity.binding.ivSelect3.setVisibility(View.VISIBLE);
                this.activity.binding.ivSelect4.setVisibility(View.GONE);
                this.activity.binding.ivSelect5.setVisibility(View.GONE);
                break;
            case 4:
                this.activity.defaultCostType = "门票支出";
                this.activity.binding.ivSelect.setVisibility(View.GONE);
                this.activity.binding.ivSelect2.setVisibility(View.GONE);
                this.activity.binding.ivSelect3.setVisibility(View.GONE);
                this.activity.binding.ivSelect4.setVisibility(View.VISIBLE);
                this.activity.binding.ivSelect5.setVisibility(View.GONE);
                break;
            case 5:
                this.activity.defaultCostType = "其它费用";
                this.activity.binding.ivSelect.setVisibility(View.GONE);
                this.activity.binding.ivSelect2.setVisibility(View.GONE);
                this.activity.binding.ivSelect3.setVisibility(View.GONE);
                this.activity.binding.ivSelect4.setVisibility(View.GONE);
                this.activity.binding.ivSelect5.setVisibility(View.VISIBLE);
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
