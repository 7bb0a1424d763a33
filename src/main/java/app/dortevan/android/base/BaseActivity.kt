package app.dortevan.android.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.dortevan.android.network.API
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import preferences.PreferenceHelper
import renlezo.AppColors
import java.util.Locale

/**
 * Base of the app's screens: the language the texts are translated into (AMSLanguageUtils) and the layout
 * direction that goes with it.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Applies the language [lang] ("0" or empty: the settings' default language, else English): the base library
     * translates into it, the locale and the layout direction follow it. With [recreate], a screen already on
     * show is drawn again when the direction changed.
     */
    fun applyLanguage(lang: String, recreate: Boolean) {
        var language = lang
        if (language.isEmpty() || language == "0") language = PreferenceHelper.getPreference(API.DEFAULT_LANG, this)
        if (language.isEmpty() || language == "0") language = "en"

        AMSLanguageUtils.init(applicationContext)
        AMSLanguageUtils.downloadedLanguage = language
        AMSLanguageUtils.initTranslator()

        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = resources.configuration
        val direction = configuration.layoutDirection
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)

        val rtl = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        window.decorView.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        AppColors.isRtl = rtl
        AMSColorUtils.setRTL(rtl)

        val shown = (findViewById<ViewGroup>(android.R.id.content)?.childCount ?: 0) > 0
        if (recreate && shown && direction != configuration.layoutDirection) recreate()
    }
}
