/*
 * A function object that returns the activity's default ViewModel factory each time it is called.
 */
package home

import androidx.lifecycle.ViewModelProvider
import app.dortevan.android.ui.activities.EmptyActivity

/**
 * Provides ViewModelProvider.Factory from the activity
 */
class ViewModelFactoryProvider(private val activity: EmptyActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
