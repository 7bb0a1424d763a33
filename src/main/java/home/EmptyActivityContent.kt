package home

import androidx.compose.runtime.Composable
import app.dortevan.android.ui.activities.EmptyActivity

/** EmptyActivity's screen: [mode] 1 = the language download view, 2 = the no-internet view. */
class EmptyActivityContent(private val activity: EmptyActivity, private val mode: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (mode == 1) activity.CreateView() else activity.ShowNoInternet()
    }
}
