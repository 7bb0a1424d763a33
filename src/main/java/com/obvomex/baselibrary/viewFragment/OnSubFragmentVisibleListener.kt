package com.obvomex.baselibrary.viewFragment

/** Told when a fragment becomes visible again after the one above it was removed. */
interface OnSubFragmentVisibleListener {
    fun onVisibleAgain()
}
