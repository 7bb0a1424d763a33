package com.obvomex.baselibrary.tagsCat

/** Tap on the time-out / no-internet image of the tag list: try again. */
internal class TagStatusImageClick(
    private val view: AMSTagComposeView
) : () -> Unit {
    override fun invoke() {
        // Retrying is left to the view; this only forwards the tap.
        view.onTimeOutClicked()
    }
}
