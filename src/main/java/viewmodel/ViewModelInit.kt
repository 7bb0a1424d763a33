package viewmodel

import android.content.Context
import com.obvomex.baselibrary.utils.NetworkViewModel
import renlezo.AppLogger

/** Starts [networkViewModel] from the device's state. */
fun ViewModelInit(context: Context, networkViewModel: NetworkViewModel) {
    networkViewModel.changestatus(AppLogger.isConnected(context))
}
