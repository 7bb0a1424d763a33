/*
 * Adapts a Kotlin function to the LiveData Observer interface: onChanged hands each value straight
 * to the callback. Through FunctionAdapter, getFunctionDelegate exposes that callback, and equals
 * and hashCode are built on it. LiveData looks up registered observers by equality, so a fresh
 * wrapper around an already registered function counts as that same observer when observing or
 * removing.
 */
package common

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer that forwards values to a wrapped function; equality follows the wrapped function.
 * [functionType] is the number each caller gives its observer: every type acts alike.
 */
class FunctionObserver<T>
    (val callback: Function1<T, Any?> , val functionType: Int = 0) :
    Observer<T>,
    FunctionAdapter {

    /**
     * Calls the callback once per emitted value and discards its result. An exception from the
     * callback propagates into the LiveData dispatch.
     */
    override fun onChanged(value: T) {
        when (functionType) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }

    /**
     * Returning the raw callback lets the equals of another FunctionAdapter compare against it.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (functionType) {
            0 -> callback
            1 -> callback
            2 -> callback
            3 -> callback
            4 -> callback
            5 -> callback
            6 -> callback
            7 -> callback
            else -> callback
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (functionType) {
            // Both interfaces are required, so null, or an Observer that is not a FunctionAdapter,
            // is never equal. A match needs the same function object, or one whose equals accepts
            // it.
            0 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (functionType) {
            // Hashing the callback keeps two FunctionObservers that wrap one function in the same
            // hash bucket, consistent with equals.
            0 -> callback.hashCode()
            1 -> callback.hashCode()
            2 -> callback.hashCode()
            3 -> callback.hashCode()
            4 -> callback.hashCode()
            5 -> callback.hashCode()
            6 -> callback.hashCode()
            7 -> callback.hashCode()
            else -> callback.hashCode()
        }
    }
}
