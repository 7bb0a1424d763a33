package home

import app.dortevan.android.ui.activities.EmptyActivity

/**
 * Provides ViewModel stores and creation extras from the activity
 */
class ViewModelStateProvider(private val activity: EmptyActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
