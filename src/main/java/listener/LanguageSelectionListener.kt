/*
 * Handles the two buttons of the language sheet. Confirming runs the confirm callback and closes
 * the sheet. It then saves the language code, name and title to CMS_SHARED_PREFERENCES, starts
 * EmptyActivity in a fresh task with the same three values as extras, and finishes the current
 * activity. Cancelling only runs the dismiss callback.
 */
package listener

import android.content.Context
import android.content.Intent
import app.dortevan.android.network.API
import app.dortevan.android.ui.activities.EmptyActivity
import app.webview.LanguageFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener

/**
 * The "change language" sheet: confirming stores the chosen language and restarts the app through
 * EmptyActivity, which downloads its translation model; cancelling closes the sheet.
 */
class LanguageSelectionListener(
    private val languageName: String,
    private val languageCode: String,
    private val languageTitle: String,
    private val fragment: LanguageFragment,
    private val sheet: BottomSheetCommonFragment,
    private val onBottomSheetDismiss: () -> Unit,
    private val onLanguageChangeConfirm: () -> Unit
) : BottomSheetDualButtonListener {

    override fun onPositiveButtonClick() {
        onLanguageChangeConfirm()
        // The isAdded check skips a sheet that is not attached. dismissAllowingStateLoss also
        // works after the activity has saved its state.
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        // With a detached fragment, the steps stop after the callback and dismiss: nothing is
        // stored and the app does not restart.
        val activity = fragment.activity ?: return
        // apply writes in the background, but the new values can already be read in memory when
        // EmptyActivity starts.
        activity.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString(API.LANG, languageCode)
            .putString("languageName", languageName)
            .putString("languageTitle", languageTitle)
            .apply()
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so the app starts
        // over from EmptyActivity.
        val intent = Intent(activity, EmptyActivity::class.java)
            .putExtra(API.LANG, languageCode)
            .putExtra("languageName", languageName)
            .putExtra("languageTitle", languageTitle)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onNegativeButtonClick() {
        // The sheet is not dismissed here; closing it is left to the callback.
        onBottomSheetDismiss()
    }
}
