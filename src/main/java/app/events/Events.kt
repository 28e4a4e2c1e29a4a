/*
 * Shares one app-wide PublishSubject; subscribers get only events emitted after they subscribe.
 */
package app.events

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object Events {
    @JvmField
    val events: PublishSubject<Any> = PublishSubject.create()

    init {
        BehaviorSubject.create<Any>()
    }
}
