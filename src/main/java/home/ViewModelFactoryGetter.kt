package home

import androidx.lifecycle.ViewModelProvider
import app.dortevan.android.ui.activities.HomeActivity

/**
 * Returns the activity's default factory, read again on each call rather than cached.
 */
class ViewModelFactoryGetter(val activity: HomeActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
