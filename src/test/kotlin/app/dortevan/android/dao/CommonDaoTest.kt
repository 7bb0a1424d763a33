/*
 * Writes entities through CommonDao into the app's real Room database on Robolectric's SQLite and
 * reads them back through the queries the offline cache relies on. Those queries cover ordered and
 * featured post lists, detail tables, tag search and paging, attributes, categories, the bookmark
 * flag and the bookmarks table, and clearing. Each test uses the singleton db that is opened when
 * the test class is constructed. closeDatabase closes it and resets the singleton. Every DAO call
 * goes through io, so it runs off the main thread.
 */
package app.dortevan.android.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity
import app.dortevan.android.network.response.AttributeTerm
import app.dortevan.android.network.response.AttributesData
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.Categories
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Image
import app.dortevan.android.network.response.Tags
import app.dortevan.android.network.response.TextValue
import app.dortevan.android.network.response.Value
import app.dortevan.android.network.response.Values
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offline cache through the app's own database ("local-database") and CommonDao, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class CommonDaoTest {
    /**
     * The database comes from the app's own singleton getter rather than a test builder, so the
     * app's schema and file are what get exercised.
     */
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val dao = db.commonDao()

    @After
    fun closeDatabase() {
        db.close()
        // Without this reset, the next test's getDatabase call would hand back the instance that
        // was just closed.
        AppDatabase.instance = null
    }

    // Room refuses blocking calls on the main thread, as on a device
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Fills every column, including list and object columns, so the equality checks cover a full
     * round trip; only the id, creation time and featured flag vary between calls.
     */
    private fun post(id: String, createdAt: String, featured: Boolean = false) = PostsEntity(
        postId = id, title = "Post $id", status = "publish", createdAt = createdAt, isFeatured = featured,
        content = listOf(Content(orderNo = 1, itemType = "paragraph", value = Value(paragraph = TextValue("Hello")))),
        featuredMedia = FeaturedMedia("image", "media/$id.png"), monetization = listOf("ad-top"),
        categories = listOf(Categories("c1", "News")), tags = listOf(Tags("t1", "Sport")), attributes = listOf("a1"),
        attributesData = listOf(AttributesData("a1", "colour", "Colour", terms = listOf(AttributeTerm("v1", label = "Red")))),
        showRelatedPost = 1, publishedImmediate = true, authorUserId = 7L
    )

    @Test
    fun postListsReadBackLatestOldestFeaturedFilteredAndCounted() {
        // By creation time p2 is the newest, then p3, then p1, and only p2 is featured.
        val posts = listOf(post("p1", "2024-01-01"), post("p2", "2024-03-01", featured = true), post("p3", "2024-02-01"))
        io { dao.insertPosts(posts) }

        // getLatestPosts(limit, skip) orders newest first, so two rows from the start are p2 and
        // p3.
        assertEquals(listOf("p2", "p3"), io { dao.getLatestPosts(2, 0) }.map { it.postId })
        // Oldest first is p1, p3, p2; skipping one leaves p3 and p2, and a limit of 10, above the
        // row count, just returns what remains.
        assertEquals(listOf("p3", "p2"), io { dao.getOldestPosts(10, 1) }.map { it.postId })
        // With limit 1 only the single featured row p2 comes back; single() fails if there are
        // none or more.
        assertEquals("p2", io { dao.getFeaturedPosts(1, 0) }.single().postId)
        assertEquals(3, io { dao.getPostsTotalCount() })
        // every column, JSON ones included, comes back as written
        assertEquals(posts[0], io { dao.getPostDetailsFromPostsTable("p1") }.single())
        // The raw query lets a caller build its own WHERE clause; binding 0 to is_featured matches
        // the two unfeatured posts, p1 and p3.
        val filtered = io { dao.getPostsByFilters(SimpleSQLiteQuery("SELECT * FROM posts WHERE is_featured = ?", arrayOf(0))) }
        // Compared as sets because this raw query has no ORDER BY.
        assertEquals(setOf(posts[0], posts[2]), filtered.toSet())

        // upsert: the same id replaces the row
        io { dao.insertPosts(listOf(posts[0].copy(title = "Edited"))) }
        // Inserting an existing postId replaces the row, so the count stays at 3 and the edited
        // title is what is read back.
        assertEquals(3, io { dao.getPostsTotalCount() })
        assertEquals("Edited", io { dao.getPostDetailsFromPostsTable("p1") }.single().title)
    }

    @Test
    fun postAndPageDetailsAreStoredPerIdAndPagesCanBeWiped() {
        // Only the id, title and one content block are set; every other field keeps the entity's
        // default.
        val details = PostDetailsEntity(postId = "p9", title = "Detail", content = listOf(Content(orderNo = 2, itemType = "heading")))
        io { dao.insertPostDetails(details) }
        val stored = io { dao.getPostDetails("p9") }.single()
        assertEquals(details.content, stored.content)
        // a list that was null reads back empty
        assertEquals(emptyList<Tags>(), stored.tags)
        // An unknown id gives an empty list rather than null, which is why ApiRepository calls
        // firstOrNull on these results.
        assertEquals(emptyList<PostDetailsEntity>(), io { dao.getPostDetails("other") })

        val blocks = listOf(Content(orderNo = 1, itemType = "image", value = Value(image = Image("i.png"))))
        // The page carries a parent id and an author object so that its object columns are checked
        // too; g2 is inserted as a bare row with only an id.
        val page = PagesEntity(page_id = "g1", title = "About", parent_id = "g0", authorData = AuthorData("u", "7", "Ann", "a.png"), content = blocks)
        val pageDetails = PageDetailsEntity(page_id = "g1", title = "About us", authorName = "Ann", content = blocks, isFeatured = true)
        io {
            dao.insertPages(listOf(page, PagesEntity(page_id = "g2")))
            dao.insertPageDetails(pageDetails)
        }
        // This reads the pages list table, the fallback ApiRepository.getPage uses when no details
        // row exists.
        assertEquals(listOf(page), io { dao.getPageDetailsFromPagesTable("g1") })
        assertEquals(listOf(pageDetails), io { dao.getPageDetails("g1") })
        assertEquals(2, io { dao.getAllPages() }.size)
        // deleteAllPages empties only the pages table; the separately stored details row survives,
        // as the next assertion shows.
        io { dao.deleteAllPages() }
        assertEquals(emptyList<PagesEntity>(), io { dao.getAllPages() })
        assertEquals(listOf(pageDetails), io { dao.getPageDetails("g1") })
    }

    @Test
    fun tagsAttributesAndCategoriesReadBackWithSearchAndPaging() {
        // t2's name has no "spo" but its slug does, which is what the search cases below depend
        // on.
        val tags = listOf(
            TagsEntity(tagId = "t1", name = "Sport", slug = "sport", count = 4),
            TagsEntity(tagId = "t2", name = "Travel", slug = "spots-to-see"),
            TagsEntity(tagId = "t3", name = "Food", slug = "food")
        )
        val attribute = AttributesEntity("a1", "Colour", "palette", listOf(Values("v1", "Red"), Values("v2", "Blue")))
        val category = CategoryEntity(id = "c1", name = "News", content = Content(orderNo = 1), image = Image("c.png"), level = 2)
        io {
            dao.insertTags(tags)
            dao.insertAttributes(listOf(attribute))
            dao.insertCategories(listOf(category))
        }

        assertEquals(tags, io { dao.getAllTags() })
        // the search matches the name or the slug
        assertEquals(listOf("t1", "t2"), io { dao.getAllTagsSearch("spo") }.map { it.tagId })
        // With limit 1 and skip 1, the search first keeps t1 and t2, then skips t1 and returns t2.
        assertEquals(listOf("t2"), io { dao.getTags(1, 1, "spo") }.map { it.tagId })
        // An empty search term matches every tag.
        assertEquals(listOf("t1", "t2", "t3"), io { dao.getTags(10, 0, "") }.map { it.tagId })
        assertEquals(listOf(attribute), io { dao.getAllAttributes() })
        assertEquals(listOf(category), io { dao.getAllCategories() })
    }

    @Test
    fun bookmarksAreMarkedOnPostsAndKeptInTheirOwnTable() {
        // Three posts, so the bookmark flag can be set on two of them and then cleared on one.
        io { dao.insertPosts(listOf(post("p1", "2024-01-01"), post("p2", "2024-02-01"), post("p3", "2024-03-01"))) }
        // updateBookmark sets the flag on the named rows of the posts table; getBookmarkPosts
        // returns the flagged rows, compared as a set because their order is not asserted.
        io { dao.updateBookmark(arrayListOf("p1", "p3"), 1) }
        assertEquals(setOf("p1", "p3"), io { dao.getBookmarkPosts() }!!.map { it.postId }.toSet())
        // Setting 0 clears p3 only, so p1 stays flagged.
        io { dao.updateBookmark(arrayListOf("p3"), 0) }
        assertEquals(listOf("p1"), io { dao.getBookmarkPosts() }!!.map { it.postId })
        // getBookmarkedPosts selects by id whatever the flag is: p2 was never flagged and p3 was
        // just cleared, yet both come back.
        assertEquals(setOf("p2", "p3"), io { dao.getBookmarkedPosts(arrayListOf("p2", "p3")) }!!.map { it.postId }.toSet())

        val bookmarks = listOf("b1", "b2", "b3").map {
            BookmarkEntity(postId = it, title = it, categories = listOf(Categories("c1", "News")), isBookmarked = 1)
        }
        // Bookmarks live in their own table, apart from the flagged rows of the posts table.
        io { dao.insertAllBookmarks(bookmarks) }
        val stored = io { dao.getAllBookmarks() }
        assertEquals(bookmarks.map { it.postId to it.categories }, stored.map { it.postId to it.categories })
        // b1 is deleted here; updateBookmarkInBookmarksTable on b3 then also takes it out of what
        // getAllBookmarks returns, leaving only b2.
        io { dao.removeBookmark(arrayListOf("b1")) }
        io { dao.updateBookmarkInBookmarksTable(arrayListOf("b3")) }
        assertEquals(listOf("b2"), io { dao.getAllBookmarks() }.map { it.postId })
    }

    @Test
    fun theDatabaseIsOneLocalFileAndClearAllTablesEmptiesIt() {
        val context = RuntimeEnvironment.getApplication()
        // The getter returns the same instance the test opened, so the whole app shares one
        // database.
        assertSame(db, AppDatabase.getDatabase(context))
        io {
            dao.insertPosts(listOf(post("p1", "2024-01-01")))
            dao.insertTags(listOf(TagsEntity(tagId = "t1")))
            dao.insertAllBookmarks(listOf(BookmarkEntity(postId = "b1")))
        }
        // Rows go into three tables first, so the file exists and clearAllTables has something to
        // empty.
        assertTrue(context.getDatabasePath("local-database").exists())

        // A single clearAllTables call empties posts, tags and bookmarks alike.
        io { db.clearAllTables() }
        assertEquals(0, io { dao.getPostsTotalCount() })
        assertEquals(emptyList<TagsEntity>(), io { dao.getAllTags() })
        assertEquals(emptyList<BookmarkEntity>(), io { dao.getAllBookmarks() })
    }
}
