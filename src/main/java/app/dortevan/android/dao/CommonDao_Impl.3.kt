package app.dortevan.android.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.dortevan.android.base.utils.CommonTypeConverter
import app.dortevan.android.base.utils.CommonTypeConverterGetContentFromStringInlinedGetJsonClosure
import app.dortevan.android.base.utils.CommonTypeConverterGetImageFromStringInlinedGetJsonClosure
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Image

import com.google.gson.Gson

class CommonDao_Impl : CommonDao {

    private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

    // Private helpers that read whole tables (bookmarks, categories and pages) from a SQLite
    // connection and map each row to its entity, using the shared type converter for the JSON
    // and list columns.
    private fun readAllBookmarks(_connection: SQLiteConnection):
            List<app.dortevan.android.entity.BookmarkEntity> {
        val _sql: String = "SELECT * FROM bookmarks"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
            val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
            val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
            val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
            val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
                    "author_profile_image")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt,
                    "override_post_master_settings")
            val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
            val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
            val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
            val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
            val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt,
                    "show_related_posts")
            val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
            val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
            val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
            val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
            val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
            val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
            val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
            val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt,
                    "published_immediate")
            val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
            val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
            val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
            val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
            val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
            val _result: MutableList<app.dortevan.android.entity.BookmarkEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: app.dortevan.android.entity.BookmarkEntity
                val _tmpPostId: String?
                if (_stmt.isNull(_columnIndexOfPostId)) {
                    _tmpPostId = null
                } else {
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpLevel: Int
                _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                val _tmpAppId: Int
                _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
                val _tmpUserId: Int
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                val _tmpClientId: Int
                _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpSlug: String?
                if (_stmt.isNull(_columnIndexOfSlug)) {
                    _tmpSlug = null
                } else {
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpSourceFile: String?
                if (_stmt.isNull(_columnIndexOfSourceFile)) {
                    _tmpSourceFile = null
                } else {
                    _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
                }
                val _tmpExcerpt: String?
                if (_stmt.isNull(_columnIndexOfExcerpt)) {
                    _tmpExcerpt = null
                } else {
                    _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
                }
                val _tmpUpdatedAt: String?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                }
                val _tmpCreatedAt: String?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                }
                val _tmpAuthorUserId: Long
                _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
                val _tmpAuthorName: String?
                if (_stmt.isNull(_columnIndexOfAuthorName)) {
                    _tmpAuthorName = null
                } else {
                    _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
                }
                val _tmpAuthorProfileImage: String?
                if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
                    _tmpAuthorProfileImage = null
                } else {
                    _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
                }
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfContent)
                }
                val _tmpContent: List<Content>? = __commonTypeConverter.parseContentList(_tmp)
                val _tmpOverridePostMasterSettings: Int
                _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
                val _tmpShowCategories: Int
                _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
                val _tmpShowTags: Int
                _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
                val _tmpShowAuthor: Int
                _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
                val _tmpShowPublishDate: Int
                _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
                val _tmpShowRelatedPosts: Int
                _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
                val _tmpRelatedTo: String?
                if (_stmt.isNull(_columnIndexOfRelatedTo)) {
                    _tmpRelatedTo = null
                } else {
                    _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
                }
                val _tmpDeletedAt: String?
                if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                }
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
                }
                val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.parseFeaturedMedia(_tmp_1)
                val _tmpCommentStatus: String?
                if (_stmt.isNull(_columnIndexOfCommentStatus)) {
                    _tmpCommentStatus = null
                } else {
                    _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
                }
                val _tmpParentId: String?
                if (_stmt.isNull(_columnIndexOfParentId)) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _stmt.getText(_columnIndexOfParentId)
                }
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfMonetization)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
                }
                val _tmpMonetization: List<Any>? = __commonTypeConverter.parseList(_tmp_2)
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfCategories)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfCategories)
                }
                val _tmpCategories: List<Int>? = __commonTypeConverter.parseIdList(_tmp_3)
                val _tmpIsFeatured: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
                _tmpIsFeatured = _tmp_4 != 0
                val _tmpPublishedImmediate: Boolean?
                val _tmp_5: Int?
                if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
                }
                _tmpPublishedImmediate = _tmp_5?.let { it != 0 }
                val _tmpPublishedAt: String?
                if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                    _tmpPublishedAt = null
                } else {
                    _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
                }
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfTags)
                }
                val _tmpTags = __commonTypeConverter.parseTags(_tmp_6)
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
                }
                val _tmpAttributes: List<Any>? = __commonTypeConverter.parseList(_tmp_7)
                val _tmp_8: String?
                if (_stmt.isNull(_columnIndexOfAttributesData)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
                }
                val _tmpAttributesData =
                        __commonTypeConverter.parseAttributesData(_tmp_8)
                val _tmpIsBookmarked: Int?
                if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
                    _tmpIsBookmarked = null
                } else {
                    _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                }
                _item = app.dortevan.android.entity.BookmarkEntity(postId = _tmpPostId,
                    title = _tmpTitle,
                    status = _tmpStatus,
                    level = _tmpLevel,
                    appId = _tmpAppId,
                    userId = _tmpUserId,
                    clientId = _tmpClientId,
                    type = _tmpType,
                    slug = _tmpSlug,
                    description = _tmpDescription,
                    sourceFile = _tmpSourceFile,
                    excerpt = _tmpExcerpt,
                    updatedAt = _tmpUpdatedAt,
                    createdAt = _tmpCreatedAt,
                    authorUserId = _tmpAuthorUserId,
                    authorName = _tmpAuthorName,
                    authorProfileImage = _tmpAuthorProfileImage,
                    content = _tmpContent,
                    overridePostMasterSettings = _tmpOverridePostMasterSettings,
                    showCategories = _tmpShowCategories,
                    showTags = _tmpShowTags,
                    showAuthor = _tmpShowAuthor,
                    showPublishDate = _tmpShowPublishDate,
                    showRelatedPosts = _tmpShowRelatedPosts,
                    relatedTo = _tmpRelatedTo,
                    deletedAt = _tmpDeletedAt,
                    featuredMedia = _tmpFeaturedMedia,
                    commentStatus = _tmpCommentStatus,
                    parentId = _tmpParentId,
                    monetization = _tmpMonetization,
                    categories = _tmpCategories,
                    isFeatured = _tmpIsFeatured,
                    publishedImmediate = _tmpPublishedImmediate,
                    publishedAt = _tmpPublishedAt,
                    tags = _tmpTags,
                    attributes = _tmpAttributes,
                    attributesData = _tmpAttributesData,
                    isBookmarked = _tmpIsBookmarked)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun readAllCategories(_connection: SQLiteConnection):
            List<app.dortevan.android.entity.CategoryEntity> {
        val _sql: String = "SELECT * FROM categories"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
            val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
            val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
            val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
            val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _result: MutableList<app.dortevan.android.entity.CategoryEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: app.dortevan.android.entity.CategoryEntity
                val _tmpId: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpCount: Int
                _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                val _tmpAppId: Int
                _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
                val _tmpUserId: Int
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                val _tmpClientId: Int
                _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfContent)
                }
                val _tmpContent: Content? = try {
                    val _type: java.lang.reflect.Type =
                            CommonTypeConverterGetContentFromStringInlinedGetJsonClosure().type
                    Gson().fromJson(_tmp, _type) as Content?
                } catch (e: Exception) {
                    null
                }
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpSlug: String?
                if (_stmt.isNull(_columnIndexOfSlug)) {
                    _tmpSlug = null
                } else {
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                }
                val _tmpTaxonomy: String?
                if (_stmt.isNull(_columnIndexOfTaxonomy)) {
                    _tmpTaxonomy = null
                } else {
                    _tmpTaxonomy = _stmt.getText(_columnIndexOfTaxonomy)
                }
                val _tmpParent: String?
                if (_stmt.isNull(_columnIndexOfParent)) {
                    _tmpParent = null
                } else {
                    _tmpParent = _stmt.getText(_columnIndexOfParent)
                }
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImage)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfImage)
                }
                val _tmpImage: Image? = try {
                    val _type_1: java.lang.reflect.Type =
                            CommonTypeConverterGetImageFromStringInlinedGetJsonClosure().type
                    Gson().fromJson(_tmp_1, _type_1) as Image?
                } catch (e: Exception) {
                    null
                }
                val _tmpSourceFile: String?
                if (_stmt.isNull(_columnIndexOfSourceFile)) {
                    _tmpSourceFile = null
                } else {
                    _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
                }
                val _tmpLevel: Int
                _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                val _tmpDeletedAt: String?
                if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                }
                val _tmpUpdatedAt: String?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                }
                val _tmpCreatedAt: String?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                }
                _item = app.dortevan.android.entity.CategoryEntity(id = _tmpId,
                    count = _tmpCount,
                    appId = _tmpAppId,
                    userId = _tmpUserId,
                    clientId = _tmpClientId,
                    content = _tmpContent,
                    name = _tmpName,
                    slug = _tmpSlug,
                    taxonomy = _tmpTaxonomy,
                    parent = _tmpParent,
                    image = _tmpImage,
                    sourceFile = _tmpSourceFile,
                    level = _tmpLevel,
                    deletedAt = _tmpDeletedAt,
                    updatedAt = _tmpUpdatedAt,
                    createdAt = _tmpCreatedAt)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun readAllPages(_connection: SQLiteConnection):
            List<app.dortevan.android.entity.PagesEntity> {
        val _sql: String = "SELECT * from pages"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
            val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
            val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
            val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
            val _columnIndexOfAuthorData: Int = getColumnIndexOrThrow(_stmt, "author_data")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
            val _result: MutableList<app.dortevan.android.entity.PagesEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: app.dortevan.android.entity.PagesEntity
                val _tmpPageId: String?
                if (_stmt.isNull(_columnIndexOfPageId)) {
                    _tmpPageId = null
                } else {
                    _tmpPageId = _stmt.getText(_columnIndexOfPageId)
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpParentId: String?
                if (_stmt.isNull(_columnIndexOfParentId)) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _stmt.getText(_columnIndexOfParentId)
                }
                val _tmpLevel: Int
                _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                val _tmpAppId: Int
                _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
                val _tmpUserId: Int
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                val _tmpClientId: Int
                _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpSlug: String?
                if (_stmt.isNull(_columnIndexOfSlug)) {
                    _tmpSlug = null
                } else {
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpSourceFile: String?
                if (_stmt.isNull(_columnIndexOfSourceFile)) {
                    _tmpSourceFile = null
                } else {
                    _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
                }
                val _tmpExcerpt: String?
                if (_stmt.isNull(_columnIndexOfExcerpt)) {
                    _tmpExcerpt = null
                } else {
                    _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
                }
                val _tmpUpdatedAt: String?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                }
                val _tmpCreatedAt: String?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                }
                val _tmpAuthorUserId: Long
                _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfAuthorData)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfAuthorData)
                }
                val _tmpAuthorData: AuthorData? = __commonTypeConverter.parseAuthorData(_tmp)
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfContent)
                }
                val _tmpContent: List<Content>? = __commonTypeConverter.parseContentList(_tmp_1)
                val _tmpIsFeatured: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
                _tmpIsFeatured = _tmp_2 != 0
                _item = app.dortevan.android.entity.PagesEntity(pageId = _tmpPageId,
                    title = _tmpTitle,
                    status = _tmpStatus,
                    parentId = _tmpParentId,
                    level = _tmpLevel,
                    appId = _tmpAppId,
                    userId = _tmpUserId,
                    clientId = _tmpClientId,
                    type = _tmpType,
                    slug = _tmpSlug,
                    description = _tmpDescription,
                    sourceFile = _tmpSourceFile,
                    excerpt = _tmpExcerpt,
                    updatedAt = _tmpUpdatedAt,
                    createdAt = _tmpCreatedAt,
                    authorUserId = _tmpAuthorUserId,
                    authorData = _tmpAuthorData,
                    content = _tmpContent,
                    isFeatured = _tmpIsFeatured)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
