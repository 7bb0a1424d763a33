package home

import androidx.compose.runtime.Composer
import app.dortevan.android.ui.activities.EmptyActivity
import com.obvomex.baselibrary.utils.composeWith

/** EmptyActivity's screen: [mode] 1 = the language download view, 2 = the no-internet view. */
class EmptyActivityContent(private val activity: EmptyActivity, private val mode: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        if (mode == 1) activity.CreateView() else activity.ShowNoInternet()
    }
}
