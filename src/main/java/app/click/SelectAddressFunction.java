/*
 * A no-argument callback for the address screen: action 0 resets the city label to its
 * tap-to-locate prompt, and any other action calls startLocation() on the activity. Both paths
 * return Unit.INSTANCE.
 */
package app.click;

import com.brivenor.zbqstcps.databinding.ActivitySelectAddressBinding;
import com.brivenor.zbqstcps.feature.SelectAddressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAddressFunction implements Function0 {
    public final SelectAddressActivity activity;
    public final int action;

    public SelectAddressFunction(SelectAddressActivity selectAddressActivity, int i) {
        this.action = i;
        this.activity = selectAddressActivity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                ((ActivitySelectAddressBinding) this.activity.getMBinding()).tvCity.setText("点击进行定位");
                break;
            default:
                this.activity.startLocation();
                break;
        }
        return result;
    }
}
