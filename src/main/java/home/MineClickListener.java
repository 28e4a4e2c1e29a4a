/*
 * Routes clicks on the mine screen by kind. Most kinds send a logged-out user to LoginActivity and
 * a logged-in user to an orders or wallet screen, while kinds 4 and 5 log the user out. The
 * fragment's isLogin flag is read on each click and cleared on logout, so later clicks through the
 * same listeners send the user to login.
 */
package home;

import android.content.Intent;
import android.view.View;

import app.core.MmkvStore;
import app.events.Events;
import app.events.LoginEvent;
import permission.PermissionUtils;

import com.fentetix.common.ui.login.LoginActivity;
import com.brivenor.zbqstcps.databinding.FeatureFragmentMineBinding;
import com.brivenor.zbqstcps.feature.wallet.MineWalletActivity;
import com.brivenor.zbqstcps.ui.main.MainActivity;
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity;

public final class MineClickListener implements View.OnClickListener {
    public final int kind;
    public final MineFragment fragment;

    /**
     * kind is fixed per listener; values other than 0 to 5 take the default branch.
     */
    public MineClickListener(MineFragment mineFragment, int kind) {
        this.kind = kind;
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MineFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (!fragment.isLogin) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                } else {
                    fragment.startActivity(new Intent(fragment.getContext(), QiShouMyOrderListActivity.class));
                }
                return;
            case 1:
                if (!fragment.isLogin) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                } else {
                    fragment.startActivity(new Intent(fragment.getContext(), MineWalletActivity.class));
                }
                return;
            // Kinds 2 and 3 act only when the user is logged out; a logged-in click does nothing.
            case 2:
                if (!fragment.isLogin) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                }
                return;
            case 3:
                if (!fragment.isLogin) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                }
                return;
            case 4:
                {
                    // log out: hide the logout buttons, clear stored data and notify listeners
                    ((FeatureFragmentMineBinding) fragment.getMBinding()).actvLoginout.setVisibility(View.GONE);
                    ((FeatureFragmentMineBinding) fragment.getMBinding()).actvLoginout2.setVisibility(View.GONE);
                    // clearAll runs before putInt so that the questionsState value of 0 survives
                    // the wipe; reversing the two calls would erase it.
                    MmkvStore.clearAll();
                    MmkvStore.putInt("questionsState", 0);
                    ((FeatureFragmentMineBinding) fragment.getMBinding()).tvUserPhone.setText("\u7acb\u5373\u767b\u5f55");
                    // Clearing isLogin sends every later click of kinds 0 to 3 and of the default
                    // branch to LoginActivity.
                    fragment.isLogin = false;
                    LoginEvent event = new LoginEvent(false);
                    // Subscribers to Events.events receive a LoginEvent carrying false.
                    Events.events.onNext(event);
                    return;
                }
            // Kind 5 repeats the kind 4 logout step for step, so a change to one needs the same
            // change in the other.
            case 5:
                {
                    ((FeatureFragmentMineBinding) fragment.getMBinding()).actvLoginout.setVisibility(View.GONE);
                    ((FeatureFragmentMineBinding) fragment.getMBinding()).actvLoginout2.setVisibility(View.GONE);
                    MmkvStore.clearAll();
                    MmkvStore.putInt("questionsState", 0);
                    ((FeatureFragmentMineBinding) fragment.getMBinding()).tvUserPhone.setText("\u7acb\u5373\u767b\u5f55");
                    fragment.isLogin = false;
                    LoginEvent event = new LoginEvent(false);
                    Events.events.onNext(event);
                    return;
                }
            default:
                if (!fragment.isLogin) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                } else {
                    // A tab type of "1" opens MainActivity with index 1 as an extra; any other
                    // value opens the order list.
                    if (PermissionUtils.getTabType().equals("1")) {
                        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
                        intent.putExtra("index", 1);
                        fragment.startActivity(intent);
                    } else {
                        fragment.startActivity(new Intent(fragment.getContext(), QiShouMyOrderListActivity.class));
                    }
                }
                return;
        }
    }
}
