package com.obvomex.baselibrary

import android.content.Context
import android.os.Looper
import android.view.View
import java.lang.reflect.Proxy
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows the view [make] builds as the whole screen of an activity, laid out and idle. */
fun <V : View> showView(make: (Context) -> V): V {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val view = make(activity)
    activity.setContentView(view)
    shadowOf(Looper.getMainLooper()).idle()
    return view
}

/**
 * A listener of type [T] writing each call into [calls] (method name and the arguments that are no
 * callbacks); callbacks among the arguments are answered: the last `() -> Unit` is run, a
 * `(Boolean) -> Unit` gets true.
 */
inline fun <reified T> recording(calls: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += (listOf(method.name) + args.orEmpty().filter { it !is Function<*> }).joinToString(" ")
        args.orEmpty().filterIsInstance<() -> Unit>().lastOrNull()?.invoke()
        @Suppress("UNCHECKED_CAST")
        args.orEmpty().filterIsInstance<Function1<*, *>>().forEach { (it as (Boolean) -> Unit)(true) }
        null
    } as T
