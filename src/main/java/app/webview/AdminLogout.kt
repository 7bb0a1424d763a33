package app.webview

import app.dortevan.android.network.Resource
import q.AdminViewModel

/** Signs the admin out on the server, then on the device; a failed call is shown on the screen. */
suspend fun logoutAdmin(viewModel: AdminViewModel) {
    // Nothing happens unless the view model's fragment is an [AllAppsFragment].
    val fragment = viewModel.fragment as? AllAppsFragment ?: return
    when (val result = viewModel.logout()) {
        is Resource.Success -> fragment.logout()
        is Resource.Failure ->
            if (result.errorCode == 401) fragment.logout()
            else fragment.showError(result.errorMessage.ifEmpty { "Please try again later" })
    }
}
