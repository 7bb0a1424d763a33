/*
 * Supplies Handlers whose messages are asynchronous where the platform allows, so sync barriers
 * don't hold them back. createHandler uses Handler.createAsync on API 28 and later, and otherwise
 * the three-argument constructor with async set to true. The initializer builds one for the main
 * looper and discards any exception.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThread {
    const val DEFAULT_FLAGS = 0x00

    init {
        // Built once for the main looper; any failure is swallowed.
        val dispatcher = Result.runCatching {
            val handler = createHandler(Looper.getMainLooper())
            HandlerWrapper(handler)
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        return when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.P..Int.MAX_VALUE -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            else -> try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (ex: NoSuchMethodException) {
                // Without that constructor, the handler posts ordinary synchronous messages.
                Handler(looper)
            }
        }
    }
    @Volatile
    private var choreographer: Choreographer? = null
}
