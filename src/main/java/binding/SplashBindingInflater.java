/*
 * Adapts ActivitySplashBinding.inflate to a Kotlin one-argument function type, so code that
 * expects a (LayoutInflater) -> binding function can take this object; each invoke inflates a new
 * view tree with no parent.
 */
package binding;

import android.view.LayoutInflater;

import com.brivenor.zbqstcps.databinding.ActivitySplashBinding;

import kotlin.jvm.functions.Function1;

/**
 * Inflates ActivitySplashBinding; one shared instance serves SplashActivity.
 */
public final class SplashBindingInflater implements Function1<LayoutInflater, ActivitySplashBinding> {
    public static final SplashBindingInflater inflater = new SplashBindingInflater();

    @Override
    public ActivitySplashBinding invoke(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.inflate(layoutInflater);
    }
}
