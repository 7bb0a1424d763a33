/*
 * Turns the structured fields of the Room entities into single JSON text columns and back. Each
 * writer serialises with a new Gson instance. Each reader passes the column text to getJson
 * together with the Type of a token class. The list readers also go through getJsonList, so they
 * hand Room a list rather than null.
 */
package app.dortevan.android.base.utils

import androidx.room.TypeConverter
import app.dortevan.android.network.response.AttributesData
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.Categories
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Tags
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Room type converters of the local database: the lists and objects of the CMS responses are kept as Gson JSON text.
 * A column that is null or cannot be parsed reads back as an empty list (lists) or null (objects).
 */
class CommonTypeConverter {

    /**
     * A null list is written as the JSON text null. getListOfContentFromString reads that back as
     * an empty list, so null and empty are not kept apart after a round trip.
     */
    @TypeConverter
    fun fromContentList(list: List<Content>?): String = Gson().toJson(list)

    @TypeConverter
    fun getListOfContentFromString(value: String?): List<Content> =
        getJsonList(value, ContentListToken().type)

    @TypeConverter
    fun fromFeaturedMedia(media: FeaturedMedia?): String = Gson().toJson(media)

    @TypeConverter
    fun getFeaturedMediaFromString(value: String?): FeaturedMedia? =
        getJson(value, FeaturedMediaToken().type)

    @TypeConverter
    fun getAuthorDataFromString(value: String?): AuthorData? =
        getJson(value, AuthorDataToken().type)

    @TypeConverter
    fun fromStringList(list: List<String>?): String = Gson().toJson(list)

    /**
     * StringListToken gives Gson the ArrayList<String> type. For example, the text ["a","b"] reads
     * back as a two-element list, and the text oops reads back as an empty list.
     */
    @TypeConverter
    fun toListFromString(value: String?): List<String> =
        getJsonList(value, StringListToken().type)

    @TypeConverter
    fun fromCategoriesList(list: List<Categories>?): String = Gson().toJson(list)

    @TypeConverter
    fun getListOfCategoriesFromString(value: String?): List<Categories> =
        getJsonList(value, CategoriesListToken().type)

    @TypeConverter
    fun fromTagsList(list: List<Tags>?): String = Gson().toJson(list)

    @TypeConverter
    fun getListOfTagsFromString(value: String?): List<Tags> =
        getJsonList(value, TagsListToken().type)

    @TypeConverter
    fun fromAttributesDataList(list: List<AttributesData>?): String = Gson().toJson(list)

    @TypeConverter
    fun getListOfAttributesFromString(value: String?): List<AttributesData> =
        getJsonList(value, AttributesDataListToken().type)

    /**
     * Any exception from Gson, such as one for malformed JSON, is caught and turned into null. A
     * bad column therefore reads as a missing value instead of throwing out of the query.
     */
    private fun <T> getJson(value: String?, type: Type): T? = try {
        Gson().fromJson<T>(value, type)
    } catch (e: Exception) {
        null
    }

    /**
     * For list columns, a null column, the text null, or a failed parse all fall back to a new,
     * mutable, empty ArrayList.
     */
    private fun <T> getJsonList(value: String?, type: Type): List<T> = getJson<List<T>>(value, type) ?: ArrayList()
}
