/*
 * Runs the splash countdown with a ten-second CountDownTimer. It posts the remaining whole seconds
 * to countTime every second and sets the finished flag when time runs out; both are exposed
 * read-only as LiveData. The timer is cancelled on restart and when the ViewModel is cleared.
 */
package com.fentetix.common.ui.splash.vm;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fentetix.common.base.AhfwViewModel;

public final class SplashViewModel extends AhfwViewModel {
    private CountDownTimer countDownTimer;
    final MutableLiveData<Integer> countTime = new MutableLiveData<>();
    final MutableLiveData<Boolean> _isCountdownFinished = new MutableLiveData<>();

    private void startTimer(long j) {
        // The timer ticks every 1000 ms. postValue hands each update to the main thread for
        // observers.
        this.countDownTimer = new CountDownTimer(j, 1000L) {
            @Override // android.os.CountDownTimer
            public void onFinish() {
                SplashViewModel.this._isCountdownFinished.postValue(true);
            }

            @Override // android.os.CountDownTimer
            public void onTick(long j2) {
                // Remaining milliseconds are truncated to whole seconds, so 4300 ms gives 4.
                SplashViewModel.this.countTime.postValue(Integer.valueOf((int) (j2 / 1000)));
            }
        }.start();
    }

    public void cancelCountdown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the field makes a second cancel a no-op.
        this.countDownTimer = null;
    }

    public LiveData<Integer> getCountdownTime() {
        return this.countTime;
    }

    public LiveData<Boolean> isCountdownFinished() {
        return this._isCountdownFinished;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        cancelCountdown();
    }

    public void restartCountdown() {
        cancelCountdown();
        // The shown count is reset to 0 before the new timer's first tick. Cancelling first means
        // the old timer cannot post into the new run.
        this.countTime.postValue(0);
        startCountdown();
    }

    public void startCountdown() {
        // The flag is cleared first, so observers don't see a true left over from an earlier run.
        this._isCountdownFinished.postValue(false);
        startTimer(10000L);
    }
}
