package app.dortevan.android.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dortevan.android.base.utils.CommonTypeConverterGetListOfValuesFromStringInlinedGetJsonClosure
import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.network.response.Attributes
import app.dortevan.android.network.response.Category
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Tag
import com.google.gson.Gson
import common.UnitValue
import renlezo.CommonTypeConverter

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "SpellCheckingInspection", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER"])
public class CommonDao_Impl(
  __db: RoomDatabase,
) : CommonDao {
  private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

  private fun __entityStatementConverter_appDortevanAndroidEntityPostsEntity(statement: SQLiteStatement): PostsEntity {
    val _columnIndexOfPostId: Int = getColumnIndex(statement, "post_id")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfLevel: Int = getColumnIndex(statement, "level")
    val _columnIndexOfAppId: Int = getColumnIndex(statement, "app_id")
    val _columnIndexOfUserId: Int = getColumnIndex(statement, "user_id")
    val _columnIndexOfClientId: Int = getColumnIndex(statement, "client_id")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfSlug: Int = getColumnIndex(statement, "slug")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfSourceFile: Int = getColumnIndex(statement, "source_file")
    val _columnIndexOfExcerpt: Int = getColumnIndex(statement, "excerpt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updated_at")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(statement, "created_at")
    val _columnIndexOfAuthorUserId: Int = getColumnIndex(statement, "author_user_id")
    val _columnIndexOfAuthorName: Int = getColumnIndex(statement, "author_name")
    val _columnIndexOfAuthorProfileImage: Int = getColumnIndex(statement, "author_profile_image")
    val _columnIndexOfContent: Int = getColumnIndex(statement, "content")
    val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndex(statement,
        "override_post_master_settings")
    val _columnIndexOfShowCategories: Int = getColumnIndex(statement, "show_categories")
    val _columnIndexOfShowTags: Int = getColumnIndex(statement, "show_tags")
    val _columnIndexOfShowAuthor: Int = getColumnIndex(statement, "show_author")
    val _columnIndexOfShowPublishDate: Int = getColumnIndex(statement, "show_publish_date")
    val _columnIndexOfShowRelatedPosts: Int = getColumnIndex(statement, "show_related_posts")
    val _columnIndexOfRelatedTo: Int = getColumnIndex(statement, "related_to")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(statement, "deleted_at")
    val _columnIndexOfFeaturedMedia: Int = getColumnIndex(statement, "featured_media")
    val _columnIndexOfCommentStatus: Int = getColumnIndex(statement, "comment_status")
    val _columnIndexOfParentId: Int = getColumnIndex(statement, "parent_id")
    val _columnIndexOfMonetization: Int = getColumnIndex(statement, "monetization")
    val _columnIndexOfCategories: Int = getColumnIndex(statement, "categories")
    val _columnIndexOfIsFeatured: Int = getColumnIndex(statement, "is_featured")
    val _columnIndexOfIsPublished: Int = getColumnIndex(statement, "published_immediate")
    val _columnIndexOfPublishedAt: Int = getColumnIndex(statement, "published_at")
    val _columnIndexOfTags: Int = getColumnIndex(statement, "tags")
    val _columnIndexOfAttributes: Int = getColumnIndex(statement, "attributes")
    val _columnIndexOfAttributesData: Int = getColumnIndex(statement, "attributes_data")
    val _columnIndexOfIsBookmarked: Int = getColumnIndex(statement, "is_bookmarked")
    val _result: PostsEntity
    val _tmpPostId: String?
    if (_columnIndexOfPostId == -1 || statement.isNull(_columnIndexOfPostId)) {
      _tmpPostId = null
    } else {
      _tmpPostId = statement.getText(_columnIndexOfPostId)
    }
    val _tmpTitle: String?
    if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) {
      _tmpTitle = null
    } else {
      _tmpTitle = statement.getText(_columnIndexOfTitle)
    }
    val _tmpStatus: String?
    if (_columnIndexOfStatus == -1 || statement.isNull(_columnIndexOfStatus)) {
      _tmpStatus = null
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus)
    }
    val _tmpLevel: Int
    if (_columnIndexOfLevel == -1) {
      _tmpLevel = 0
    } else {
      _tmpLevel = statement.getLong(_columnIndexOfLevel).toInt()
    }
    val _tmpAppId: Int
    if (_columnIndexOfAppId == -1) {
      _tmpAppId = 0
    } else {
      _tmpAppId = statement.getLong(_columnIndexOfAppId).toInt()
    }
    val _tmpUserId: Int
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = 0
    } else {
      _tmpUserId = statement.getLong(_columnIndexOfUserId).toInt()
    }
    val _tmpClientId: Int
    if (_columnIndexOfClientId == -1) {
      _tmpClientId = 0
    } else {
      _tmpClientId = statement.getLong(_columnIndexOfClientId).toInt()
    }
    val _tmpType: String?
    if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) {
      _tmpType = null
    } else {
      _tmpType = statement.getText(_columnIndexOfType)
    }
    val _tmpSlug: String?
    if (_columnIndexOfSlug == -1 || statement.isNull(_columnIndexOfSlug)) {
      _tmpSlug = null
    } else {
      _tmpSlug = statement.getText(_columnIndexOfSlug)
    }
    val _tmpDescription: String?
    if (_columnIndexOfDescription == -1 || statement.isNull(_columnIndexOfDescription)) {
      _tmpDescription = null
    } else {
      _tmpDescription = statement.getText(_columnIndexOfDescription)
    }
    val _tmpSourceFile: String?
    if (_columnIndexOfSourceFile == -1 || statement.isNull(_columnIndexOfSourceFile)) {
      _tmpSourceFile = null
    } else {
      _tmpSourceFile = statement.getText(_columnIndexOfSourceFile)
    }
    val _tmpExcerpt: String?
    if (_columnIndexOfExcerpt == -1 || statement.isNull(_columnIndexOfExcerpt)) {
      _tmpExcerpt = null
    } else {
      _tmpExcerpt = statement.getText(_columnIndexOfExcerpt)
    }
    val _tmpUpdatedAt: String?
    if (_columnIndexOfUpdatedAt == -1 || statement.isNull(_columnIndexOfUpdatedAt)) {
      _tmpUpdatedAt = null
    } else {
      _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
    }
    val _tmpCreatedAt: String?
    if (_columnIndexOfCreatedAt == -1 || statement.isNull(_columnIndexOfCreatedAt)) {
      _tmpCreatedAt = null
    } else {
      _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
    }
    val _tmpAuthorUserId: Long
    if (_columnIndexOfAuthorUserId == -1) {
      _tmpAuthorUserId = 0L
    } else {
      _tmpAuthorUserId = statement.getLong(_columnIndexOfAuthorUserId)
    }
    val _tmpAuthorName: String?
    if (_columnIndexOfAuthorName == -1 || statement.isNull(_columnIndexOfAuthorName)) {
      _tmpAuthorName = null
    } else {
      _tmpAuthorName = statement.getText(_columnIndexOfAuthorName)
    }
    val _tmpAuthorProfileImage: String?
    if (_columnIndexOfAuthorProfileImage == -1 ||
        statement.isNull(_columnIndexOfAuthorProfileImage)) {
      _tmpAuthorProfileImage = null
    } else {
      _tmpAuthorProfileImage = statement.getText(_columnIndexOfAuthorProfileImage)
    }
    val _tmpContent: List<Content>?
    if (_columnIndexOfContent == -1) {
      _tmpContent = null
    } else {
      val _tmp: String?
      if (statement.isNull(_columnIndexOfContent)) {
        _tmp = null
      } else {
        _tmp = statement.getText(_columnIndexOfContent)
      }
      _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmp)
    }
    val _tmpOverridePostMasterSettings: Int
    if (_columnIndexOfOverridePostMasterSettings == -1) {
      _tmpOverridePostMasterSettings = 0
    } else {
      _tmpOverridePostMasterSettings =
          statement.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
    }
    val _tmpShowCategories: Int
    if (_columnIndexOfShowCategories == -1) {
      _tmpShowCategories = 0
    } else {
      _tmpShowCategories = statement.getLong(_columnIndexOfShowCategories).toInt()
    }
    val _tmpShowTags: Int
    if (_columnIndexOfShowTags == -1) {
      _tmpShowTags = 0
    } else {
      _tmpShowTags = statement.getLong(_columnIndexOfShowTags).toInt()
    }
    val _tmpShowAuthor: Int
    if (_columnIndexOfShowAuthor == -1) {
      _tmpShowAuthor = 0
    } else {
      _tmpShowAuthor = statement.getLong(_columnIndexOfShowAuthor).toInt()
    }
    val _tmpShowPublishDate: Int
    if (_columnIndexOfShowPublishDate == -1) {
      _tmpShowPublishDate = 0
    } else {
      _tmpShowPublishDate = statement.getLong(_columnIndexOfShowPublishDate).toInt()
    }
    val _tmpShowRelatedPosts: Int
    if (_columnIndexOfShowRelatedPosts == -1) {
      _tmpShowRelatedPosts = 0
    } else {
      _tmpShowRelatedPosts = statement.getLong(_columnIndexOfShowRelatedPosts).toInt()
    }
    val _tmpRelatedTo: String?
    if (_columnIndexOfRelatedTo == -1 || statement.isNull(_columnIndexOfRelatedTo)) {
      _tmpRelatedTo = null
    } else {
      _tmpRelatedTo = statement.getText(_columnIndexOfRelatedTo)
    }
    val _tmpDeletedAt: String?
    if (_columnIndexOfDeletedAt == -1 || statement.isNull(_columnIndexOfDeletedAt)) {
      _tmpDeletedAt = null
    } else {
      _tmpDeletedAt = statement.getText(_columnIndexOfDeletedAt)
    }
    val _tmpFeaturedMedia: FeaturedMedia?
    if (_columnIndexOfFeaturedMedia == -1) {
      _tmpFeaturedMedia = null
    } else {
      val _tmp_1: String?
      if (statement.isNull(_columnIndexOfFeaturedMedia)) {
        _tmp_1 = null
      } else {
        _tmp_1 = statement.getText(_columnIndexOfFeaturedMedia)
      }
      _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
    }
    val _tmpCommentStatus: String?
    if (_columnIndexOfCommentStatus == -1 || statement.isNull(_columnIndexOfCommentStatus)) {
      _tmpCommentStatus = null
    } else {
      _tmpCommentStatus = statement.getText(_columnIndexOfCommentStatus)
    }
    val _tmpParentId: String?
    if (_columnIndexOfParentId == -1 || statement.isNull(_columnIndexOfParentId)) {
      _tmpParentId = null
    } else {
      _tmpParentId = statement.getText(_columnIndexOfParentId)
    }
    val _tmpMonetization: List<String>?
    if (_columnIndexOfMonetization == -1) {
      _tmpMonetization = null
    } else {
      val _tmp_2: String?
      if (statement.isNull(_columnIndexOfMonetization)) {
        _tmp_2 = null
      } else {
        _tmp_2 = statement.getText(_columnIndexOfMonetization)
      }
      _tmpMonetization = __commonTypeConverter.getListOfStringsFromString(_tmp_2)
    }
    val _tmpCategories: List<Category>?
    if (_columnIndexOfCategories == -1) {
      _tmpCategories = null
    } else {
      val _tmp_3: String?
      if (statement.isNull(_columnIndexOfCategories)) {
        _tmp_3 = null
      } else {
        _tmp_3 = statement.getText(_columnIndexOfCategories)
      }
      _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
    }
    val _tmpIsFeatured: Boolean
    val _tmp_4: Int
    if (_columnIndexOfIsFeatured == -1) {
      _tmp_4 = 0
    } else {
      _tmp_4 = statement.getLong(_columnIndexOfIsFeatured).toInt()
    }
    _tmpIsFeatured = _tmp_4 != 0
    val _tmpIsPublished: Boolean?
    if (_columnIndexOfIsPublished == -1) {
      _tmpIsPublished = null
    } else {
      val _tmp_5: Int?
      if (statement.isNull(_columnIndexOfIsPublished)) {
        _tmp_5 = null
      } else {
        _tmp_5 = statement.getLong(_columnIndexOfIsPublished).toInt()
      }
      _tmpIsPublished = _tmp_5?.let { it != 0 }
    }
    val _tmpPublishedAt: String?
    if (_columnIndexOfPublishedAt == -1 || statement.isNull(_columnIndexOfPublishedAt)) {
      _tmpPublishedAt = null
    } else {
      _tmpPublishedAt = statement.getText(_columnIndexOfPublishedAt)
    }
    val _tmpTags: List<Tag>?
    if (_columnIndexOfTags == -1) {
      _tmpTags = null
    } else {
      val _tmp_6: String?
      if (statement.isNull(_columnIndexOfTags)) {
        _tmp_6 = null
      } else {
        _tmp_6 = statement.getText(_columnIndexOfTags)
      }
      _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
    }
    val _tmpAttributes: List<String>?
    if (_columnIndexOfAttributes == -1) {
      _tmpAttributes = null
    } else {
      val _tmp_7: String?
      if (statement.isNull(_columnIndexOfAttributes)) {
        _tmp_7 = null
      } else {
        _tmp_7 = statement.getText(_columnIndexOfAttributes)
      }
      _tmpAttributes = __commonTypeConverter.getListOfStringsFromString(_tmp_7)
    }
    val _tmpAttributesData: List<Attributes>?
    if (_columnIndexOfAttributesData == -1) {
      _tmpAttributesData = null
    } else {
      val _tmp_8: String?
      if (statement.isNull(_columnIndexOfAttributesData)) {
        _tmp_8 = null
      } else {
        _tmp_8 = statement.getText(_columnIndexOfAttributesData)
      }
      _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
    }
    val _tmpIsBookmarked: Int?
    if (_columnIndexOfIsBookmarked == -1 || statement.isNull(_columnIndexOfIsBookmarked)) {
      _tmpIsBookmarked = null
    } else {
      _tmpIsBookmarked = statement.getLong(_columnIndexOfIsBookmarked).toInt()
    }
    _result =
        PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpIsPublished,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
    return _result
  }

  private fun getAllAttributes2(connection: SQLiteConnection): List<AttributesEntity> {
    val _sql: String = "SELECT * FROM attributes"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "icon_name")
      val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
      val _result: MutableList<AttributesEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: AttributesEntity
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpIconName: String?
        if (_stmt.isNull(_columnIndexOfIconName)) {
          _tmpIconName = null
        } else {
          _tmpIconName = _stmt.getText(_columnIndexOfIconName)
        }
        val _tmpValues: List<String>?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues)
        }
        // Unparseable or empty JSON falls back to an empty list
        _tmpValues = try {
          Gson().fromJson<List<String>>(_tmp,
              CommonTypeConverterGetListOfValuesFromStringInlinedGetJsonClosure().type)!!
        } catch (_: Exception) {
          mutableListOf<String>()
        }
        _item = AttributesEntity(_tmpId,_tmpLabel,_tmpIconName,_tmpValues)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    private fun deleteAllPages2(connection: SQLiteConnection): UnitValue {
      val _sql: String = "DELETE FROM pages"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
        return UnitValue.INSTANCE
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
