/*
 * Translates app text and HTML on the device with ML Kit, keeping the languages, feature flags,
 * database handle and translator client in fields of one shared object that every entry point
 * reads. Callback entry points check the enable flag and whether the source and downloaded
 * languages differ. They then either hand back the input unchanged or start an IO coroutine or an
 * ML Kit task whose listeners deliver the result. The HTML pipeline parses with Jsoup, rewrites
 * scheme-less link targets, mirrors alignment for right-to-left targets and translates each text
 * node in turn. init must run before the cached paths and the database helpers can use a context,
 * and the language fields should be set before translating.
 */
package com.obvomex.baselibrary.utils

import android.content.Context
import android.util.Log

import com.obvomex.baselibrary.database.LanguageDatabase
import com.obvomex.baselibrary.database.OriginalTextEntity
import com.obvomex.baselibrary.database.TranslationDao
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * Singleton: every var below is process-wide and read by the methods here, so a change made for
 * one caller applies to every later call.
 */
object AMSLanguageUtils {

    /**
     * Walks the element and every descendant (Jsoup's allElements includes the element itself),
     * marking the listed block tags with dir=rtl and mirroring inline text-align. Left goes first
     * to an uppercase temporary token because the right-matching regex is case-sensitive and skips
     * it. For example, "text-align:left" becomes "text-align: RIGHT_TEMP", survives the
     * right-to-left step and ends as "text-align: right", while "text-align: right" ends as
     * "text-align: left". Values in other casing, and alignment set by classes or stylesheets, are
     * left alone.
     */
    private fun flipTextAlignmentForRTL(element: Element) {
        element.allElements.forEach { el ->
            // Mark block elements as right-to-left
            if (listOf("p", "ul", "ol", "div", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "pre", "table", "li").contains(el.tagName())) {
                el.attr("dir", "rtl")
            }
            
            // attr returns an empty string when the attribute is missing, so elements without
            // inline style skip the rewrite.
            val style = el.attr("style")
            if (style.isNotEmpty()) {
                // Swap left and right text alignment
                val newStyle = style
                    .replace("text-align:\\s*left".toRegex(), "text-align: RIGHT_TEMP")
                    .replace("text-align:\\s*right".toRegex(), "text-align: left")
                    .replace("text-align: RIGHT_TEMP", "text-align: right")
                el.attr("style", newStyle)
            }
        }
    }

    /**
     * Returns the translated inner HTML of the parsed body, or the input unchanged if any step
     * throws. Only the body is serialized, so anything Jsoup places in the head is not in the
     * result. targetLanguage only decides the right-to-left step; the text itself goes through
     * translateTextWithMLKit, which reads the sourceLanguage and downloadedLanguage fields.
     */
    internal suspend fun translateHTMLInternal(html: String, targetLanguage: String): String {
        return try {
            // Log the original HTML
            Log.d("HTMLTranslation", "Original HTML: ${html.take(200)}...")

            val doc: Document = Jsoup.parse(html)

            // Prevent pretty printing (newlines between tags)
            doc.outputSettings().prettyPrint(false)

            // Ensure all <a href> links are absolute and valid (normalize to https://)
            // so tapping them in the translated HTML always opens a proper URL.
            try {
                val anchors = doc.select("a[href]")
                for (anchor in anchors) {
                    // The trimmed value is only written back when it is rewritten; skipped hrefs
                    // keep their original spacing.
                    val href = anchor.attr("href").trim()
                    if (href.isEmpty()) continue

                    // Normalize to lowercase for protocol checks
                    val hrefLower = href.lowercase(Locale.ROOT)
                    val isHttp = hrefLower.startsWith("http://") || hrefLower.startsWith("https://")
                    val isEmailOrTelOrAnchor = hrefLower.startsWith("mailto:")
                            || hrefLower.startsWith("tel:")
                            || hrefLower.startsWith("sms:")
                            || hrefLower.startsWith("javascript:")
                            || hrefLower.startsWith("#")

                    // If it's already absolute with protocol or a special scheme, leave as-is
                    if (isHttp || isEmailOrTelOrAnchor) continue

                    // Normalize patterns like //www.example.com -> https://www.example.com
                    val normalized = when {
                        href.startsWith("//") -> "https:" + href
                        // Common cases like www.example.com -> https://www.example.com
                        else -> "https://" + href
                    }
                    Log.d("HTMLTranslation", "Normalized href: '$href' -> '$normalized'")
                    anchor.attr("href", normalized)
                }
            } catch (e: Exception) {
                Log.e("HTMLTranslation", "Failed to normalize anchor hrefs", e)
            }

            // Flip text alignment if translating to RTL language
            if (isRTLLanguage(targetLanguage)) {
                // Mirroring runs before translation and only touches attributes, so the text-node
                // pass afterwards is unaffected by it.
                flipTextAlignmentForRTL(doc.body())
            }

            // Walk text nodes and translate
            translateTextNodes(doc.body())

            // Get body HTML (all tags are preserved as-is)
            val result = doc.body().html()
            
            // body().html() yields the body's inner HTML without the body tag itself; only the
            // first 200 characters are logged.
            Log.d("HTMLTranslation", "Translated HTML: ${result.take(200)}...")
            result
        } catch (e: Exception) {
            Log.e("HTMLTranslation", "Error in translation pipeline", e)
            // Any exception from parsing or translating lands here, so a failure mid-way returns
            // the untouched input rather than a partly translated document.
            html
        }
    }

    /**
     * Depth-first recursion over child nodes that translates each non-blank text node in place
     * with one awaited ML Kit call per node, so nodes are done one after another in document
     * order. Script and style contents are DataNodes in Jsoup and fall into the ignored branch.
     * Setting a text node's value does not change the child list being iterated.
     */
    private suspend fun translateTextNodes(element: Element) {
        for (node in element.childNodes()) {
            when (node) {
                is TextNode -> {
                    // wholeText is the node's raw text with entities already decoded, so
                    // characters such as "&" reach the translator as plain characters.
                    val originalText = node.wholeText
                    val trimmed = originalText.trim()
                    
                    // Skip if empty or just whitespace
                    if (trimmed.isEmpty()) {
                        // Whitespace-only nodes, such as newlines between tags, cost no
                        // translation call and keep their spacing.
                        continue
                    }

                    // Extract leading and trailing whitespace
                    val leadingWhitespace = originalText.takeWhile { it.isWhitespace() }
                    // Because the trimmed text is non-empty, the leading and trailing runs never
                    // overlap; "  Hello " keeps "  " and " " around the translation of "Hello".
                    val trailingWhitespace = originalText.takeLastWhile { it.isWhitespace() }

                    // Translate only the trimmed text
                    val translatedText = translateTextWithMLKit(trimmed)
                    
                    // Reconstruct with original whitespace
                    val newText = "$leadingWhitespace$translatedText$trailingWhitespace"
                    // The new value is plain text that Jsoup escapes on output, so a translation
                    // containing "<" stays text rather than becoming markup.
                    node.text(newText)
                    
                    Log.d("HTMLTranslation", "Text: '$trimmed' -> '$translatedText'")
                }
                is Element -> {
                    translateTextNodes(node)
                }
                else -> {
                    // Ignore comments, CDATA, doctypes, etc.
                }
            }
        }
    }

    private fun isRTLLanguage(lang: String): Boolean {
        // Matches bare lowercase codes only: "ar" counts as right-to-left, but "ar-EG" or "AR"
        // does not.
        return lang in listOf("ar", "he", "ur", "fa", "yi")
    }

    /**
     * Suspends until one of the ML Kit listeners resumes the continuation; the failure listener
     * also receives the original text. A fresh client is built on every call from the current
     * sourceLanguage and downloadedLanguage fields, so changing those fields changes later calls.
     * The client is closed when the task completes either way. No model download is requested
     * here.
     */
    private suspend fun translateTextWithMLKit(text: String): String {
        return suspendCancellableCoroutine { continuation ->
            val localOptions = TranslatorOptions.Builder()
                .setSourceLanguage(sourceLanguage)
                .setTargetLanguage(downloadedLanguage)
                .build()

            val localTranslator = Translation.getClient(localOptions)
            localTranslator.translate(text)
                .addOnSuccessListener(ResumeWithTranslation(continuation))
                .addOnFailureListener(TranslationFailureFallback(continuation, text))
                .addOnCompleteListener { localTranslator.close() }
        }
    }

    /**
     * Callback-based translation between explicit languages with no database involvement; on
     * failure the callback gets the input string, and the client is closed on completion. The
     * listeners are added without an executor, so under the Tasks API they run on the main thread.
     */
    private fun translateWithoutCaching(
        string: String,
        sourceLanguage: String,
        targetLanguage: String,
        translation: (String) -> Unit
    ) {
        val ml_options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLanguage)
            .setTargetLanguage(targetLanguage)
            .build()
        val ml_translator = Translation.getClient(ml_options)
        ml_translator.translate(string)
            .addOnSuccessListener(UncachedTranslationDone(translation))
            .addOnFailureListener { error ->
                Log.e("MLKitError", "Translation failed", error)
                translation(string)
            }
            .addOnCompleteListener { ml_translator.close() }
    }

    /**
     * Clears the translation tables only when the database file is already on disk, so this path
     * never creates one. The handle is opened lazily from appContext; if that is null, db stays
     * null and nothing is cleared although the log line still prints.
     */
    fun clearLanguageTable() {
        if (isDBExists()) {
            if (db == null) {
                db = appContext?.let { LanguageDatabase.getDatabase(it) }
            }
            CommonUtils.showLogsError("Clear all tables")
            db?.clearAllTables()
        }
    }

    private fun countPlaceholders(text: String): Int {
        // Counts only well-formed "<SPAN_n>" tokens; a mangled "<SPAN_3 x>" or "SPAN_3>" is not
        // counted. Called only for the per-chunk log line.
        val pattern = Regex("<SPAN_\\d+>")
        return pattern.findAll(text).count()
    }

    /**
     * Opened lazily by translateAndCacheText and clearLanguageTable, then reused.
     */
    var db: LanguageDatabase? = null
    /**
     * Reassigned from db on every translateAndCacheText call.
     */
    var dao: TranslationDao? = null
    /**
     * Set by init; while it is null the cached paths fall back to uncached translation and
     * isDBExists returns false.
     */
    var appContext: android.content.Context? = null
    /**
     * File name that isDBExists looks for under the app's database directory.
     */
    var langDBString = "language-database"
    /**
     * Language codes read by most methods; some entry points reset an empty value to "en", while
     * translateHTML skips instead.
     */
    var sourceLanguage = "en"
    var downloadedLanguage = "en"
    /**
     * Master switch: when false, the callback entry points return their input unchanged.
     */
    var isLanguageEnabled = false
    /**
     * Read only by downloadLanguageStaticModel, where it permits translating when the source and
     * downloaded languages are equal.
     */
    var isAutoTranslateEnabled = false
    var isTranslate = false
    /**
     * Built during object initialization in declaration order, so it sees the "en" defaults above;
     * initTranslator and downloadLanguageModelIfNeeded replace it and translator with clients for
     * the current fields.
     */
    var options: TranslatorOptions = TranslatorOptions.Builder()
        .setSourceLanguage(sourceLanguage)
        .setTargetLanguage(downloadedLanguage)
        .build()

    var translator: Translator = Translation.getClient(options)

    // Final cleanup to catch any faint remaining issues
    private fun finalHTMLCleanup(html: String): String {
        // Normalizes spaced "<br />" forms, then repeats a fixed list of literal and regex
        // removals until a pass changes nothing or 15 passes have run, because one pass can leave
        // a new match behind. For example, "}}}" becomes "}}" in the first pass, since replace is
        // non-overlapping, and "}" in the second. After the loop, style attributes are rewritten
        // and stray "; " and "& " sequences are collapsed.
        var current = html
        Log.d("HTMLCleanup", "Input HTML: $html")

        current = current
            // Normalize the spaced variants of <br /> to <br/>
            .replace("<br />", "<br/>")
            .replace("< br />", "<br/>")
            .replace("< br/>", "<br/>")

        var iterations = 0
        // Bounds the number of passes whatever the input.
        val maxIterations = 15
        while (iterations < maxIterations) {
            val previous = current

            current = current
                .replace("& amp; amp; amp; amp;", "")
                .replace("amp; amp; amp; amp;", "")
                .replace("& amp; amp; amp;", "")
                .replace("amp; amp; amp;", "")
                .replace("& amp; amp;", "")
                .replace("amp; amp;", "")
                .replace("& amp;", "")
                .replace("&amp;", "")
                .replace("amp;", "")
                .replace(" amp ", " ")
                .replace("& <br/>", "<br/>")
                .replace("<br/> amp;", "<br/>")
                .replace("<br/> amp ", "<br/>")
                .replace("amp; br /", "")
                .replace("br / &", "")
                .replace(" br / ", " ")
                .replace("& amp; amp; gt;", "")
                .replace("amp; amp; gt;", "")
                .replace("& amp; gt;", "")
                .replace("amp; gt;", "")
                .replace("& gt;", "")
                .replace("&gt;", "")
                .replace("gt;", "")
                .replace("& amp; amp; lt;", "")
                .replace("amp; amp; lt;", "")
                .replace("& amp; lt;", "")
                .replace("amp; lt;", "")
                .replace("& lt;", "")
                .replace("&lt;", "")
                .replace("lt;", "")
                .replace(" } ", " ")
                .replace("}}","}")
                .replace("> } ", "> ")
                .replace(">} ", "> ")
                .replace("> }<", "> <")
                .replace(">}<", "> <")
                .replace("} <", " <")
                .replace("}<", " <")
                .replace(Regex("<SPAN_\\d+\\s+[^>]+>"), "")
                .replace(Regex("SPAN_\\d+"), "")
                .replace(Regex("<SPAN_\\d+(?!>)"), "")

            // Equality with the previous pass means the text has reached a fixed point, so further
            // passes would change nothing.
            if (current == previous) {
                Log.d("HTMLCleanup", "Cleanup stabilized after ${iterations + 1} iterations")
                break
            }
            iterations++
        }

        // Normal post-cleanup steps
        current = fixCSSStyleAttributes(current)

        // Runs once, after the style fix, over the whole document including attribute values.
        current = current
            .replace(" ; ", " ")
            .replace("; ", " ")
            .replace(" & ", " ")
            .replace("& ", "")

        if (current != html) {
            Log.d("HTMLCleanup", "Output HTML (CLEANED): $current")
        }

        return current
    }

    private fun fixCSSStyleAttributes(html: String): String {
        var fixedHTML = html
        val styleAttrPattern = "style=\"([^\"]+)\"".toRegex()
        // Each double-quoted style attribute is handed to StyleAttributeFix; single-quoted or
        // unquoted style attributes do not match the pattern.
        fixedHTML = styleAttrPattern.replace(fixedHTML, StyleAttributeFix)
        return fixedHTML
    }

    /**
     * Inserts a missing semicolon before a listed property name when whitespace separates it from
     * a preceding character that is not ";" or ":". For example, "color: red font-size: 12px"
     * becomes "color: red; font-size: 12px". Hyphenated names such as background-color have no
     * whitespace before "color:", so they are not split. A property at the very start is left
     * alone, and properties missing from the list are not separated.
     */
    internal fun fixCSSProperties(css: String): String {
        var fixedCSS = css.trim()
        val cssProperties = listOf(
            "color",
            "background",
            "background-color",
            "font-size",
            "font-weight",
            "font-style",
            "font-family",
            "text-align",
            "text-decoration",
            "text-transform",
            "padding",
            "margin",
            "border",
            "width",
            "height",
            "display",
            "position",
            "top",
            "right",
            "bottom",
            "left",
            "float",
            "clear",
            "opacity",
            "z-index",
            "line-height",
            "letter-spacing",
            "word-spacing",
            "white-space",
            "vertical-align"
        )

        cssProperties.forEach { property ->
            val pattern = "([^;:])\\s+($property:)".toRegex()
            // $1 keeps the character before the gap, so only the whitespace is replaced by "; ".
            fixedCSS = pattern.replace(fixedCSS, "$1; $2")
        }
        return fixedCSS
    }

    /**
     * Repairs placeholder tokens in a fixed order, each step seeing the previous one's output. A
     * token with extra content inside the brackets goes to SpacedPlaceholderFix, and any-case
     * "span_n" tokens go to PlaceholderCaseFix. A "<SPAN_n" at the end of the text gains ">", and
     * a "SPAN_n>" at the start or anywhere not preceded by "<" gains "<", so "a SPAN_2> b" becomes
     * "a <SPAN_2> b". An unclosed "<SPAN_n" before whitespace or the end goes to
     * PlaceholderCloseFix.
     */
    private fun fixPlaceholderCorruptions(text: String): String {
        var result = text
        val corruptionPattern = Regex("<([Ss][Pp][Aa][Nn]_\\d+)\\s+([^>]+)>")
        result = corruptionPattern.replace(result, SpacedPlaceholderFix)

        val missingLtPattern = Regex("<([Ss][Pp][Aa][Nn]_)(\\d+)>")
        result = missingLtPattern.replace(result, PlaceholderCaseFix)

        val missingLt2 = Regex("<SPAN_(\\d+)\\s*$")
        result = missingLt2.replace(result, "<SPAN_$1>")

        val missingLt3 = Regex("^\\s*SPAN_(\\d+)>")
        result = missingLt3.replace(result, "<SPAN_$1>")

        val missingLt4 = Regex("(?<!<)SPAN_(\\d+)>")
        result = missingLt4.replace(result, "<SPAN_$1>")

        val missingGt = Regex("<SPAN_(\\d+)(?!>)(\\s|$)")
        result = missingGt.replace(result, PlaceholderCloseFix)
        return result
    }
    
    /**
     * First collapses escaped line breaks, with any spacing the translator inserted, into "<br/>"
     * (for example "& lt; br / & gt;"). It then decodes five common entities in sequence; "&amp;"
     * is decoded first, so its output is seen by the later replacements.
     */
    private fun unescapeHTMLEntities(text: String): String {
        var result = text
        result = result.replace(Regex("&\\s*lt;\\s*br\\s*/\\s*&\\s*gt;"), "<br/>")
        result = result.replace(Regex("&\\s*lt;\\s*br\\s*/\\s*&\\s*amp;\\s*gt;"), "<br/>")
        result = result.replace("&amp;", "&")
                      .replace("&lt;", "<")
                      .replace("&gt;", ">")
                      .replace("&quot;", "\"")
                      .replace("&#39;", "'")
        return result
    }

    fun init(context: Context) {
        // Stores the context used for database access; call this before the cached translation
        // paths or the database helpers.
        appContext = context
    }

    fun initTranslator() {
        // Replaces the shared options and translator with ones for the current sourceLanguage and
        // downloadedLanguage; call after changing either field so the translator field matches
        // them.
        options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLanguage)

            .setTargetLanguage(downloadedLanguage)
            .build()
        translator = Translation.getClient(options)
    }

    /**
     * Replaces every "<...>" tag, in document order, with a numbered "<SPAN_n>" token starting at
     * 1 and maps n (as a string) to the tag text. Kotlin's String.replaceFirst is literal here,
     * and earlier copies have already been swapped out, so repeated tags get successive numbers.
     * For example, "<b>Hi</b> <b>yo</b>" becomes "<SPAN_1>Hi<SPAN_2> <SPAN_3>yo<SPAN_4>", with 1
     * and 3 mapped to "<b>" and 2 and 4 to "</b>".
     */
    private fun placeholderizeInlineTags(html: String): Pair<String, Map<String, String>> {
        val tagMap = mutableMapOf<String, String>()
        var counter = 0
        var processed = html
        val tagRegex = Regex("<[^>]+>")
        // Matches come from the untouched input, so inserting placeholders does not change which
        // tags are found.
        val matches = tagRegex.findAll(html).toList()
        for (match in matches) {
            val tag = match.value
            counter++
            val placeholder = "<SPAN_$counter>"
            tagMap[counter.toString()] = tag
            processed = processed.replaceFirst(tag, placeholder)
            Log.d("HTMLPlaceholder", "placeholder=$placeholder tag=$tag")
        }
        return Pair(processed, tagMap)
    }

    /**
     * Swaps each "<SPAN_n>" back for its tag, visiting keys in the order
     * PlaceholderNumberDescending gives. The closing ">" is part of each token, so "<SPAN_1>"
     * cannot match inside "<SPAN_10>", and every copy of a token is replaced. Tokens that the
     * translation mangled stay in the text as they are.
     */
    private fun restorePlaceholders(text: String, tagMap: Map<String, String>): String {
        var restored = text
        Log.d("HTMLRestore", "Starting restoration with ${tagMap.size} tags")

        val sortedEntries = tagMap.keys.sortedWith(PlaceholderNumberDescending())

        for (counterStr in sortedEntries) {
            val originalTag = tagMap[counterStr] ?: continue
            val placeholder = "<SPAN_" + counterStr + ">"
            restored = restored.replace(placeholder, originalTag)
            Log.d("HTMLRestore", "Restored $placeholder -> $originalTag")
        }
        return restored
    }

    /**
     * Splits the placeholder text into chunks that end at block-closing tags, translates them one
     * after another and joins the results with single spaces. With no such tags, it translates the
     * whole text in one call. For example, with 2 and 4 mapped to "</p>",
     * "<SPAN_1>Hi<SPAN_2><SPAN_3>Bye<SPAN_4>" becomes two requests: "<SPAN_1>Hi<SPAN_2>" and
     * "<SPAN_3>Bye<SPAN_4>".
     */
    private suspend fun translateLongTextWithPlaceholders(
        placeholderText: String,
        tagMap: Map<String, String>
    ): String {
        // Only these exact lowercase closing tags split chunks; "</P>" or "</p >" does not.
        val translatableTags = tagMap.filter { it.value in listOf(
            "</p>", "</li>", "</ul>", "</ol>", "</div>",
            "</h1>", "</h2>", "</h3>", "</h4>", "</h5>", "</h6>"
        ) }

        var blockClosingTagIds = translatableTags.keys
        Log.d("HTMLTranslation", "Block closing tag IDs: $blockClosingTagIds")

        if (blockClosingTagIds.isEmpty()) {
            Log.d("HTMLTranslation", "No block elements found, translating without splitting")
            return translateTextWithMLKit(placeholderText)
        }

        val chunks = mutableListOf<String>()
        var currentChunk = StringBuilder()
        // Each match is either a well-formed placeholder (group 1) or a run of non-"<" text (group
        // 2); a "<" that does not start "<SPAN_n>" matches neither and is not copied into any
        // chunk.
        val placeholderPattern = Regex("<SPAN_(\\d+)>|([^<]+)")
        val allMatches = placeholderPattern.findAll(placeholderText)

        for (match in allMatches) {
            val placeholderId = match.groupValues[1]
            val plainText = match.groupValues[2]

            if (placeholderId.isNotEmpty()) {
                currentChunk.append("<SPAN_$placeholderId>")
                if (blockClosingTagIds.contains(placeholderId)) {
                    Log.d("HTMLTranslation", "Found block closing tag: <SPAN_$placeholderId> -> ${tagMap[placeholderId]}")
                    // Chunks are trimmed, so whitespace at block boundaries is dropped and
                    // replaced by the single space used when joining.
                    val chunkText = currentChunk.toString().trim()
                    if (chunkText.isNotEmpty()) {
                        chunks.add(chunkText)
                        Log.d("HTMLTranslation", "Added chunk with ${chunkText.length} chars")
                    }
                    currentChunk = StringBuilder()
                }
            } else if (plainText.isNotEmpty()) {
                currentChunk.append(plainText)
            }
        }

        val finalChunk = currentChunk.toString().trim()
        if (finalChunk.isNotEmpty()) {
            chunks.add(finalChunk)
            Log.d("HTMLTranslation", "Added final chunk with ${finalChunk.length} chars")
        }

        Log.d("HTMLTranslation", "Split into ${chunks.size} chunks by block elements")

        chunks.forEachIndexed { index, chunk ->
            Log.d("HTMLTranslation", "Chunk $index preview: ${chunk.take(100)}")
        }

        // Chunks made only of placeholders are dropped, so their tags are absent from the combined
        // result.
        val validChunks = chunks.filter {
            val withoutPlaceholders = it.replace(Regex("<SPAN_\\d+>"), "")
            withoutPlaceholders.trim().isNotEmpty()
        }

        Log.d("HTMLTranslation", "Final: ${validChunks.size} chunks with actual text")

        validChunks.forEachIndexed { index, chunk ->
            Log.d("HTMLTranslation", "Valid chunk $index preview: ${chunk.take(100)}")
        }

        val translatedChunks = mutableListOf<String>()

        // Requests are awaited one at a time, which keeps the translated chunks in source order.
        for ((index, chunk) in validChunks.withIndex()) {
            Log.d("HTMLTranslation", "Translating chunk ${index + 1}/${validChunks.size} (${countPlaceholders(chunk)} placeholders): ${chunk.take(80)}...")
            val translatedChunk = translateTextWithMLKit(chunk)
            Log.d("HTMLTranslation", "Translated chunk ${index + 1}: ${translatedChunk.take(80)}...")
            translatedChunks.add(translatedChunk)
        }

        val combined = translatedChunks.joinToString(" ")
        Log.d("HTMLTranslation", "Combined translation length: ${combined.length}")
        return combined
    }

    /**
     * Callback entry point for plain strings. A blank string, a disabled switch or equal languages
     * return the input synchronously. Otherwise, with a context, a TranslateAndCacheCoroutine
     * block runs on Dispatchers.IO; without one, the text goes to translateWithoutCaching. Empty
     * language fields are reset to "en" in the shared state before comparing. No model download is
     * requested here.
     */
    fun downloadLanguageModel(
        string: String,
        translation: (String) -> Unit
    ) {
        if (string.trim().isNotEmpty()) {
            if (sourceLanguage.isEmpty()) {
                sourceLanguage = "en"
            }
            if (downloadedLanguage.isEmpty()) {
                downloadedLanguage = "en"
            }

            if (isLanguageEnabled) {
                if (string.isNotEmpty()) {
                    if (sourceLanguage == downloadedLanguage) {
                        translation(string)

                    } else {
                        val context = appContext
                        if (context != null) {
                            CoroutineScope(Dispatchers.IO).launch(
                                block = TranslateAndCacheCoroutine(string, context, translation)
                            )
                        } else {
                            // Fallback: translate without caching if context not set
                            translateWithoutCaching(string, sourceLanguage, downloadedLanguage, translation)
                        }
                    }
                } else {
                    translation(string)
                }
            } else {
                Log.e("Language Skipped", "$isLanguageEnabled - $string")
                translation(string)
            }
        } else {
            translation(string)
        }
    }

    /**
     * Rebuilds the shared options and translator from the current fields, asks ML Kit to fetch the
     * model if missing, and on success hands the string and callback to TranslateOnModelReady; a
     * failed download returns the input. Unlike downloadLanguageModel, blank strings are not
     * filtered out first. Replacing translator here also changes it for every other reader of that
     * field.
     */
    fun downloadLanguageModelIfNeeded(
        string: String,
        translation: (String) -> Unit
    ) {
        Log.e("Language Enabled", "$sourceLanguage - $downloadedLanguage - $isLanguageEnabled")
        if (sourceLanguage.isEmpty()) {
            sourceLanguage = "en"
        }
        if (downloadedLanguage.isEmpty()) {
            downloadedLanguage = "en"
        }
        if (isLanguageEnabled) {
            if (sourceLanguage == downloadedLanguage) {
                translation(string)

            } else {

                options = TranslatorOptions.Builder()
                    .setSourceLanguage(sourceLanguage)

                    .setTargetLanguage(downloadedLanguage)
                    .build()
                translator = Translation.getClient(options)
                // Succeeds without a new download when the model is already on the device.
                translator.downloadModelIfNeeded()
                    .addOnSuccessListener(TranslateOnModelReady(string, translation))
                    .addOnFailureListener { exception ->
                        translation(string)
                        Log.e("MLKitError", "Failed to download translation model $exception")
                        // Model couldn’t be downloaded or other internal error.
                    }
            }
        } else {
            Log.e("Language Enabled", "$isLanguageEnabled - $string")
            translation(string)
        }
    }

    /**
     * Looks the text up by text and source language; if absent, it inserts a row and keeps the new
     * id. A cached translation is only read for text that was already stored. So the first call
     * for "Hello" inserts a row and translates, while a later call finds that row and queries its
     * translation for targetLanguage. On a miss, a fresh client translates and
     * CacheTranslationAndResume receives the id (null if the insert failed) and the target
     * language. Any exception returns the input.
     */
    suspend fun translateAndCacheText(
        string: String,
        sourceLanguage: String,
        targetLanguage: String,
        context: android.content.Context
    ): String {
        try {
            if (db==null){
                db = LanguageDatabase.getDatabase(context)
            }
            // dao is reassigned from db on each call, so the shared field follows the current
            // database handle.
            dao = db?.getTranslationDao()
            val originalText = dao?.findOriginalText(string, sourceLanguage)
            var originalId = originalText?.id
            if (originalId == null) {
                try {
                    val id = dao?.insertOriginalText(
                        OriginalTextEntity(
                            originalText = string,
                            originalLang = sourceLanguage
                        )
                    )
                    originalId = id
                } catch (e: Exception) {
                    // A failed insert is only logged; originalId stays null and translation still
                    // proceeds.
                    Log.e("DB_ERROR", "Insert failed", e)
                }
            }
            // Cached translations are only looked up for text that was already stored
            var cached = if (originalText != null) originalId?.let { dao?.getTranslationByOriginalId(it, targetLanguage) } else null
            if (cached != null) {
                return cached.translatedText
            }

            val options = TranslatorOptions.Builder()
                .setSourceLanguage(sourceLanguage)
                .setTargetLanguage(targetLanguage)
                .build()

            // This client uses the parameters rather than the shared fields and is closed when the
            // task completes.
            val translator = Translation.getClient(options)

            return suspendCancellableCoroutine { cont ->
                translator.translate(string)
                    .addOnSuccessListener(CacheTranslationAndResume(cont, originalId, targetLanguage))
                    .addOnFailureListener(CachedTranslationFailure(cont, string))
                    .addOnCompleteListener { translator.close() }
            }

        } catch (e: Exception) {
            Log.e("TranslationError", "Unexpected error", e)
            return string
        }
    }

    /**
     * Downloads the model for languageCode with default conditions, which set no Wi-Fi, charging
     * or idle requirement; success goes through LanguageModelDownloaded. The callback gets false
     * on a failed download, or without any request when translation is disabled.
     */
    fun downloadExplicitly(
        languageCode: String, isDownloaded: (Boolean) -> Unit
    ) {
        Log.e("Language", "$sourceLanguage - $downloadedLanguage - $isAutoTranslateEnabled")
        if (isLanguageEnabled) {
            val modelManager = RemoteModelManager.getInstance()
            val model = TranslateRemoteModel.Builder(languageCode).build()
            val conditions = DownloadConditions.Builder().build()

            modelManager.download(model, conditions)
                .addOnSuccessListener(LanguageModelDownloaded(languageCode, isDownloaded))
                .addOnFailureListener { e ->
                    Log.e("MLKitDownload", "Model download failed: ${e.message}")
                    isDownloaded(false)
                }
        } else {
            isDownloaded(false)
        }
    }

    /**
     * Reports through LanguageModelDownloadedCheck whether the model for languageCode is on the
     * device; it only queries and never downloads. A failed query or a disabled switch yields
     * false.
     */
    fun isLanguageAlreadyDownloaded(
        languageCode: String, isDownloaded: (Boolean) -> Unit
    ) {
        Log.e("Language", "$sourceLanguage - $downloadedLanguage - $languageCode")
        if (isLanguageEnabled) {
            val modelManager = RemoteModelManager.getInstance()
            val model = TranslateRemoteModel.Builder(languageCode).build()
            val conditions = DownloadConditions.Builder().build()

            modelManager.isModelDownloaded(model)
                .addOnSuccessListener(LanguageModelDownloadedCheck(isDownloaded))
                .addOnFailureListener { e ->
                    Log.e("MLKitDownload-----------", "Model download failed: ${e.message}")
                    isDownloaded(false)
                }
        } else {
            isDownloaded(false)
        }
    }

    fun isDBExists(): Boolean {
        // False until init has supplied a context; otherwise it checks for the named file under
        // the app's database directory, so it neither opens nor creates the database.
        val context = appContext ?: return false
        val dbFile = context.getDatabasePath(langDBString)
        return dbFile != null && dbFile.exists()
    }

    fun downloadLanguageModelWithSourceString(
        string: String, source: String, translation: (String) -> Unit
    ) {
        // Translates from an explicit source into the current downloadedLanguage without checking
        // isLanguageEnabled or the cache; a failure returns the input, and the client is closed on
        // completion.
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(source)

            .setTargetLanguage(downloadedLanguage)
            .build()
        val translator = Translation.getClient(options)

        translator.translate(string)
            .addOnSuccessListener(SourceStringTranslated(translation))
            .addOnFailureListener { exception ->
                translation(string)
                Log.e("MLKitError", "Translation failed $exception")
            }
            .addOnCompleteListener { translator.close() }
    }

    fun identifyLanguage(text: String, identity: (Pair<Boolean, String>) -> Unit) {
        // With a 0.9 confidence threshold, ML Kit reports "und" when no language reaches it;
        // LanguageIdentified receives the result, and a failure gives Pair(false, "").
        val languageIdentifier = LanguageIdentification.getClient(
            LanguageIdentificationOptions.Builder()
                .setConfidenceThreshold(0.9f)
                .build()
        )
        languageIdentifier.identifyLanguage(text)
            .addOnSuccessListener(LanguageIdentified(identity))
            .addOnFailureListener {
                identity(Pair(false, ""))
            }
    }

    /**
     * Entry point for fixed strings: a disabled switch, an empty string or an English target
     * returns the input. Otherwise the condition reads as (equal languages and auto-translate) or
     * different languages, so only equal languages with auto-translate off are skipped; "fr"/"fr"
     * translates only when isAutoTranslateEnabled is true. With a context, a
     * TranslateStaticTextCoroutine runs on IO; without one, the fallback translates from "en".
     */
    fun downloadLanguageStaticModel(
        string: String, translation: (String) -> Unit
    ) {
        if (isLanguageEnabled && string.length > 0) {
            Log.e("Source- en", "$string - $downloadedLanguage")
            if ("en" == downloadedLanguage) {
                translation(string)

            } else {
                if (sourceLanguage == downloadedLanguage && isAutoTranslateEnabled || sourceLanguage != downloadedLanguage) {
                    val context = appContext
                    if (context != null) {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = TranslateStaticTextCoroutine(string, context, translation)
                        )
                    } else {
                        translateWithoutCaching(string, "en", downloadedLanguage, translation)
                    }
                } else {
                    translation(string)
                }
            }
        } else {
            translation(string)
        }
    }

    fun translateHTML(
        html: String,
        callback: (String) -> Unit
    ) {
        // Guards run in order, and each skip returns the input synchronously on the caller's
        // thread: blank HTML, a disabled switch, an empty language code, then equal languages.
        // Empty codes cause a skip here rather than a reset to "en". Otherwise a
        // TranslateHTMLCoroutine block runs on Dispatchers.IO.
        Log.d("HTMLTranslation", "=== HTML Translation Request ===")
        Log.d("HTMLTranslation", "isLanguageEnabled: $isLanguageEnabled")
        Log.d("HTMLTranslation", "sourceLanguage: '$sourceLanguage'")
        Log.d("HTMLTranslation", "downloadedLanguage: '$downloadedLanguage'")
        
        // Skip translation if disabled, invalid, or languages match
        if (html.trim().isEmpty()) {
            Log.d("HTMLTranslation", "❌ Skipping: HTML is empty")
            callback(html)
            return
        }

        if (!isLanguageEnabled) {
            Log.d("HTMLTranslation", "❌ Skipping: Language translation is disabled (isLanguageEnabled = false)")
            callback(html)
            return
        }

        if (sourceLanguage.isEmpty() || downloadedLanguage.isEmpty()) {
            Log.d("HTMLTranslation", "❌ Skipping: Source or target language is empty")
            callback(html)
            return
        }

        if (sourceLanguage == downloadedLanguage) {
            Log.d("HTMLTranslation", "❌ Skipping: Source and target languages are the same ($sourceLanguage)")
            callback(html)
            return
        }

        // Translate in background thread
        Log.d("HTMLTranslation", "✅ Starting HTML translation from '$sourceLanguage' to '$downloadedLanguage'")
        CoroutineScope(Dispatchers.IO).launch(block = TranslateHTMLCoroutine(html, callback))
    }

    /**
     * Translates a single name into the downloaded language.
     *
     * Returns the name unchanged when translation is disabled, the target language
     * is empty or English, or the name is blank.
     */
    fun transliterateName(name: String, callback: (String) -> Unit) {
        if (!isLanguageEnabled
            || downloadedLanguage.isEmpty()
            || downloadedLanguage == "en"
        ) {
            callback(name)
            return
        }
        if (name.isBlank()) {
            callback(name)
            return
        }
        // With a context, TransliterateNameCoroutine runs on IO. Without one,
        // translateTextWithMLKit runs on IO using the shared language fields, and the result, or
        // the original name after a thrown exception, is delivered by a block run on the main
        // dispatcher.
        val context = appContext
        if (context != null) {
            CoroutineScope(Dispatchers.IO).launch(
                block = TransliterateNameCoroutine(name, context, callback)
            )
        } else {
            // Fallback: no caching context set yet — translate directly without caching
            Log.d("Transliteration", "🔄 Transliterating name (no cache): '$name' to '$downloadedLanguage'")
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val result = translateTextWithMLKit(name)
                    withContext(Dispatchers.Main, TransliteratedNameDelivery(name, result, callback))
                } catch (e: Exception) {
                    Log.e("Transliteration", "Error transliterating name", e)
                    withContext(Dispatchers.Main, UntransliteratedNameDelivery(callback, name))
                }
            }
        }
    }

}
