package com.obvomex.baselibrary

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.reflect.Proxy
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows the view [make] builds as the whole screen of an activity, laid out and idle. */
fun <V : View> showView(make: (Context) -> V): V {
    // setup() drives the activity to resumed, so the content can compose and draw.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val view = make(activity)
    activity.setContentView(view)
    // Runs the first composition and layout before the view is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return view
}

/**
 * Shows a row of [adapter], over the pages of [items], as the whole screen; runs [check] with it (bind it
 * with `adapter.onBindViewHolder(row, position)`), then takes it off the screen (a next row's texts are then
 * the only ones shown).
 */
fun <T : Any, H : RecyclerView.ViewHolder> withRow(adapter: PagingDataAdapter<T, H>, items: List<T>, check: (H) -> Unit) {
    lateinit var row: H
    // The FrameLayout is only the parent for inflation; only the holder's itemView goes on screen,
    // with view type 0.
    val view = showView { row = adapter.onCreateViewHolder(FrameLayout(it), 0); row.itemView }
    // The items have to be submitted before check runs, so that binding a position finds its item.
    adapter.submitData((view.context as FragmentActivity).lifecycle, PagingData.from(items))
    shadowOf(Looper.getMainLooper()).idle()
    check(row)
    (view.parent as ViewGroup).removeView(view)
}

/**
 * A listener of type [T] writing each call into [calls] (method name and the arguments that are no
 * callbacks); callbacks among the arguments are answered: the last `() -> Unit` is run, a
 * `(Boolean) -> Unit` gets true.
 */
inline fun <reified T> recording(calls: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += (listOf(method.name) + args.orEmpty().filter { it !is Function<*> }).joinToString(" ")
        // Only the last no-argument callback runs; any earlier ones are ignored.
        args.orEmpty().filterIsInstance<() -> Unit>().lastOrNull()?.invoke()
        // Every one-argument callback is called as (Boolean) -> Unit.
        @Suppress("UNCHECKED_CAST")
        args.orEmpty().filterIsInstance<Function1<*, *>>().forEach { (it as (Boolean) -> Unit)(true) }
        // Every method answers null, so listener methods must return Unit or an object. A
        // primitive return type throws.
        null
    } as T
