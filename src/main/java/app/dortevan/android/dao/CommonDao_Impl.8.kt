package app.dortevan.android.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.network.response.FeaturedMedia
import renlezo.CommonTypeConverter

// Room-generated DAO implementation. These query helpers read post details and posts rows,
// mapping each column to its entity field and converting JSON columns with the type converter.
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class CommonDao_Impl : CommonDao {
  private val commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

  private fun queryPostDetailsByPostId(postId: String?, _connection: SQLiteConnection): List<PostDetailsEntity> {
    val _sql: String = "SELECT * FROM post_details WHERE post_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (postId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, postId)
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
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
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
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _result: MutableList<PostDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostDetailsEntity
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
        val _tmpContent = commonTypeConverter.toContentList(_tmp)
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
        val _tmpFeaturedMedia: FeaturedMedia?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        _tmpFeaturedMedia = commonTypeConverter.toFeaturedMedia(_tmp_1)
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
        val _tmpMonetization: List<String>?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
        }
        _tmpMonetization = commonTypeConverter.toStringList(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = commonTypeConverter.toCategoryList(_tmp_3)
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
        _tmpPublishedImmediate = if (_tmp_5 == null) null else _tmp_5 != 0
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
        val _tmpTags = commonTypeConverter.toTagList(_tmp_6)
        val _tmpAttributes: List<String>?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        _tmpAttributes = commonTypeConverter.toStringList(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = commonTypeConverter.toAttributesDataList(_tmp_8)
        _item = PostDetailsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryPostsByPostId(postId: String?, _connection: SQLiteConnection): List<PostsEntity> {
    val _sql: String = "SELECT * FROM posts WHERE post_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (postId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, postId)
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
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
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
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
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
        val _tmpContent = commonTypeConverter.toContentList(_tmp)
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
        val _tmpFeaturedMedia: FeaturedMedia?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        _tmpFeaturedMedia = commonTypeConverter.toFeaturedMedia(_tmp_1)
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
        val _tmpMonetization: List<String>?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
        }
        _tmpMonetization = commonTypeConverter.toStringList(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = commonTypeConverter.toCategoryList(_tmp_3)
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
        _tmpPublishedImmediate = if (_tmp_5 == null) null else _tmp_5 != 0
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
        val _tmpTags = commonTypeConverter.toTagList(_tmp_6)
        val _tmpAttributes: List<String>?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        _tmpAttributes = commonTypeConverter.toStringList(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = commonTypeConverter.toAttributesDataList(_tmp_8)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
