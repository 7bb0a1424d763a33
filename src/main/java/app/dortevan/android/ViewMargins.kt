package app.dortevan.android

import android.view.View
import android.view.ViewGroup

/** Sets the view's top margin (e.g. the status bar's height); no-op for a view without margins. */
fun View.setTopMargin(margin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = margin
    layoutParams = params
}

/** Sets the view's bottom margin (e.g. the navigation bar's height); no-op for a view without margins. */
fun View.setBottomMargin(margin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin
    layoutParams = params
}
