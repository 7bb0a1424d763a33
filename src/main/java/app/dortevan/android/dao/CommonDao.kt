package app.dortevan.android.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery

import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity

/**
 * Room generates the implementation of this interface at build time.
 */
@Dao
interface CommonDao {
    /**
     * Method to get all pages
     */
    @Query("SELECT * from pages")
    suspend fun getAllPages(): List<PagesEntity>

    /**
     * Method to get all tags
     */
    @Query("SELECT * FROM tags")
    suspend fun getAllTags(): List<TagsEntity>

    /**
     * Method to get all tags matching the search value
     */
    @Query("SELECT * FROM tags WHERE name LIKE '%' || :searchValue || '%' OR slug LIKE '%' || :searchValue || '%'")
    suspend fun getAllTagsSearch(searchValue: String): List<TagsEntity>

    /**
     * Method to get all bookmarks
     */
    @Query("SELECT * FROM bookmarks")
    suspend fun getAllBookmarks(): List<BookmarkEntity>

    /**
     * Method to get all categories
     */
    @Query("SELECT * FROM categories")
    suspend fun getAllCategories(): List<CategoryEntity>

    /**
     * Method to get all attributes
     */
    @Query("SELECT * FROM attributes")
    suspend fun getAllAttributes(): List<AttributesEntity>

    /**
     * Method to get bookmark posts
     */
    @Query("SELECT * FROM posts WHERE is_bookmarked = 1")
    suspend fun getBookmarkPosts(): List<PostsEntity>?

    /**
     * Method to get bookmarked posts
     */

    @Query("SELECT * FROM posts WHERE post_id IN (:id)")
    suspend fun getBookmarkedPosts(id: ArrayList<String>): List<PostsEntity>?

    /**
     * Method to get post
     */
    @Query("SELECT * FROM posts WHERE post_id = :id")
    suspend fun getPostDetailsFromPostsTable(id: String): List<PostsEntity>

    /**
     * Method to get post details
     */
    @Query("SELECT * FROM post_details WHERE post_id = :id")
    suspend fun getPostDetails(id: String): List<PostDetailsEntity>

    /**
     * Method to get page
     */
    @Query("SELECT * FROM pages WHERE page_id = :id")
    suspend fun getPageDetailsFromPagesTable(id: String): List<PagesEntity>

    /**
     * Method to get page details
     */
    @Query("SELECT * FROM page_details WHERE page_id = :id")
    suspend fun getPageDetails(id: String): List<PageDetailsEntity>

    /**
     * Method to insert category data
     */
    @Upsert
    suspend fun insertCategories(list: List<CategoryEntity>)

    /**
     * Method to insert attributes data
     */
    @Upsert
    suspend fun insertAttributes(list: List<AttributesEntity>)

    /**
     * Method to insert posts
     */
    @Upsert
    suspend fun insertPosts(list: List<PostsEntity>)

    /**
     * Method to insert pages
     */
    @Upsert
    suspend fun insertPages(list: List<PagesEntity>)

    /**
     * Method to insert tags
     */
    @Upsert
    suspend fun insertTags(tags: List<TagsEntity>)

    /**
     * Method to insert bookmarks
     */
    @Upsert
    suspend fun insertAllBookmarks(list: List<BookmarkEntity>)

    /**
     * Method to update bookmark posts' state
     */
    @Query("UPDATE posts SET is_bookmarked = :isAdded WHERE post_id IN (:id)")
    suspend fun updateBookmark(id: ArrayList<String>, isAdded: Int)

    /**
     * Method to remove posts from bookmarks table
     */
    @Query("DELETE FROM bookmarks WHERE post_id IN (:id)")
    suspend fun updateBookmarkInBookmarksTable(id: ArrayList<String>)

    /**
     * Method to save posts and pages details
     */
    @Upsert
    suspend fun insertPostDetails(postDetails: PostDetailsEntity)

    /**
     * Inserts a new page details row, or updates the one with the same primary key.
     */
    @Upsert
    suspend fun insertPageDetails(page: PageDetailsEntity)

    /**
     * Method to remove bookmarks from
     * bookmarks table
     */
    @Query("DELETE FROM bookmarks WHERE post_id IN (:id)")
    suspend fun removeBookmark(id: ArrayList<String>)

    /**
     * Runs a caller-built query. Its rows must map onto PostsEntity columns. Listing PostsEntity
     * ties observers to the posts table. This is not suspend, so Room rejects calls on the main
     * thread unless main-thread queries are allowed.
     */
    @RawQuery(observedEntities = [PostsEntity::class])
    fun getPostsByFilters(query: SupportSQLiteQuery): List<PostsEntity>

    /**
     * Method to get latest posts
     */
    @Query("SELECT * FROM posts ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getLatestPosts(limit: Int, offset: Int): List<PostsEntity>

    /**
     * Method to get oldest posts
     */
    @Query("SELECT * FROM posts ORDER BY created_at ASC LIMIT :limit OFFSET :offset")
    suspend fun getOldestPosts(limit: Int, offset: Int): List<PostsEntity>

    /**
     * Method to get featured posts
     */
    @Query("SELECT * FROM posts ORDER BY CASE WHEN is_featured=1 THEN 0 ELSE 1 END LIMIT :limit OFFSET :offset")
    suspend fun getFeaturedPosts(limit: Int, offset: Int): List<PostsEntity>

    /**
     * An empty searchValue makes both patterns '%%', so this pages through every tag with a
     * non-null name or slug. A % or _ in searchValue acts as a wildcard. SQLite LIKE ignores case
     * only for ASCII. For example, limit 20 with offset 40 skips 40 matches and returns up to 20.
     */
    @Query("SELECT * FROM tags WHERE (name LIKE '%' || :searchValue || '%' OR slug LIKE '%' || :searchValue || '%') LIMIT :limit OFFSET :offset")
    suspend fun getTags(limit: Int, offset: Int, searchValue: String): List<TagsEntity>

    /**
     * Clears only the pages table; page_details rows stay.
     */
    @Query("DELETE FROM pages")
    suspend fun deleteAllPages()

    /**
     * Method to get posts count
     */
    @Query("SELECT count(*) FROM posts")
    suspend fun getPostsTotalCount(): Int?

}
