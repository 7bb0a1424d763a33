package com.obvomex.baselibrary.tagsCat

/** Tap on the time-out / no-internet image of the tag list: try again. */
internal class AMSTagComposeViewCreateTagViewClosure1x2x1x1(
    private val view: AMSTagComposeView
) : () -> Unit {
    override fun invoke() {
        view.onTimeOutClicked()
    }
}
