/*
 * Receives the results of an RxJava stream and appends each emitted KdcxClassBean's result list to
 * the activity's classList. Subscription, errors and completion are ignored.
 */
package app.click;

import com.brivenor.zbqstcps.feature.KdcxActivity;
import com.brivenor.zbqstcps.model.KdcxClassBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class KdcxClassObserver implements Observer {
    public final KdcxActivity activity;

    public KdcxClassObserver(KdcxActivity kdcxActivity) {
        this.activity = kdcxActivity;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        KdcxClassBean item = (KdcxClassBean) o;
        if (item.getResult() != null) {
            // Items are appended and never cleared here, so every emission adds to whatever
            // earlier ones left.
            this.activity.classList.addAll(item.getResult());
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
