/*
 * Checks the translation helpers of AMSLanguageUtils under Robolectric. It covers HTML translated
 * into French and Arabic, the translation cache kept in LanguageDatabase, and the private
 * placeholder helpers, which are reached through reflection. Translation results arrive on the
 * main looper, so both waiting helpers pump that looper in a polling loop with a ten second limit
 * instead of blocking it. The @Before and @After methods set and reset the shared AMSLanguageUtils
 * state (isLanguageEnabled, sourceLanguage, downloadedLanguage, db), so every case depends on them
 * running around it.
 */
package com.obvomex.baselibrary.utils

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obvomex.baselibrary.database.LanguageDatabase
import com.obvomex.baselibrary.database.TranslationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AMSLanguageUtilsTest {

    @Before
    fun enableTranslation() {
        // Translation is turned on for each case; reset turns it off again, so the shared object
        // is left disabled for other test classes.
        AMSLanguageUtils.isLanguageEnabled = true
        AMSLanguageUtils.sourceLanguage = "en"
    }

    @After
    fun reset() {
        AMSLanguageUtils.isLanguageEnabled = false
        AMSLanguageUtils.downloadedLanguage = "en"
        // Setting db to null keeps a database reference made during one case from carrying into
        // the next.
        AMSLanguageUtils.db = null
    }

    /** Runs the main looper (where ML Kit answers) until [work] is done. */
    private fun <T> awaitOnMainLooper(work: Deferred<T>): T {
        // If the work is already done, await below returns at once; the loop exists so that main
        // looper tasks the work waits on actually get run.
        val end = System.currentTimeMillis() + 10_000
        while (!work.isCompleted && System.currentTimeMillis() < end) {
            // Idling runs every task queued on the main looper; the short sleep gives the IO
            // thread time to move on between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { work.await() }
    }

    private fun translateHtml(html: String, language: String): String {
        // translateHTML translates into downloadedLanguage, so setting it chooses the target
        // language for the case.
        AMSLanguageUtils.downloadedLanguage = language
        var result: String? = null
        AMSLanguageUtils.translateHTML(html) { result = it }
        val end = System.currentTimeMillis() + 10_000
        // The callback arrives through the main looper; if no result comes within 10 s, the !!
        // below throws and fails the test.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    @Test
    fun htmlIsTranslatedTextNodeByTextNodeWithAbsoluteLinks() {
        val html = "<p>Settings <b>Language</b></p><p><a href=\"www.example.com/a\">Read more</a> <a href=\"#top\">Home</a></p>"
        assertEquals(
            "<p>Paramètres <b>Langue</b></p><p><a href=\"https://www.example.com/a\">Lire la suite</a> <a href=\"#top\">Accueil</a></p>",
            translateHtml(html, "fr")
        )
    }

    @Test
    fun htmlForARightToLeftLanguageIsMirrored() {
        // For a right-to-left language the expected output swaps left and right alignment, writes
        // both styles as "text-align: <side>" with one space, and adds dir="rtl" to each styled
        // element.
        val html = "<p style=\"text-align: left\">Settings</p><div style=\"text-align:right\">Home</div>"
        assertEquals(
            "<p style=\"text-align: right\" dir=\"rtl\">الإعدادات</p><div style=\"text-align: left\" dir=\"rtl\">الرئيسية</div>",
            translateHtml(html, "ar")
        )
    }

    @Test
    fun translationIsCachedInTheLanguageDatabaseAndFoundAgain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Each translate() call runs translateAndCacheText on an IO coroutine while this thread
        // pumps the main looper.
        fun translate() = awaitOnMainLooper(CoroutineScope(Dispatchers.IO).async {
            AMSLanguageUtils.translateAndCacheText("Settings", "en", "hi", context)
        })
        assertEquals("सेटिंग्स", translate())

        // The row for the source text is found by text and source language; its id is the key the
        // Hindi translation is stored under.
        val dao = LanguageDatabase.getDatabase(context).getTranslationDao()
        val original = awaitOnMainLooper(CoroutineScope(Dispatchers.IO).async { dao.findOriginalText("Settings", "en") })
        assertNotNull(original)
        // the translation is stored in the background: wait for it, then make the cached row recognisable
        val end = System.currentTimeMillis() + 10_000
        // Each check runs the DAO call on IO and returns the row or null; the loop gives up after
        // 10 s.
        while (awaitOnMainLooper(CoroutineScope(Dispatchers.IO).async { dao.getTranslationByOriginalId(original!!.id, "hi") }) == null &&
            System.currentTimeMillis() < end) Thread.sleep(20)
        // Inserting "cached" for the same original id and language is expected to replace the
        // stored translation. The second translate() returning "cached" therefore shows the answer
        // came from the database and not from the translator.
        awaitOnMainLooper(CoroutineScope(Dispatchers.IO).async { dao.insertTranslation(TranslationEntity(original!!.id, "cached", "hi")) })

        assertEquals("cached", translate())
    }

    @Test
    fun placeholdersStandInForTagsAndAreRestored() {
        // These helpers are private members of the AMSLanguageUtils object, so they are reached by
        // reflection and invoked with the object as receiver.
        val placeholderize = AMSLanguageUtils::class.java.getDeclaredMethod("placeholderizeInlineTags", String::class.java)
            .apply { isAccessible = true }
        val restore = AMSLanguageUtils::class.java.getDeclaredMethod("restorePlaceholders", String::class.java, Map::class.java)
            .apply { isAccessible = true }
        val (text, tags) = placeholderize.invoke(AMSLanguageUtils, "<p>Hi <b>there</b></p>") as Pair<*, *>
        // Each tag, opening or closing, becomes a numbered SPAN placeholder in the order it
        // appears: <p>=1, <b>=2, </b>=3, </p>=4. The returned map lets restore put each tag back
        // around the translated words.
        assertEquals("<SPAN_1>Hi <SPAN_2>there<SPAN_3><SPAN_4>", text)
        assertEquals("<p>Hola <b>allí</b></p>", restore.invoke(AMSLanguageUtils, "<SPAN_1>Hola <SPAN_2>allí<SPAN_3><SPAN_4>", tags))
    }

    @Test
    fun corruptedPlaceholdersAreRepaired() {
        val fix = AMSLanguageUtils::class.java.getDeclaredMethod("fixPlaceholderCorruptions", String::class.java)
            .apply { isAccessible = true }
        // Two kinds of damage are mended: a placeholder that has lost its "<" and one that has
        // lost its ">". In the second case the following space is kept, which gives "<SPAN_2>
        // mundo".
        assertEquals("<SPAN_1>Hola <SPAN_2> mundo", fix.invoke(AMSLanguageUtils, "SPAN_1>Hola <SPAN_2 mundo"))
    }
}
