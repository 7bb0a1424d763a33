/*
 * Each call builds a fresh Gson instance. Readers pass an anonymous TypeToken subclass so the
 * generic element type survives erasure, and lists come back holding Attributes, Categories and so
 * on instead of raw maps. Of the writers, only featuredMediaToJson catches exceptions; the list
 * writers let them propagate.
 */
package renlezo

import app.dortevan.android.network.response.Attributes
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.Categories
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Tags
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts CMS objects to and from JSON strings with Gson.
 * Parsing failures yield null for single objects and an empty list for lists.
 */
object CommonTypeConverter {

    // ─── FeaturedMedia ────────────────────────────────────────────────────────

    fun featuredMediaToJson(data: FeaturedMedia?): String {
        return try {
            // Gson writes a null argument as the text "null"; an exception gives "".
            Gson().toJson(data)
        } catch (e: Exception) {
            ""
        }
    }

    fun getFeaturedMediaFromString(string: String): FeaturedMedia? {
        return try {
            // Gson returns null for empty or blank input and throws for malformed JSON, which the
            // catch also turns into null.
            Gson().fromJson(string, object : TypeToken<FeaturedMedia>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    // ─── AuthorData ───────────────────────────────────────────────────────────

    fun getAuthorDataFromString(string: String): AuthorData? {
        return try {
            Gson().fromJson(string, object : TypeToken<AuthorData>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    // ─── List<Attributes> ─────────────────────────────────────────────────────

    fun attributesToJson(list: List<Attributes>): String {
        // Unlike featuredMediaToJson, this doesn't catch serialization errors.
        return Gson().toJson(list)
    }

    fun getListOfAttributesFromString(string: String): List<Attributes> {
        return try {
            // The !! turns Gson's null result for "" or the text "null" into an exception, so the
            // catch returns an empty ArrayList; "[]" gives an empty list directly. The other list
            // readers behave the same way.
            Gson().fromJson<List<Attributes>>(string, object : TypeToken<List<Attributes>>() {}.type)!!
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // ─── List<Categories> ────────────────────────────────────────────────────

    fun categoriesToJson(list: List<Categories>): String {
        return Gson().toJson(list)
    }

    fun getListOfCategoriesFromString(string: String): List<Categories> {
        return try {
            Gson().fromJson<List<Categories>>(string, object : TypeToken<List<Categories>>() {}.type)!!
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // ─── List<Content> ───────────────────────────────────────────────────────

    fun contentToJson(list: List<Content>): String {
        return Gson().toJson(list)
    }

    fun getListOfContentFromString(string: String): List<Content> {
        return try {
            Gson().fromJson<List<Content>>(string, object : TypeToken<List<Content>>() {}.type)!!
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // ─── List<Tags> ──────────────────────────────────────────────────────────

    fun tagsToJson(list: List<Tags>): String {
        return Gson().toJson(list)
    }

    fun getListOfTagsFromString(string: String): List<Tags> {
        return try {
            Gson().fromJson<List<Tags>>(string, object : TypeToken<List<Tags>>() {}.type)!!
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // ─── List<Any> ───────────────────────────────────────────────────────────

    fun listToJson(list: List<Any>): String {
        return Gson().toJson(list)
    }

    fun toListFromString(string: String): List<Any> {
        return try {
            // With no concrete element type, Gson yields maps for JSON objects and Double for
            // numbers, so "[1]" reads as [1.0].
            Gson().fromJson<List<Any>>(string, object : TypeToken<List<Any>>() {}.type)!!
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
