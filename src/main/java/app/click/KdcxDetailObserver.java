/*
 * Handles the response of the detail request started by KdcxQueryClickListener and fills the
 * activity's list with the returned entries. Errors, subscription and completion are ignored.
 */
package app.click;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivenor.zbqstcps.feature.KdcxActivity;
import com.brivenor.zbqstcps.model.KdcxDetailBean;

import adapter.KdcxDetailAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class KdcxDetailObserver implements Observer {
    public final KdcxQueryClickListener listener;

    public KdcxDetailObserver(KdcxQueryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        KdcxDetailBean item = (KdcxDetailBean) o;
        if (item.getResult().getList() != null) {
            KdcxActivity activity = this.listener.activity;
            // Clearing before addAll replaces the earlier query's entries instead of adding to
            // them; a null list skips this block and leaves the old rows on screen.
            activity.serviceList.clear();
            activity.serviceList.addAll(item.getResult().getList());
            activity.binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
            ArrayList serviceList = activity.serviceList;
            // A new adapter and a new layout manager are attached on every response, and the
            // adapter's items point at the same serviceList.
            KdcxDetailAdapter adapter = new KdcxDetailAdapter();
            adapter.items = serviceList;
            adapter.context = activity;
            activity.binding.myRecyclerview.setAdapter(adapter);
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
