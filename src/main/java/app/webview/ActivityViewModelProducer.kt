package app.webview

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * What an activity-scoped view model of [LoginFragment] is made from, as `activityViewModels()` asks for it:
 * the activity's [ViewModelStore] ([STORE]), its [CreationExtras] ([EXTRAS]) or its [ViewModelProvider.Factory] ([FACTORY]).
 */
class ActivityViewModelProducer(private val part: Int, private val fragment: LoginFragment) : () -> Any {
    /**
     * Each call goes through requireActivity, so it throws if the fragment is not attached to an
     * activity.
     */
    override fun invoke(): Any {
        return when (part) {
            STORE -> fragment.requireActivity().viewModelStore
            EXTRAS -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

    companion object {
        const val STORE = 0
        const val EXTRAS = 1
        const val FACTORY = 2
    }
}
