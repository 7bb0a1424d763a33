/*
 * Tests how AppColors turns colour strings from the settings into AMSColorModel stops, and how it
 * decides offline mode together with AMSColorUtils. The stops helper flattens a model into (hex
 * code, opacity, percentage) triples so each case can compare a whole gradient at once. The
 * offline case calls setOfflineMode before updateAppColors, and the settings' enable_offline_mode
 * flag decides whether the user switch has any effect.
 */
package renlezo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.network.response.ColorObject
import app.dortevan.android.network.response.settingsResponse.Appearance
import app.dortevan.android.network.response.settingsResponse.General
import app.dortevan.android.network.response.settingsResponse.LoginModule
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSColorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppColorsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun AMSColorModel.stops() = colorList!!.map { Triple(it.colorCode, it.opacity, it.percentage) }

    @Test
    fun colourModelsComeFromTheSettingsAppData() {
        val gradient = AppColors.fromAppData("linear-gradient(180deg, rgba(26,115,232,1) 0%, rgba(255,255,255,0.5) 100%)")
        // rgba(26,115,232,1) becomes #1A73E8 with opacity 1 at 0%; the white stop keeps its 0.5
        // alpha at 100%.
        assertEquals(listOf(Triple("#1A73E8", 1f, 0f), Triple("#FFFFFF", 0.5f, 100f)), gradient.stops())
        assertEquals(90f, gradient.angle) // CSS "to bottom" is the model's top-to-bottom
        // A three-digit hex code is expanded by doubling each digit and written in upper case;
        // "none" gives an empty stop list.
        assertEquals(listOf(Triple("#AABBCC", 1f, 0f)), AppColors.fromAppData("#abc").stops())
        assertTrue(AppColors.fromAppData("none").colorList!!.isEmpty())

        // a text colour takes the first colour only; a missing setting gives none
        val text = AppColors.getTextColorModel("linear-gradient(90deg, rgba(26,115,232,1) 0%, rgba(0,0,0,1) 100%)")
        assertEquals(listOf(Triple("#1A73E8", 1f, 0f)), text!!.stops())
        assertNull(AppColors.getColorModel(null))
        // Both opacity forms shown give a float opacity: "1F" gives 1 and "0.8" gives 0.8.
        assertEquals(listOf(Triple("#A1A1A1", 1f, 0f)), AppColors.fromHex("#A1A1A1", "1F").stops())
        assertEquals(0.8f, AppColors.fromHex("#3064F9", "0.8").colorList!![0].opacity, 0.001f)
    }

    @Test
    fun settingsAndTheUserSwitchDecideOfflineModeAndTheLibraryState() {
        val button = "linear-gradient(90deg, rgba(26,115,232,1) 0%, rgba(26,115,232,1) 100%)"
        val settings = SettingsResponse(
            general1 = General(enable_offline_mode = 1),
            appearance = Appearance(login_module = LoginModule(login_screen_button_color_object = ColorObject(button)))
        )
        AppColors.setOfflineMode(context, true)
        AppColors.updateAppColors(settings, context)
        // With both the setting and the switch on, AppColors and AMSColorUtils agree that offline
        // mode is on, and caching is enabled.
        assertTrue(AppColors.offlineMode && AppColors.isCacheEnabled && AMSColorUtils.isOfflineModeEnabled())
        // The login button colour from the settings reaches AMSColorUtils as its first stop.
        assertEquals("#1A73E8", AMSColorUtils.buttonBackgroundColor!!.colorList!![0].colorCode)

        AppColors.setOfflineMode(context, false)
        // Turning the switch off takes effect without another updateAppColors call.
        assertFalse(AppColors.offlineMode || AMSColorUtils.isOfflineModeEnabled())

        // the switch counts only where the settings allow offline mode
        AppColors.setOfflineMode(context, true)
        AppColors.updateAppColors(SettingsResponse(general1 = General(enable_offline_mode = 0)), context)
        // With enable_offline_mode = 0, offline mode and the cache stay off even though the switch
        // is on.
        assertFalse(AppColors.offlineMode || AppColors.isCacheEnabled)
    }
}
