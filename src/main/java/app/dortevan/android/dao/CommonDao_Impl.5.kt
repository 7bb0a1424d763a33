package app.dortevan.android.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.network.response.FeaturedMedia
import renlezo.CommonTypeConverter

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnnecessaryVariable", "unused"])
public class CommonDao_Impl : CommonDao {
  private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

  // Runs the bookmarked-posts query with the given arguments and maps every row to a PostsEntity.
  private fun readBookmarkedPosts(
    _sql: String,
    _argsList: ArrayList<String?>,
    _connection: SQLiteConnection,
  ): List<PostsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String? in _argsList) {
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _item)
        }
        _argIndex++
      }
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
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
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
      val _result: MutableList<PostsEntity> = ArrayList()
      while (_stmt.step()) {
        val _item_1: PostsEntity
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
        val _tmpContentRaw: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContentRaw = null
        } else {
          _tmpContentRaw = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.toBlockList(_tmpContentRaw)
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
        val _tmpShowRelatedPost: Int
        _tmpShowRelatedPost = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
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
        val _tmpFeaturedMediaRaw: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmpFeaturedMediaRaw = null
        } else {
          _tmpFeaturedMediaRaw = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        val _tmpFeaturedMedia: FeaturedMedia?
        _tmpFeaturedMedia = __commonTypeConverter.toFeaturedMedia(_tmpFeaturedMediaRaw)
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
        val _tmpMonetizationRaw: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmpMonetizationRaw = null
        } else {
          _tmpMonetizationRaw = _stmt.getText(_columnIndexOfMonetization)
        }
        val _tmpMonetization = __commonTypeConverter.toStringList(_tmpMonetizationRaw)
        val _tmpCategoriesRaw: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmpCategoriesRaw = null
        } else {
          _tmpCategoriesRaw = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.toCategoryList(_tmpCategoriesRaw)
        val _tmpIsFeatured: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        _tmpPublishedImmediate = _tmp_1?.let { it != 0 }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmpTagsRaw: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmpTagsRaw = null
        } else {
          _tmpTagsRaw = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = __commonTypeConverter.toTagList(_tmpTagsRaw)
        val _tmpAttributesRaw: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmpAttributesRaw = null
        } else {
          _tmpAttributesRaw = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.toStringList(_tmpAttributesRaw)
        val _tmpAttributesDataRaw: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmpAttributesDataRaw = null
        } else {
          _tmpAttributesDataRaw = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.toAttributesDataList(_tmpAttributesDataRaw)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        _item_1 =
            PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPost,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
