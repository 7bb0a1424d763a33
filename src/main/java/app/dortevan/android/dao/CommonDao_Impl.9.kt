package app.dortevan.android.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CommonDao_Impl : CommonDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfPagesEntity: EntityUpsertAdapter<PagesEntity>

  private val __upsertAdapterOfPageDetailsEntity: EntityUpsertAdapter<PageDetailsEntity>

  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

  private val __upsertAdapterOfTagsEntity: EntityUpsertAdapter<TagsEntity>

  private val __upsertAdapterOfPostDetailsEntity: EntityUpsertAdapter<PostDetailsEntity>

  private val __upsertAdapterOfPostsEntity: EntityUpsertAdapter<PostsEntity>

  private val __upsertAdapterOfAttributesEntity: EntityUpsertAdapter<AttributesEntity>

  private val __upsertAdapterOfBookmarkEntity: EntityUpsertAdapter<BookmarkEntity>

  override suspend fun insertAllBookmarks(bookmark: List<BookmarkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBookmarkEntity.upsert(_connection, bookmark)
  }

  override suspend fun insertCategories(category: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCategoryEntity.upsert(_connection, category)
  }

  override suspend fun insertTags(tagList: List<TagsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTagsEntity.upsert(_connection, tagList)
  }

  override suspend fun insertAttributes(attributes: List<AttributesEntity>): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfAttributesEntity.upsert(_connection, attributes)
  }

  override suspend fun insertPosts(posts: List<PostsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPostsEntity.upsert(_connection, posts)
  }

  override suspend fun insertPostDetails(postDetails: PostDetailsEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfPostDetailsEntity.upsert(_connection, postDetails)
  }

  override suspend fun insertPages(page: List<PagesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPagesEntity.upsert(_connection, page)
  }

  override suspend fun insertPageDetails(pageDetails: PageDetailsEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfPageDetailsEntity.upsert(_connection, pageDetails)
  }

  public override fun getPostsByFilters(query: SupportSQLiteQuery): List<PostsEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<PostsEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_appDortevanAndroidEntityPostsEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPostsTotalCount(): Int? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT count(*) FROM posts")
    try {
      if (_stmt.step()) {
        val _result: Int?
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0).toInt()
        }
        return@performSuspending _result
      } else {
        return@performSuspending null
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getTags(
    limit: Int,
    offset: Int,
    search: String?,
  ): List<TagsEntity> {
    val _sql: String =
        "SELECT * FROM tags WHERE (name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%') LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (search == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, search)
        }
        if (search == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, search)
        }
        _stmt.bindLong(3, limit.toLong())
        _stmt.bindLong(4, offset.toLong())
        val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<TagsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagsEntity
          val _tmpTagId: String?
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpAppId: Int
          _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpClientId: Int
          _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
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
          _item =
              TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllPages(): Unit = performSuspending(__db, false, true) { _connection ->
    deleteAllPages(_connection)
  }

  public override suspend fun getAllAttributes(): List<AttributesEntity> = performSuspending(__db, true, false) { _connection ->
    getAllAttributes(_connection)
  }

  public override suspend fun getAllBookmarks(): List<BookmarkEntity> = performSuspending(__db, true, false) { _connection ->
    getAllBookmarks(_connection)
  }

  public override suspend fun getAllCategories(): List<CategoryEntity> = performSuspending(__db, true, false) { _connection ->
    getAllCategories(_connection)
  }

  public override suspend fun getAllPages(): List<PagesEntity> = performSuspending(__db, true, false) { _connection ->
    getAllPages(_connection)
  }

  public override suspend fun getAllTags(): List<TagsEntity> = performSuspending(__db, true, false) { _connection ->
    getAllTags(_connection)
  }

  public override suspend fun getAllTagsSearch(search: String): List<TagsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getAllTagsSearch(search, _connection)
  }

  public override suspend fun getBookmarkPosts(): List<PostsEntity> = performSuspending(__db, true, false) { _connection ->
    getBookmarkPosts(_connection)
  }

  public override suspend fun getBookmarkedPosts(ids: ArrayList<String>): List<PostsEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM posts WHERE post_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getBookmarkedPosts(_sql, ids, _connection)
    }
  }

  public override suspend fun getFeaturedPosts(limit: Int, offset: Int): List<PostsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getFeaturedPosts(limit, offset, _connection)
  }

  public override suspend fun getLatestPosts(limit: Int, offset: Int): List<PostsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getLatestPosts(limit, offset, _connection)
  }

  public override suspend fun getOldestPosts(limit: Int, offset: Int): List<PostsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getOldestPosts(limit, offset, _connection)
  }

  public override suspend fun getPageDetails(id: String): List<PageDetailsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getPageDetails(id, _connection)
  }

  public override suspend fun getPageDetailsFromPagesTable(id: String): List<PagesEntity> = performSuspending(__db, true, false) {
      _connection ->
    getPageDetailsFromPagesTable(id, _connection)
  }

  public override suspend fun getPostDetails(id: String): List<PostDetailsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getPostDetails(id, _connection)
  }

  public override suspend fun getPostDetailsFromPostsTable(id: String): List<PostsEntity> = performSuspending(__db, true, false) {
      _connection ->
    getPostDetailsFromPostsTable(id, _connection)
  }

  public override suspend fun removeBookmark(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM bookmarks WHERE post_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      removeBookmark(_sql, ids, _connection)
    }
  }

  public override suspend fun updateBookmark(ids: ArrayList<String>, isBookmarked: Int) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE posts SET is_bookmarked = ? WHERE post_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      updateBookmark(isBookmarked, _sql, ids, _connection)
    }
  }

  public override suspend fun updateBookmarkInBookmarksTable(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM bookmarks WHERE post_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      updateBookmarkInBookmarksTable(_sql, ids, _connection)
    }
  }

  private companion object {
    private fun removeBookmark(query1: String, ids: ArrayList<String>, _connection: SQLiteConnection): Unit {
      val _stmt: SQLiteStatement = _connection.prepare(query1)
      try {
        var _argIndex: Int = 1
        for (_item: String? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex = _argIndex + 1
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun updateBookmark(
      isBookmarked: Int,
      query1: String,
      ids: ArrayList<String>,
      _connection: SQLiteConnection,
    ): Unit {
      val _stmt: SQLiteStatement = _connection.prepare(query1)
      try {
        // The flag fills the first placeholder; the post ids follow it.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, isBookmarked.toLong())
        _argIndex = 2
        for (_item: String? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex = _argIndex + 1
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun updateBookmarkInBookmarksTable(query1: String, ids: ArrayList<String>, _connection: SQLiteConnection): Unit {
      val _stmt: SQLiteStatement = _connection.prepare(query1)
      try {
        var _argIndex: Int = 1
        for (_item: String? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex = _argIndex + 1
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
