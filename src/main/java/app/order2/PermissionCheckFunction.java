/*
 * Packs many small Function0 bodies into one class, chosen by kind, for permission flows and
 * adapter creation across several screens. Kinds 1 to 6, 9 and 11 to 15 each show one toast and
 * return Unit. Kinds 0, 7 and 16 return Boolean.TRUE and kind 10 returns Boolean.FALSE. Kinds 8
 * and 17 build a new GrabOrderAdapter or DeliveryOrderAdapter, and every other kind builds a
 * QuestionAnswerAdapter. invoke returns Object, so the chosen kind must match the type that the
 * receiver of the result expects.
 */
package app.order2;

import kotlin.Unit;
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity;
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity;
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity;
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity;
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity;
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity;

import adapter.DeliveryOrderAdapter;
import adapter.GrabOrderAdapter;
import adapter.QuestionAnswerAdapter;
import app.toast.ToastUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionCheckFunction implements Function0 {

    /**
     * Fixed at construction and selects the branch in invoke. One instance always gives the same
     * kind of result, though the adapter kinds build a fresh adapter on each call.
     */
    public final int kind;

    public PermissionCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The toast texts repeat across kinds. Kinds 3, 4, 11 and 13 share the navigation text, 2,
        // 5, 12 and 14 share the generic text, and 1, 6, 9 and 15 share the location text.
        // Changing one kind's text leaves the others unchanged.
        switch (kind) {
            case 0: {
                int i = OrderDetailKeHuActivity.initialFlag;
                return Boolean.TRUE;
            }
            case 1: {
                int i = OrderDetailKeHuActivity.initialFlag;
                ToastUtils.show("未获取到定位权限");
                return unit;
            }
            case 2: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ToastUtils.show("未获取到权限");
                return unit;
            }
            case 3: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ToastUtils.show("未获取到定位权限，无法打开导航");
                return unit;
            }
            case 4: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ToastUtils.show("未获取到定位权限，无法打开导航");
                return unit;
            }
            case 5: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ToastUtils.show("未获取到权限");
                return unit;
            }
            case 6: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                ToastUtils.show("未获取到定位权限");
                return unit;
            }
            case 7: {
                int i = OrderDetailQiShouActivity.ZERO_INDEX;
                return Boolean.TRUE;
            }
            case 8: {
                // A new adapter is built on every call and none is cached.
                return new GrabOrderAdapter();
            }
            case 9: {
                int i = AuthenticationActivity.defaultCode;
                ToastUtils.show("未获取到定位权限");
                return unit;
            }
            case 10: {
                int i = AuthenticationActivity.defaultCode;
                return Boolean.FALSE;
            }
            case 11: {
                int i = OrderListQiShouDetailActivity.defaultTag;
                ToastUtils.show("未获取到定位权限，无法打开导航");
                return unit;
            }
            case 12: {
                int i = OrderListQiShouDetailActivity.defaultTag;
                ToastUtils.show("未获取到权限");
                return unit;
            }
            case 13: {
                int i = OrderListQiShouDetailActivity.defaultTag;
                ToastUtils.show("未获取到定位权限，无法打开导航");
                return unit;
            }
            case 14: {
                int i = OrderListQiShouDetailActivity.defaultTag;
                ToastUtils.show("未获取到权限");
                return unit;
            }
            case 15: {
                int i = OrderListQiShouDetailActivity.defaultTag;
                ToastUtils.show("未获取到定位权限");
                return unit;
            }
            case 16: {
                int i = OrderListQiShouDetailActivity.defaultTag;
                return Boolean.TRUE;
            }
            case 17: {
                int i = QiShouMyOrderListActivity.DEFAULT_TAB;
                return new DeliveryOrderAdapter();
            }
            // Any kind not listed above, such as 18 or a negative kind, ends here and yields a
            // QuestionAnswerAdapter.
            default: {
                int i = AnswerQuestionsActivity.INITIAL_INDEX;
                return new QuestionAnswerAdapter();
            }
        }
    }
}
