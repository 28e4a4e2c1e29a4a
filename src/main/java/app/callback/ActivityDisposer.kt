/*
 * Observer on a page's lifecycle that reacts only to ON_DESTROY and then removes itself, so it
 * acts at most once per page.
 */
package app.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable

/**
 * 页面销毁时取消它的全部订阅，并从 DisposableRegistry 移除
 */
class ActivityDisposer(private val disposable: CompositeDisposable, private val owner: LifecycleOwner) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose()
            // Removed by owner, the same key the registry uses.
            DisposableRegistry.disposables.remove(owner)
            source.lifecycle.removeObserver(this)
        }
    }
}
