package home

import app.dortevan.android.ui.activities.HomeActivity

/** HomeActivity's view model store ([kind] 0) or its default creation extras (any other), for a ViewModelLazy. */
class ViewModelDefaultsGetter(val activity: HomeActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Read at each call, so the activity's current store or extras are returned.
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
