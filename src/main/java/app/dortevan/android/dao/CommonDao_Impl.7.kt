package app.dortevan.android.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.FeaturedMedia
import renlezo.CommonTypeConverter

public class CommonDao_Impl : CommonDao {
  private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

  private fun runGetOldestPosts(limit: Int, offset: Int, _connection: SQLiteConnection): List<PostsEntity> {
    val _sql: String = "SELECT * FROM posts ORDER BY created_at ASC LIMIT ? OFFSET ?"
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _cursorIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _cursorIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _cursorIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _cursorIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _cursorIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt,
          "override_post_master_settings")
      val _cursorIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _cursorIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _cursorIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _cursorIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _cursorIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _cursorIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _cursorIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _cursorIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _cursorIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _cursorIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _cursorIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _cursorIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _cursorIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _cursorIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _cursorIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_cursorIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_cursorIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_cursorIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_cursorIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_cursorIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_cursorIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_cursorIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_cursorIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_cursorIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_cursorIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_cursorIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_cursorIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_cursorIndexOfAuthorProfileImage)
        }
        val _tmpContentText: String?
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContentText = null
        } else {
          _tmpContentText = _stmt.getText(_cursorIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.toContentList(_tmpContentText)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_cursorIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_cursorIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_cursorIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_cursorIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_cursorIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_cursorIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_cursorIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_cursorIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_cursorIndexOfDeletedAt)
        }
        val _tmpFeaturedMediaText: String?
        if (_stmt.isNull(_cursorIndexOfFeaturedMedia)) {
          _tmpFeaturedMediaText = null
        } else {
          _tmpFeaturedMediaText = _stmt.getText(_cursorIndexOfFeaturedMedia)
        }
        val _tmpFeaturedMedia: FeaturedMedia
        _tmpFeaturedMedia = __commonTypeConverter.toFeaturedMedia(_tmpFeaturedMediaText)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_cursorIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_cursorIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId)
        }
        val _tmpMonetizationText: String?
        if (_stmt.isNull(_cursorIndexOfMonetization)) {
          _tmpMonetizationText = null
        } else {
          _tmpMonetizationText = _stmt.getText(_cursorIndexOfMonetization)
        }
        val _tmpMonetization = __commonTypeConverter.toAttributeList(_tmpMonetizationText)
        val _tmpCategoriesText: String?
        if (_stmt.isNull(_cursorIndexOfCategories)) {
          _tmpCategoriesText = null
        } else {
          _tmpCategoriesText = _stmt.getText(_cursorIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.toCategoryList(_tmpCategoriesText)
        val _tmpIsFeatured: Boolean
        val _tmpIsFeaturedInt: Int
        _tmpIsFeaturedInt = _stmt.getLong(_cursorIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmpIsFeaturedInt != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmpPublishedImmediateInt: Int?
        if (_stmt.isNull(_cursorIndexOfPublishedImmediate)) {
          _tmpPublishedImmediateInt = null
        } else {
          _tmpPublishedImmediateInt = _stmt.getLong(_cursorIndexOfPublishedImmediate).toInt()
        }
        _tmpPublishedImmediate = _tmpPublishedImmediateInt?.let { it != 0 }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_cursorIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_cursorIndexOfPublishedAt)
        }
        val _tmpTagsText: String?
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmpTagsText = null
        } else {
          _tmpTagsText = _stmt.getText(_cursorIndexOfTags)
        }
        val _tmpTags = __commonTypeConverter.toTagList(_tmpTagsText)
        val _tmpAttributesText: String?
        if (_stmt.isNull(_cursorIndexOfAttributes)) {
          _tmpAttributesText = null
        } else {
          _tmpAttributesText = _stmt.getText(_cursorIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.toAttributeList(_tmpAttributesText)
        val _tmpAttributesDataText: String?
        if (_stmt.isNull(_cursorIndexOfAttributesData)) {
          _tmpAttributesDataText = null
        } else {
          _tmpAttributesDataText = _stmt.getText(_cursorIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.toAttributesDataList(_tmpAttributesDataText)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_cursorIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_cursorIndexOfIsBookmarked).toInt()
        }
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      _result
    }
  }

  private fun runGetPageDetails(pageId: String?, _connection: SQLiteConnection): List<PageDetailsEntity>
      {
    val _sql: String = "SELECT * FROM page_details WHERE page_id = ?"
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (pageId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pageId)
      }
      val _cursorIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _cursorIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _cursorIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _cursorIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _cursorIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _cursorIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _result: MutableList<PageDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PageDetailsEntity
        val _tmpPageId: String?
        if (_stmt.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_cursorIndexOfPageId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_cursorIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_cursorIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_cursorIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_cursorIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_cursorIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_cursorIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_cursorIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_cursorIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_cursorIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_cursorIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_cursorIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_cursorIndexOfAuthorProfileImage)
        }
        val _tmpContentText: String?
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContentText = null
        } else {
          _tmpContentText = _stmt.getText(_cursorIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.toContentList(_tmpContentText)
        val _tmpIsFeatured: Boolean
        val _tmpIsFeaturedInt: Int
        _tmpIsFeaturedInt = _stmt.getLong(_cursorIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmpIsFeaturedInt != 0
        _item = PageDetailsEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      _result
    }
  }

  private fun runGetPageDetailsFromPagesTable(pageId: String?, _connection:
      SQLiteConnection): List<PagesEntity> {
    val _sql: String = "SELECT * FROM pages WHERE page_id = ?"
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (pageId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pageId)
      }
      val _cursorIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _cursorIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _cursorIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _cursorIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _cursorIndexOfAuthorData: Int = getColumnIndexOrThrow(_stmt, "author_data")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _result: MutableList<PagesEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PagesEntity
        val _tmpPageId: String?
        if (_stmt.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_cursorIndexOfPageId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_cursorIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_cursorIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_cursorIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_cursorIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_cursorIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_cursorIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_cursorIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_cursorIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_cursorIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_cursorIndexOfAuthorUserId)
        val _tmpAuthorDataText: String?
        if (_stmt.isNull(_cursorIndexOfAuthorData)) {
          _tmpAuthorDataText = null
        } else {
          _tmpAuthorDataText = _stmt.getText(_cursorIndexOfAuthorData)
        }
        val _tmpAuthorData: AuthorData?
        _tmpAuthorData = __commonTypeConverter.toAuthorData(_tmpAuthorDataText)
        val _tmpContentText: String?
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContentText = null
        } else {
          _tmpContentText = _stmt.getText(_cursorIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.toContentList(_tmpContentText)
        val _tmpIsFeatured: Boolean
        val _tmpIsFeaturedInt: Int
        _tmpIsFeaturedInt = _stmt.getLong(_cursorIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmpIsFeaturedInt != 0
        _item = PagesEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorData,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      _result
    }
  }

}
