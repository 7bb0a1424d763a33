/*
 * Checks APIData on Robolectric's preferences in two ways. First, setBookmarkList drops the ids it
 * is given from the pending bookmark map and keeps the rest. Second, a removed preference reads
 * back as "0", and missing login data reads back as null.
 */
package app.dortevan.android.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
class APIDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun sentBookmarkChangesLeaveThePendingMap() {
        val data = APIData.getInstance()
        data.saveBookmarkList(hashMapOf<String, Any?>("p1" to true, "p2" to false, "p3" to true), context)
        val pending = data.getBookmarkList(context)
        // p1 and p2 leave the pending map whatever their value, so p2's false goes too and only p3
        // remains.
        data.setBookmarkList(arrayListOf("p1", "p2"), pending)
        assertEquals(mapOf("p3" to true), data.getBookmarkList(context))
    }

    @Test
    fun missingPreferencesReadAsZero() {
        PreferenceHelper.setPreference("en", API.DEFAULT_LANG, context)
        PreferenceHelper.removePreference(context, API.DEFAULT_LANG)
        assertEquals("0", PreferenceHelper.getPref(API.DEFAULT_LANG, context))
        assertEquals(null, APIData.getInstance().getLoginData(context))
    }
}
