/*
 * Dispatches the login screen's clicks to LoginActivity's static handlers. There is one instance
 * per view, told apart by the selector.
 */
package com.fentetix.common.ui.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int selector;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.selector = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        LoginActivity loginActivity = this.activity;
        // 0 goes to onGetCodeClick, 1 to onLoginClick, 2 to onPrivacyClick and 3 to
        // onUserAgreementClick. Any other value is handled as back, so a new button needs its own
        // case before the default.
        switch (i) {
            case 0:
                LoginActivity.onGetCodeClick(loginActivity, view);
                return;
            case 1:
                LoginActivity.onLoginClick(loginActivity, view);
                return;
            case 2:
                LoginActivity.onPrivacyClick(loginActivity, view);
                return;
            case 3:
                LoginActivity.onUserAgreementClick(loginActivity, view);
                return;
            default:
                LoginActivity.onBackClick(loginActivity, view);
                return;
        }
    }
}
