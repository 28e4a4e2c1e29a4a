/*
 * Order list screen that wires three tabs and a pull-to-refresh control in initData, and reloads
 * the order list from the server each time it resumes. loadOrders sends the stored user id, the
 * package name, the current page, a page size of 20, the tab type and the status field to the
 * order-list endpoint on an IO thread. It handles the reply on the main thread and ends the
 * request with a doFinally action. updateTabStyles repaints the tabs for one selected index, and
 * pressing back returns to MainActivity.
 */
package com.brivenor.zbqstcps.ui.qishou;

import android.content.Intent;

import adapter.DeliveryOrderAdapter;

import app.auth.MyOrderListBindingInflater;
import app.auth.TabClickListener;
import app.click.ResultCallback;
import app.config.AppConfig;
import app.core.MmkvStore;
import app.order2.PermissionCheckFunction;
import app.order2.RefreshStopAction;
import app.support.InsetsAndResultListener;
import app.ui.dispatch.CallbackDispatcher;

import com.fentetix.common.base.AhfwBaseHeadActivity;
import com.fentetix.common.ui.login.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.databinding.ActivityQiShouMyOrderListBinding;
import com.brivenor.zbqstcps.net.RequestClient;
import com.brivenor.zbqstcps.net.ServerAPI;
import com.brivenor.zbqstcps.ui.main.MainActivity;
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import permission.PermissionUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public final class QiShouMyOrderListActivity extends AhfwBaseHeadActivity<ActivityQiShouMyOrderListBinding, OrderDetailViewModel> {


    public static final int DEFAULT_TAB = 0;
    /**
     * Page index sent with every order request; the page size is fixed at 20 in loadOrders.
     */
    public int pageNum = 1;
    /**
     * Status filter sent as the last request argument; starts at 2.
     */
    public int status = 2;
    /**
     * Adapter built on the first getValue and reused afterwards, so initData and any later reader
     * share one instance.
     */
    public final Lazy adapter = LazyKt.lazy(new PermissionCheckFunction(17));

    public QiShouMyOrderListActivity() {
        super(MyOrderListBindingInflater.INSTANCE, OrderDetailViewModel.class);
    }

    public final void loadOrders(boolean showLoading) {
        if (String.valueOf(MmkvStore.getInt("userId")).length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Shows the refresh spinner only when asked; onResume passes false, so a return to the
        // screen reloads without it.
        if (showLoading) {
            ((ActivityQiShouMyOrderListBinding) getMBinding()).swipeRefreshLayout.setRefreshing(true);
        }

        ServerAPI serviceApi = RequestClient.INSTANCE.getServiceApi();
        String userId = String.valueOf(MmkvStore.getInt("userId"));
        boolean debugFlag = AppConfig.debugFlag;
        // subscribeOn moves the request to the IO scheduler and observeOn delivers results on the
        // main thread, where views may be touched; doFinally runs its action after success, error
        // or disposal.
        serviceApi.getUserOrderList(userId, AppConfig.INSTANCE.getPackageName2(this), this.pageNum, 20, PermissionUtils.getTabType(),  this.status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new RefreshStopAction(2, this))
                .subscribe(new ResultCallback(6, this));
    }

    /**
     * Tab listeners use indices 0, 1 and 2, the same indices updateTabStyles highlights; the
     * adapter is attached to the list before its listener is set.
     */
    @Override
    public void initData() {
        setTitle("我的订单");

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white); // 使用默认配色（白色背景黑色状态栏）
        // init applies the settings made above, so it has to come after them.
        immersionBar.init();

        ((ActivityQiShouMyOrderListBinding) getMBinding()).tabOngoing.setOnClickListener(new TabClickListener(this, 0));
        ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCompleted.setOnClickListener(new TabClickListener(this, 1));
        ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCancelled.setOnClickListener(new TabClickListener(this, 2));

        ((ActivityQiShouMyOrderListBinding) getMBinding()).swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(22, this));

        ((ActivityQiShouMyOrderListBinding) getMBinding()).rvOrderList.setAdapter((DeliveryOrderAdapter) adapter.getValue());
        ((DeliveryOrderAdapter) adapter.getValue()).listener = new InsetsAndResultListener(this);
    }

    /**
     * Resets all three tabs to grey text on white, then highlights only the one for index, so the
     * previous selection is cleared first; an index outside 0 to 2 leaves every tab unselected.
     */
    public final void updateTabStyles(int index) {
        // 1. 重置所有标签的文本颜色为默认灰色
        ((ActivityQiShouMyOrderListBinding) getMBinding()).tabOngoing.setTextColor(getColor(R.color.color_777777));
        ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCompleted.setTextColor(getColor(R.color.color_777777));
        ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCancelled.setTextColor(getColor(R.color.color_777777));

        // 2. 重置所有标签的背景为默认色（例如：白色)
        ShapeDrawableBuilder ongoingShapeBuilder = ((ActivityQiShouMyOrderListBinding) getMBinding()).tabOngoing.getShapeDrawableBuilder();
        ongoingShapeBuilder.setSolidColor(getResources().getColor(R.color.white));
        ongoingShapeBuilder.intoBackground();

        ShapeDrawableBuilder completedShapeBuilder = ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCompleted.getShapeDrawableBuilder();
        completedShapeBuilder.setSolidColor(getResources().getColor(R.color.white));
        completedShapeBuilder.intoBackground();

        ShapeDrawableBuilder cancelledShapeBuilder = ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCancelled.getShapeDrawableBuilder();
        cancelledShapeBuilder.setSolidColor(getResources().getColor(R.color.white));
        cancelledShapeBuilder.intoBackground();

        // 3. 根据选中的索引设置相应标签的样式
        switch (index) {
            // The selected tab gets white text on the feature_main background.
            case 0: // 选中第一个
                ((ActivityQiShouMyOrderListBinding) getMBinding()).tabOngoing.setTextColor(getColor(R.color.white));
                ShapeDrawableBuilder selectedOngoingShapeBuilder = ((ActivityQiShouMyOrderListBinding) getMBinding()).tabOngoing.getShapeDrawableBuilder();
                selectedOngoingShapeBuilder.setSolidColor(getResources().getColor(R.color.feature_main)); // 选中背景色
                selectedOngoingShapeBuilder.intoBackground();
                break;
            case 1: // 选中第二个
                ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCompleted.setTextColor(getColor(R.color.white));
                ShapeDrawableBuilder selectedCompletedShapeBuilder = ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCompleted.getShapeDrawableBuilder();
                selectedCompletedShapeBuilder.setSolidColor(getResources().getColor(R.color.feature_main)); // 选中背景色
                selectedCompletedShapeBuilder.intoBackground();
                break;
            case 2: // 选中第三个
                ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCancelled.setTextColor(getColor(R.color.white));
                ShapeDrawableBuilder selectedCancelledShapeBuilder = ((ActivityQiShouMyOrderListBinding) getMBinding()).tabCancelled.getShapeDrawableBuilder();
                selectedCancelledShapeBuilder.setSolidColor(getResources().getColor(R.color.feature_main)); // 选中背景色
                selectedCancelledShapeBuilder.intoBackground();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, opens MainActivity with extra index 1 and a fixed flag
        // value, then finishes this screen so it leaves the back stack.
        super.onBackPressed();

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("index", 1);
        intent.setFlags(603979776);
        startActivity(intent);

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, so the list is refreshed
        // whenever the screen becomes visible.
        loadOrders(false);
    }
}
