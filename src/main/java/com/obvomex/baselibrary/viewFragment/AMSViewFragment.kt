package com.obvomex.baselibrary.viewFragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment container of the home screen: a tab's screen at the bottom, the screens opened
 * from it stacked on top. Only the top one is shown; when it is removed, the one below shows
 * again and, if it is an [OnSubFragmentVisibleListener], is told so.
 */
class AMSViewFragment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val stack = ArrayList<Fragment>()

    init {
        if (id == NO_ID) id = generateViewId()
    }

    /** The fragment on top (the one shown), or null when none is. */
    val currentFragment: Fragment? get() = stack.lastOrNull()

    val fragmentCount: Int get() = stack.size

    /** Takes up the screens [manager] restored in this container (the activity was created again), in their order. */
    fun restoreFragments(manager: FragmentManager) {
        stack.addAll(manager.fragments.filter { it.id == id })
    }

    /** Shows [fragment] as the only screen (a tab of the bottom bar), removing the stack. */
    fun showFragment(manager: FragmentManager, fragment: Fragment) {
        val transaction = manager.beginTransaction()
        stack.forEach { transaction.remove(it) }
        stack.clear()
        transaction.add(id, fragment).commitNow()
        stack.add(fragment)
    }

    /** Shows [fragment] over the current screen, which stays below it, hidden. */
    fun addFragment(manager: FragmentManager, fragment: Fragment) {
        val transaction = manager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        transaction.add(id, fragment).commitNow()
        stack.add(fragment)
    }

    /**
     * Removes [fragment]; if it was on top, the screen below is shown again.
     * Returns false when [fragment] is the last screen (it stays).
     */
    fun removeFragment(manager: FragmentManager, fragment: Fragment): Boolean {
        if (stack.size <= 1 || fragment !in stack) return false
        val wasTop = fragment == currentFragment
        stack.remove(fragment)
        val transaction = manager.beginTransaction().remove(fragment)
        val below = currentFragment!!
        if (wasTop) transaction.show(below)
        transaction.commitNow()
        if (wasTop) (below as? OnSubFragmentVisibleListener)?.onVisibleAgain()
        return true
    }
}
