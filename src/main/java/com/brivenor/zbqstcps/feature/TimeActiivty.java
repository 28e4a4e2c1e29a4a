/*
 * Shows the current local time as three zero-padded fields for hour, minute and second. The base
 * class builds the binding through ActivityTimeInflater and calls initData and initView, and
 * initData draws the time once. While the activity is started, a ClockTickRunnable is posted on a
 * main-looper Handler and removed again in onStop. Back navigation returns RESULT_OK with
 * showBackAd set to true.
 */
package com.brivenor.zbqstcps.feature;

import app.ui.dispatch.ClickWrapperListener;
import app.ui.dispatch.ClockTickRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.brivenor.zbqstcps.databinding.ActivityTimeBinding;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Locale;

import app.click.ActivityTimeInflater;

public final class TimeActiivty extends AhfwBaseActivity<ActivityTimeBinding, AhfwViewModel> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Bound to the main looper so posted ticks may touch the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable = new ClockTickRunnable(27, this);

    /**
     * Reads LocalTime once so all three fields come from the same instant; %02d pads to two
     * digits, so 9:05:07 shows as 09, 05 and 07.
     */
    public void updateTime() {
        LocalTime now = LocalTime.now();
        ((ActivityTimeBinding) getMBinding()).tvHour.setText(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{now.getHour()}, 1)));
        ((ActivityTimeBinding) getMBinding()).tvMinute.setText(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{now.getMinute()}, 1)));
        ((ActivityTimeBinding) getMBinding()).tvSecond.setText(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{now.getSecond()}, 1)));
    }

    public TimeActiivty() {
        super(ActivityTimeInflater.Companion.getInstance(), AhfwViewModel.class);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Tells the caller to show its back ad when this screen closes.
        intent.putExtra("showBackAd", true);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void initData() {
        updateTime();
    }

    @Override
    public void initView() {
        showInteractionAd("detailOpenInsert");
        ((ActivityTimeBinding) getMBinding()).ivBack.setOnClickListener(new ClickWrapperListener(14, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing before posting leaves a single pending tick from this method even if onStart
        // runs twice without an onStop between.
        handler.removeCallbacks(tickRunnable);
        handler.post(tickRunnable);
    }

    @Override
    public void onStop() {
        // Ticks stop while the screen is not visible, and are removed before the base class stops.
        handler.removeCallbacks(tickRunnable);
        super.onStop();
    }
}
