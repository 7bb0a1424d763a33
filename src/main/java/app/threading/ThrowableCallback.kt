/*
 * When invoked with a cause, kind 0 removes argument's Runnable from the wrapper's handler, and
 * any other kind unlocks the Mutex with argument as owner.
 */
package app.threading

import kotlinx.coroutines.sync.Mutex

class ThrowableCallback(
    val kind: Int,
    val receiver: Any,
    val argument: Any?
) : Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        return when (kind) {
            0 -> (receiver as HandlerWrapper).handler.removeCallbacks(argument as Runnable)
            else -> (receiver as Mutex).unlock(argument)
        }
    }
}
