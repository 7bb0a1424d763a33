package home

import app.dortevan.android.ui.activities.EmptyActivity

/**
 * EmptyActivity's view model store ([type] 0) or its default creation extras (any other), for a ViewModelLazy;
 * HomeActivity's is [ViewModelDefaultsGetter].
 */
class ViewModelDefaultsProvider(private val activity: EmptyActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        // Read when invoked, not at construction. Any type other than 0 gives the creation extras.
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
