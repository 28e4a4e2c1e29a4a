/*
 * Splash screen that passes its layout inflater and view model class to the shared base and
 * mirrors progress values into its progress bar. On the jump to the main screen, it starts
 * MainActivity and finishes itself.
 */
package com.brivenor.zbqstcps.ui.splash;

import binding.SplashBindingInflater;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.fentetix.common.ui.splash.AhfwSplashActivity;
import com.fentetix.common.ui.splash.vm.SplashViewModel;
import com.brivenor.zbqstcps.databinding.ActivitySplashBinding;
import com.brivenor.zbqstcps.ui.main.MainActivity;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AhfwSplashActivity<ActivitySplashBinding, SplashViewModel> {
    public SplashActivity() {
        super(SplashBindingInflater.inflater, SplashViewModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void progressNum(int i) {
        ((ActivitySplashBinding) getMBinding()).progressBar.setProgress(i);
    }

    @Override
    public void jumpMainIntent() {
        super.jumpMainIntent();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

}
