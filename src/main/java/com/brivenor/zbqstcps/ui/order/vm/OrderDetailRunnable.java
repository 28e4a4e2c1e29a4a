/*
 * Action object that, when run, forwards to one of four static methods on OrderDetailViewModel,
 * picked by the id fixed at construction.
 */
package com.brivenor.zbqstcps.ui.order.vm;

import io.reactivex.functions.Action;

/** Runs one of the view model's static actions, chosen by id. */
public final class OrderDetailRunnable implements Action {
    public final int actionId;

    public OrderDetailRunnable(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                OrderDetailViewModel.emptyDeUserInfoAction();
                return;
            case 1:
                OrderDetailViewModel.emptyRefreshAction();
                return;
            case 2:
                OrderDetailViewModel.emptyLoadAction();
                return;
            // Any id other than 0, 1 or 2, including negatives, falls through to the submit
            // action.
            default:
                OrderDetailViewModel.emptySubmitAction();
                return;
        }
    }
}
