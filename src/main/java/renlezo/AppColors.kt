package renlezo

import android.content.Context
import android.content.res.Configuration
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSColorUtils

/**
 * The app's look and offline state taken from the settings: colour mode, direction, offline mode, and the
 * colour models of the settings' colour objects. [updateAppColors] hands them to the base library too.
 */
object AppColors {

    private const val PREFS = "CMS_SHARED_PREFERENCES"
    private const val KEY_OFFLINE_MODE = "offline_mode"

    var colorMode: AMSColorUtils.ColorMode = AMSColorUtils.ColorMode.LIGHT

    /** The layout runs right to left (the chosen language is written so). */
    var isRtl: Boolean = false

    /** Set by a screen that already started the translation download, so the home screen does not start another. */
    var skipLanguageDownload: Boolean = false

    /** Whether the home screen shows the bottom bar (set by the home screen from its menu). */
    var showBottomBar: Boolean = true

    /** The settings allow offline mode (general1.enable_offline_mode). */
    var allowOffline: Boolean = false
        private set

    /** Content is kept in the local cache: offline mode is allowed, so it can be read without a connection. */
    val isCacheEnabled: Boolean get() = allowOffline

    /** Offline mode is on: allowed by the settings and switched on by the user; lists then come from the cache. */
    var offlineMode: Boolean = false
        private set

    /** The colour mode of the device (dark when the system is in night mode). */
    fun getColorMode(context: Context): AMSColorUtils.ColorMode {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        colorMode = if (night == Configuration.UI_MODE_NIGHT_YES) AMSColorUtils.ColorMode.DARK else AMSColorUtils.ColorMode.LIGHT
        return colorMode
    }

    /** The user's offline-mode switch (settings screen). */
    fun isOfflineMode(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_OFFLINE_MODE, false)

    fun setOfflineMode(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OFFLINE_MODE, enabled).apply()
        offlineMode = allowOffline && enabled
        AMSColorUtils.setOfflineModeEnabled(offlineMode)
    }

    /** Takes the settings' flags and colours and sets the base library's state from them. */
    fun updateAppColors(settings: SettingsResponse, context: Context) {
        allowOffline = settings.general1?.enable_offline_mode == 1
        offlineMode = allowOffline && isOfflineMode(context)
        AMSColorUtils.setOfflineModeEnabled(offlineMode)
        AMSColorUtils.updateColorMode(getColorMode(context))
        AMSColorUtils.setRTL(isRtl)
        val login = settings.appearance?.login_module
        getColorModel(login?.login_screen_button_color_object?.app_data)?.let { AMSColorUtils.buttonBackgroundColor = it }
        getTextColorModel(login?.login_screen_button_text_color_object?.app_data)?.let { AMSColorUtils.setButtonCustomTextColor(it) }
    }

    // ── Colour models ─────────────────────────────────────────────────────

    private val gradient = Regex("""^\s*(?:repeating-)?linear-gradient\((.*)\)\s*$""", RegexOption.IGNORE_CASE)
    private val colorStop = Regex("""(rgba?\([^)]*\)|#[0-9a-fA-F]{3,8})\s*(-?[\d.]+%)?""")

    /**
     * The colour model of a settings colour object's `app_data`: a CSS colour (`#hex`, `rgb()`, `rgba()`) or a
     * `linear-gradient(<angle>deg, <colour> <stop>%, ...)`. The CSS angle (90deg = left to right) becomes the
     * model's (0 = left to right). Text that holds no colour gives an empty model.
     */
    fun fromAppData(appData: String): AMSColorModel {
        val inner = gradient.find(appData)?.groupValues?.get(1)
        var angle = 0f
        if (inner != null) {
            Regex("""^\s*(-?[\d.]+)deg""").find(inner)?.let { angle = ((it.groupValues[1].toFloat() - 90f) % 360f + 360f) % 360f }
        }
        val items = colorStop.findAll(inner ?: appData).mapNotNull { match ->
            val item = parseCss(match.groupValues[1]) ?: return@mapNotNull null
            match.groupValues[2].takeIf { it.isNotEmpty() }?.let { item.percentage = it.dropLast(1).toFloat() }
            item
        }.toList()
        return AMSColorModel(items, angle)
    }

    /** [fromAppData] for an optional colour object: null when the setting is not given. */
    fun getColorModel(appData: String?): AMSColorModel? = appData?.let { fromAppData(it) }

    /** A text colour: the first colour of the setting (text takes no gradient); null when none is given. */
    fun getTextColorModel(appData: String?): AMSColorModel? =
        getColorModel(appData)?.colorList?.firstOrNull()?.let { AMSColorModel(listOf(it)) }

    /** One colour "#RRGGBB" with an opacity of 0..1 ("1", "0.8"; a trailing "F" as in "1F" is allowed). */
    fun fromHex(hex: String, alpha: String): AMSColorModel {
        val opacity = (alpha.trim().trimEnd('f', 'F').toFloatOrNull() ?: 1f).coerceIn(0f, 1f)
        val item = parseCss(hex.trim()) ?: AMSColorItem()
        item.opacity *= opacity
        return AMSColorModel(listOf(item))
    }

    /** The theme's button colour, for a button without a colour of its own. */
    fun defaultColor(): AMSColorModel = AMSColorUtils.buttonBackgroundColor ?: fromHex("#3064F9", "1")

    /** "#rgb", "#rrggbb", "#aarrggbb", "rgb(r,g,b)" or "rgba(r,g,b,a)" as a colour item. */
    private fun parseCss(css: String): AMSColorItem? {
        if (css.startsWith("#")) {
            val hex = css.substring(1)
            return when (hex.length) {
                3 -> AMSColorItem("#" + hex.map { "$it$it" }.joinToString("").uppercase())
                6 -> AMSColorItem("#" + hex.uppercase())
                8 -> AMSColorItem("#" + hex.substring(2).uppercase(), hex.substring(0, 2).toInt(16) / 255f)
                else -> null
            }
        }
        val parts = css.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
        if (parts.size < 3) return null
        val rgb = parts.take(3).map { it.toFloatOrNull()?.toInt()?.coerceIn(0, 255) ?: return null }
        val opacity = parts.getOrNull(3)?.toFloatOrNull()?.coerceIn(0f, 1f) ?: 1f
        return AMSColorItem("#%02X%02X%02X".format(rgb[0], rgb[1], rgb[2]), opacity)
    }
}
