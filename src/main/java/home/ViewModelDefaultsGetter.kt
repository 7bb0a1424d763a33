package home

import app.dortevan.android.ui.activities.HomeActivity

class ViewModelDefaultsGetter(val activity: HomeActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
