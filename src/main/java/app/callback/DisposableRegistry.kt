/*
 * Shared map from page key to CompositeDisposable; it is a plain HashMap, so access must stay on
 * one thread.
 */
package app.callback

import io.reactivex.disposables.CompositeDisposable

/**
 * 每个页面一个 CompositeDisposable，以页面为键；页面销毁时由 ActivityDisposer 清理
 */
object DisposableRegistry {
    val disposables: MutableMap<Any, CompositeDisposable> = HashMap()
}
