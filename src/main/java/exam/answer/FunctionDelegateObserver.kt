/*
 * Adapts a CallbackDispatcher into a lifecycle Observer that forwards each changed value to it.
 * Equality and hashing go through the wrapped delegate, so two wrappers around the same dispatcher
 * compare equal and share a hash code.
 */
package exam.answer

import androidx.lifecycle.Observer
import app.callback.CallbackDispatcher
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver(val delegate: CallbackDispatcher) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
