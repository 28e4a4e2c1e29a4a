/*
 * Forwards a String result to a weakly held callback, so holding this object does not keep the
 * callback, or whatever it captures, alive.
 */
package app.callback

import java.lang.ref.WeakReference

/**
 * Passes a result on to the callback behind reference while it is still reachable; once it has
 * been collected the result is dropped.
 */
class WeakReferenceCallback(val kind: Int, val reference: WeakReference<out (Any?) -> Any?>) : (String) -> Unit {
    override fun invoke(value: String) {
        reference.get()?.invoke(value)
    }
}
