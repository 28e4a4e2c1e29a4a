/*
 * Acts as a no-argument factory for OrderDetailKeHuActivity, choosing its work by kind. Kind 0
 * gets the screen's OrderDetailViewModel through a ViewModelProvider scoped to the activity, so
 * repeated calls on the same activity return the same instance. Any other kind starts a single
 * location request and returns Unit.
 */
package app.order2;

import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;

import app.location.LocationDispatcher;
import app.location.LocationManager;
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity;
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class OrderDetailInitializer implements Function0 {

    public final int kind;

    public final OrderDetailKeHuActivity activity;

    public OrderDetailInitializer(OrderDetailKeHuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        OrderDetailKeHuActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = OrderDetailKeHuActivity.initialFlag;
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
                return (OrderDetailViewModel) viewModelProvider.get(OrderDetailViewModel.class);
            }
            default: {
                int i = OrderDetailKeHuActivity.initialFlag;
                // The order is fixed: useCache and enableOnceLocation are set first, then the
                // LocationDispatcher (kind 2, bound to this activity) is registered, and
                // startLocation runs last.
                LocationManager.useCache = true;
                LocationManager.INSTANCE.enableOnceLocation();
                LocationManager.INSTANCE.requestLocation(new LocationDispatcher(2, activity));
                LocationManager.INSTANCE.startLocation();
                return Unit.INSTANCE;
            }
        }
    }
}
