package viewmodel

import android.content.Context
import com.obvomex.baselibrary.utils.NetworkViewModel
import renlezo.AppColors
import renlezo.AppLogger

/** Starts [networkViewModel] from the device's state: with offline mode on, the app counts as connected. */
fun ViewModelInit(context: Context, networkViewModel: NetworkViewModel) {
    networkViewModel.changestatus(AppLogger.isConnected(context) || AppColors.isOfflineMode(context))
}
