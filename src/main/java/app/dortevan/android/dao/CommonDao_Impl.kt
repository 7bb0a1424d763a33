/*
 * Implements CommonDao over a Room database, moving posts, post details, pages, page details,
 * categories, tags, attributes and bookmarks between entity objects and SQLite tables. Writes go
 * through one upsert adapter per table, built in init, which pairs an INSERT with an UPDATE keyed
 * on that table's id column; each write runs inside a transaction opened by performSuspending.
 * Reads prepare a SELECT on the connection Room supplies, look up column indexes by name, step
 * through the rows and rebuild entities. JSON and list columns are turned back into objects by the
 * single shared CommonTypeConverter. The public suspend methods hand their work either to a lambda
 * or to a task object, and the companion's static helpers take the DAO as a parameter so they can
 * reach its private adapters and row readers. Every prepared statement is closed in a finally
 * block or a use call, including when reading throws.
 */
package app.dortevan.android.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import app.dortevan.android.base.utils.CommonTypeConverter
import app.dortevan.android.base.utils.ContentToken
import app.dortevan.android.base.utils.ImageToken
import app.dortevan.android.base.utils.ValuesListToken
import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity
import app.dortevan.android.network.response.AttributesData
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.Categories
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Image
import app.dortevan.android.network.response.Tags
import app.dortevan.android.network.response.Values
import com.google.gson.Gson

/**
 * The database passed in is the one every read and write in this class runs against. The only
 * state the class holds is that database, one converter and eight adapters, all created at
 * construction. No rows are cached, so each call sees the tables as they are at that moment.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "SpellCheckingInspection", "USELESS_CAST", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "UnnecessaryVariable", "unused"])
class CommonDao_Impl(
  database: RoomDatabase,
) : CommonDao {
  /**
   * Room database handed to every performSuspending and performBlocking call. Those calls choose
   * the connection and, for writes, open and commit the transaction. No method in this class opens
   * a connection or begins a transaction by itself.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance shared by every bind method and every row reader. Columns written with
   * its from… methods (content, featured_media, monetization, categories, tags, attributes,
   * attributes_data) are read back with its matching get…/toList… methods. Changing one half of
   * such a pair without the other breaks the round trip for rows already stored.
   */
  private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

  /**
   * Pages upsert adapter, set in init. Its INSERT binds 19 values. Its UPDATE binds the same 19
   * values and then page_id again for the WHERE clause.
   */
  private val __upsertAdapterOfPagesEntity: EntityUpsertAdapter<PagesEntity>

  /**
   * Page-details upsert adapter. It binds 20 values on insert and 21 on update, the last being the
   * page_id key for the WHERE clause.
   */
  private val __upsertAdapterOfPageDetailsEntity: EntityUpsertAdapter<PageDetailsEntity>

  /**
   * Categories upsert adapter. It binds 16 values on insert and 17 on update, keyed by id; content
   * and image are stored as Gson JSON text.
   */
  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

  /**
   * Tags upsert adapter. It binds 12 values on insert and 13 on update, keyed by tag_id; it has no
   * JSON columns.
   */
  private val __upsertAdapterOfTagsEntity: EntityUpsertAdapter<TagsEntity>

  /**
   * Post-details upsert adapter. It binds 37 values on insert and 38 on update, keyed by post_id;
   * it has the same columns as posts without is_bookmarked.
   */
  private val __upsertAdapterOfPostDetailsEntity: EntityUpsertAdapter<PostDetailsEntity>

  /**
   * Posts upsert adapter. It binds 38 values on insert and 39 on update, keyed by post_id; it is
   * the only adapter here that writes posts.is_bookmarked.
   */
  private val __upsertAdapterOfPostsEntity: EntityUpsertAdapter<PostsEntity>

  /**
   * Attributes upsert adapter. It binds 4 values on insert and 5 on update, keyed by the id
   * column; the values list is stored as Gson JSON text.
   */
  private val __upsertAdapterOfAttributesEntity: EntityUpsertAdapter<AttributesEntity>

  /**
   * Bookmarks upsert adapter. It uses the same 38 columns in the same order as posts, but writes
   * them to the separate bookmarks table, keyed by post_id.
   */
  private val __upsertAdapterOfBookmarkEntity: EntityUpsertAdapter<BookmarkEntity>
  /**
   * Builds every adapter before any DAO method can run, so the val fields are always set when the
   * companion's upsert helpers read them. Each EntityUpsertAdapter gets an insert half and an
   * update half. Room's upsert runs the insert first. When the insert hits a uniqueness conflict,
   * Room runs the update half on the same entity instead.
   */
  init {
    this.__db = database
    // The anonymous insert and update objects reach the shared converter through
    // this@CommonDao_Impl. That is why they can only be created inside the instance, after
    // __commonTypeConverter has been initialised by its declaration above.
    this.__upsertAdapterOfPagesEntity = EntityUpsertAdapter<PagesEntity>(object :
        EntityInsertAdapter<PagesEntity>() {
      // The column order in this string fixes the bind positions below: position n in bind must be
      // the n-th column listed. Adding a column therefore means adding it here, adding a
      // placeholder, and adding a bind at the same index in both the insert and the update halves.
      protected override fun createQuery(): String = "INSERT INTO `pages` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_data`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable strings go through an explicit null check because bindText takes a non-null
      // String. A null title is stored as SQL NULL, not as empty text. Readers map NULL back to
      // null.
      protected override fun bind(statement: SQLiteStatement, entity: PagesEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        // level, appId, userId and clientId are non-null Ints widened to Long for bindLong. A
        // value such as -1 is stored unchanged as -1, and readers narrow it back with toInt.
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        // authorUserId is bound as a Long. Every reader takes it back with getLong and no toInt,
        // so this column keeps its full 64-bit range, unlike level and the other id columns.
        statement.bindLong(16, entity.authorUserId.toLong())
        // Author data is stored as JSON; a failed serialization stores an empty string
        val _tmp: String = try {
          // A new Gson is created on every bind. A null authorData serializes to the
          // four-character text "null", and that text is stored rather than SQL NULL. readAllPages
          // decodes it with getAuthorDataFromString, so the writer and the reader must agree on
          // the JSON shape.
          Gson().toJson(entity.authorData)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(17, _tmp)
        // The declared String type means bindText always receives non-null text. What an empty or
        // null content list turns into is decided by fromContentList, and readers pass that same
        // text to getListOfContentFromString.
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp_1)
        // SQLite has no boolean type, so isFeatured becomes 1 or 0. Readers treat any non-zero
        // value as true, so a stored 2 would also read back as featured.
        val _tmp_2: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PagesEntity>() {
      // The UPDATE rewrites every column, including page_id itself, on the row whose page_id
      // equals the entity's. The 20th placeholder, after the 19 SET values, is the WHERE key.
      protected override fun createQuery(): String = "UPDATE `pages` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_data` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?"

      // Binds the same 19 values in the same order as the insert half, then the key once more.
      // Both bind methods must stay in step, because the upsert may call either one for a given
      // entity.
      protected override fun bind(statement: SQLiteStatement, entity: PagesEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        statement.bindLong(16, entity.authorUserId.toLong())
        val _tmp: String = try {
          Gson().toJson(entity.authorData)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(17, _tmp)
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp_1)
        val _tmp_2: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        // A null page_id binds NULL into the WHERE clause. In SQL, page_id = NULL is never true,
        // so an update with a null key changes no rows.
        if (entity.page_id == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.page_id)
        }
      }
    })
    // Unlike pages, page_details keeps the author as two plain text columns, author_name and
    // author_profile_image, instead of one JSON author_data column. For that reason no Gson call
    // appears in this adapter.
    this.__upsertAdapterOfPageDetailsEntity = EntityUpsertAdapter<PageDetailsEntity>(object :
        EntityInsertAdapter<PageDetailsEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `page_details` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageDetailsEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        statement.bindLong(16, entity.authorUserId.toLong())
        // authorName and authorProfileImage are stored as nullable text at positions 17 and 18. A
        // null profile image stays SQL NULL and reads back as null in runGetPageDetails.
        if (entity.authorName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.authorProfileImage)
        }
        // content sits at position 19 here, not 18 as in pages, because the two author columns
        // take the place of author_data. Both tables still go through the same converter method.
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(19, _tmp)
        val _tmp_1: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(20, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PageDetailsEntity>() {
      // Same SET list as the insert, followed by WHERE page_id = ?. The 21st placeholder is the
      // key.
      protected override fun createQuery(): String = "UPDATE `page_details` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageDetailsEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        statement.bindLong(16, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(19, _tmp)
        val _tmp_1: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(20, _tmp_1.toLong())
        // Key for the WHERE clause at position 21, one past the 20 SET values. Its value is the
        // same as the one bound at position 1.
        if (entity.page_id == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, entity.page_id)
        }
      }
    })
    // Categories mix plain columns with two Gson-encoded ones: content at position 6 and image at
    // position 11. Both are decoded inline in readAllCategories rather than through the converter.
    this.__upsertAdapterOfCategoryEntity = EntityUpsertAdapter<CategoryEntity>(object :
        EntityInsertAdapter<CategoryEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `categories` (`id`,`count`,`app_id`,`user_id`,`client_id`,`content`,`name`,`slug`,`taxonomy`,`parent`,`image`,`source_file`,`level`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        // count is a non-null Int stored as its integer value. readAllCategories narrows it back
        // with toInt.
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        // No try/catch surrounds this toJson, so an exception from Gson leaves bind and aborts the
        // upsert. A null content is stored as the text "null", which Gson parses back to null when
        // the row is read.
        val _tmp: String = Gson().toJson(entity.content)
        statement.bindText(6, _tmp)
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.parent == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.parent)
        }
        // Image is stored as JSON; a failed serialization stores an empty string
        val _tmp_1: String = try {
          Gson().toJson(entity.image)
        } catch (e: Exception) {
          ""
        }
        // A null image is stored as "null". When read, Gson parses "null" back to null, so a null
        // image survives the round trip. When serialization throws, the empty string is stored,
        // and Gson also reads an empty string as null.
        statement.bindText(11, _tmp_1)
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        // level is a non-null Int, widened to Long for binding.
        statement.bindLong(13, entity.level.toLong())
        if (entity.deletedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.createdAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      // Same 16 SET columns as the insert, followed by WHERE id = ?. The key is bound at position
      // 17.
      protected override fun createQuery(): String = "UPDATE `categories` SET `id` = ?,`count` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`content` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`parent` = ?,`image` = ?,`source_file` = ?,`level` = ?,`deleted_at` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        // Same content encoding as the insert half, with no try/catch. An entity whose content
        // cannot be serialized fails here too, before the UPDATE runs.
        val _tmp: String = Gson().toJson(entity.content)
        statement.bindText(6, _tmp)
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.parent == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.parent)
        }
        val _tmp_1: String = try {
          Gson().toJson(entity.image)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(11, _tmp_1)
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        statement.bindLong(13, entity.level.toLong())
        if (entity.deletedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.createdAt)
        }
        // A null id binds NULL to the WHERE clause, which matches no row, so the update changes
        // nothing.
        if (entity.id == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.id)
        }
      }
    })
    // Tags have no JSON columns; every value is either nullable text or a non-null Int widened to
    // Long. The insert has 12 placeholders, and they must match the twelve columns TagsEntity is
    // built from in readAllTags.
    this.__upsertAdapterOfTagsEntity = EntityUpsertAdapter<TagsEntity>(object :
        EntityInsertAdapter<TagsEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `tags` (`tag_id`,`count`,`app_id`,`user_id`,`client_id`,`description`,`name`,`slug`,`taxonomy`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TagsEntity) {
        if (entity.tagId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.tagId)
        }
        // count is written as its integer value. Readers use toInt, so values beyond the Int range
        // would not read back unchanged.
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        if (entity.description == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.description)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.createdAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<TagsEntity>() {
      // WHERE tag_id = ? is the 13th placeholder, after the 12 SET values.
      protected override fun createQuery(): String = "UPDATE `tags` SET `tag_id` = ?,`count` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`description` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`deleted_at` = ?,`updated_at` = ?,`created_at` = ? WHERE `tag_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TagsEntity) {
        if (entity.tagId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.tagId)
        }
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        if (entity.description == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.description)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.createdAt)
        }
        // Key at position 13. A null tagId makes the update match no row.
        if (entity.tagId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.tagId)
        }
      }
    })
    // post_details mirrors posts column for column except that it has no is_bookmarked. Its insert
    // therefore has 37 placeholders against 38 for posts.
    this.__upsertAdapterOfPostDetailsEntity = EntityUpsertAdapter<PostDetailsEntity>(object :
        EntityInsertAdapter<PostDetailsEntity>() {
      // Positions in bind follow this column list. In particular, level is 4th here because
      // post_details has no parent_id between status and level the way pages does; its parent_id
      // sits at position 29.
      protected override fun createQuery(): String = "INSERT INTO `post_details` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PostDetailsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp)
        // The six display settings are non-null Ints, not Booleans, and are stored as their
        // integer values without mapping to 0 or 1. A 2 stays 2 and reads back as 2.
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        // featured_media is encoded by fromFeaturedMedia. Readers decode it with
        // getFeaturedMediaFromString, so those two converter methods form a pair.
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromFeaturedMedia(entity.featuredMedia)
        statement.bindText(27, _tmp_1)
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        // monetization and attributes both go through fromStringList, so they share one text
        // encoding. Readers decode both with toListFromString.
        val _tmp_2: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.monetization)
        statement.bindText(30, _tmp_2)
        // categories is written with fromCategoriesList and read back with
        // getListOfCategoriesFromString.
        val _tmp_3: String = this@CommonDao_Impl.__commonTypeConverter.fromCategoriesList(entity.categories)
        statement.bindText(31, _tmp_3)
        val _tmp_4: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp_4.toLong())
        // publishedImmediate is a three-state Boolean?. null stays SQL NULL, true becomes 1 and
        // false becomes 0. This lets readers tell an unset value apart from false.
        val _tmp_5: Int? = if (entity.publishedImmediate == null) {
          null
        } else {
          if (entity.publishedImmediate) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        // The tags list is encoded by fromTagsList, the counterpart of getListOfTagsFromString
        // used in every reader.
        val _tmp_6: String = this@CommonDao_Impl.__commonTypeConverter.fromTagsList(entity.tags)
        statement.bindText(35, _tmp_6)
        val _tmp_7: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.attributes)
        statement.bindText(36, _tmp_7)
        // attributesData is encoded by fromAttributesDataList and read back with
        // getListOfAttributesFromString.
        val _tmp_8: String = this@CommonDao_Impl.__commonTypeConverter.fromAttributesDataList(entity.attributesData)
        statement.bindText(37, _tmp_8)
      }
    }, object : EntityDeleteOrUpdateAdapter<PostDetailsEntity>() {
      // UPDATE over the 37 post_details columns, keyed by WHERE post_id = ? at position 38.
      protected override fun createQuery(): String = "UPDATE `post_details` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ? WHERE `post_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PostDetailsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp)
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromFeaturedMedia(entity.featuredMedia)
        statement.bindText(27, _tmp_1)
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        val _tmp_2: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.monetization)
        statement.bindText(30, _tmp_2)
        val _tmp_3: String = this@CommonDao_Impl.__commonTypeConverter.fromCategoriesList(entity.categories)
        statement.bindText(31, _tmp_3)
        val _tmp_4: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp_4.toLong())
        // Same three-state mapping as the insert half: null becomes NULL, true becomes 1 and false
        // becomes 0, bound at position 33.
        val _tmp_5: Int? = if (entity.publishedImmediate == null) {
          null
        } else {
          if (entity.publishedImmediate) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        val _tmp_6: String = this@CommonDao_Impl.__commonTypeConverter.fromTagsList(entity.tags)
        statement.bindText(35, _tmp_6)
        val _tmp_7: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.attributes)
        statement.bindText(36, _tmp_7)
        val _tmp_8: String = this@CommonDao_Impl.__commonTypeConverter.fromAttributesDataList(entity.attributesData)
        statement.bindText(37, _tmp_8)
        // Key at position 38. Its value matches position 1 because post_id is both set and
        // matched.
        if (entity.postId == null) {
          statement.bindNull(38)
        } else {
          statement.bindText(38, entity.postId)
        }
      }
    })
    // Posts adapter. Together with updateBookmark, it is where posts.is_bookmarked gets its value,
    // and readBookmarkPosts filters on that column.
    this.__upsertAdapterOfPostsEntity = EntityUpsertAdapter<PostsEntity>(object :
        EntityInsertAdapter<PostsEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `posts` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PostsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp)
        // The display settings keep their Int values, the same as in post_details.
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromFeaturedMedia(entity.featuredMedia)
        statement.bindText(27, _tmp_1)
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        val _tmp_2: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.monetization)
        statement.bindText(30, _tmp_2)
        val _tmp_3: String = this@CommonDao_Impl.__commonTypeConverter.fromCategoriesList(entity.categories)
        statement.bindText(31, _tmp_3)
        val _tmp_4: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp_4.toLong())
        val _tmp_5: Int? = if (entity.publishedImmediate == null) {
          null
        } else {
          if (entity.publishedImmediate) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        val _tmp_6: String = this@CommonDao_Impl.__commonTypeConverter.fromTagsList(entity.tags)
        statement.bindText(35, _tmp_6)
        val _tmp_7: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.attributes)
        statement.bindText(36, _tmp_7)
        val _tmp_8: String = this@CommonDao_Impl.__commonTypeConverter.fromAttributesDataList(entity.attributesData)
        statement.bindText(37, _tmp_8)
        // isBookmarked is an Int? bound as it is: null becomes SQL NULL and any number keeps its
        // value. readBookmarkPosts only picks rows whose value is exactly 1, so a stored 2 would
        // not count as bookmarked there.
        if (entity.isBookmarked == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, entity.isBookmarked.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PostsEntity>() {
      // UPDATE over all 38 posts columns, keyed by WHERE post_id = ? at position 39.
      protected override fun createQuery(): String = "UPDATE `posts` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ?,`is_bookmarked` = ? WHERE `post_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PostsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp)
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromFeaturedMedia(entity.featuredMedia)
        statement.bindText(27, _tmp_1)
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        val _tmp_2: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.monetization)
        statement.bindText(30, _tmp_2)
        val _tmp_3: String = this@CommonDao_Impl.__commonTypeConverter.fromCategoriesList(entity.categories)
        statement.bindText(31, _tmp_3)
        val _tmp_4: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp_4.toLong())
        val _tmp_5: Int? = if (entity.publishedImmediate == null) {
          null
        } else {
          if (entity.publishedImmediate) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        val _tmp_6: String = this@CommonDao_Impl.__commonTypeConverter.fromTagsList(entity.tags)
        statement.bindText(35, _tmp_6)
        val _tmp_7: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.attributes)
        statement.bindText(36, _tmp_7)
        val _tmp_8: String = this@CommonDao_Impl.__commonTypeConverter.fromAttributesDataList(entity.attributesData)
        statement.bindText(37, _tmp_8)
        // is_bookmarked is overwritten by whatever the incoming entity carries. Upserting a post
        // whose isBookmarked is null therefore clears a flag that updateBookmark set earlier.
        if (entity.isBookmarked == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, entity.isBookmarked.toLong())
        }
        // Key at position 39, after the 38 SET values.
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    })
    // Attributes have four columns. The values list is stored as Gson JSON at position 4, keyed by
    // the id column, which the entity calls attributeId.
    this.__upsertAdapterOfAttributesEntity = EntityUpsertAdapter<AttributesEntity>(object :
        EntityInsertAdapter<AttributesEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `attributes` (`id`,`label`,`icon_name`,`values`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AttributesEntity) {
        if (entity.attributeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.attributeId)
        }
        if (entity.label == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.label)
        }
        if (entity.iconName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.iconName)
        }
        // No try/catch surrounds this call. A null values list is stored as the text "null", which
        // readAllAttributes later maps to an empty list: fromJson returns null, the !! check
        // throws, and the catch takes over.
        val _tmp: String = Gson().toJson(entity.values)
        statement.bindText(4, _tmp)
      }
    }, object : EntityDeleteOrUpdateAdapter<AttributesEntity>() {
      // UPDATE over the four columns, with WHERE id = ? bound at position 5.
      protected override fun createQuery(): String = "UPDATE `attributes` SET `id` = ?,`label` = ?,`icon_name` = ?,`values` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttributesEntity) {
        if (entity.attributeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.attributeId)
        }
        if (entity.label == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.label)
        }
        if (entity.iconName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.iconName)
        }
        val _tmp: String = Gson().toJson(entity.values)
        statement.bindText(4, _tmp)
        if (entity.attributeId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.attributeId)
        }
      }
    })
    // Bookmarks use the same 38 columns, in the same order, as posts. This is a separate table
    // from the posts.is_bookmarked flag, so the two can disagree unless callers update both.
    this.__upsertAdapterOfBookmarkEntity = EntityUpsertAdapter<BookmarkEntity>(object :
        EntityInsertAdapter<BookmarkEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `bookmarks` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp)
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromFeaturedMedia(entity.featuredMedia)
        statement.bindText(27, _tmp_1)
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        val _tmp_2: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.monetization)
        statement.bindText(30, _tmp_2)
        val _tmp_3: String = this@CommonDao_Impl.__commonTypeConverter.fromCategoriesList(entity.categories)
        statement.bindText(31, _tmp_3)
        val _tmp_4: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp_4.toLong())
        val _tmp_5: Int? = if (entity.publishedImmediate == null) {
          null
        } else {
          if (entity.publishedImmediate) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        val _tmp_6: String = this@CommonDao_Impl.__commonTypeConverter.fromTagsList(entity.tags)
        statement.bindText(35, _tmp_6)
        val _tmp_7: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.attributes)
        statement.bindText(36, _tmp_7)
        val _tmp_8: String = this@CommonDao_Impl.__commonTypeConverter.fromAttributesDataList(entity.attributesData)
        statement.bindText(37, _tmp_8)
        // The bookmarks row also carries an is_bookmarked column. Nothing in this class filters
        // the bookmarks table on it; readAllBookmarks returns every row.
        if (entity.isBookmarked == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, entity.isBookmarked.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
      // UPDATE on bookmarks keyed by WHERE post_id = ?, bound at position 39.
      protected override fun createQuery(): String = "UPDATE `bookmarks` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ?,`is_bookmarked` = ? WHERE `post_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId.toLong())
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        val _tmp: String = this@CommonDao_Impl.__commonTypeConverter.fromContentList(entity.content)
        statement.bindText(18, _tmp)
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        val _tmp_1: String = this@CommonDao_Impl.__commonTypeConverter.fromFeaturedMedia(entity.featuredMedia)
        statement.bindText(27, _tmp_1)
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        val _tmp_2: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.monetization)
        statement.bindText(30, _tmp_2)
        val _tmp_3: String = this@CommonDao_Impl.__commonTypeConverter.fromCategoriesList(entity.categories)
        statement.bindText(31, _tmp_3)
        val _tmp_4: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp_4.toLong())
        val _tmp_5: Int? = if (entity.publishedImmediate == null) {
          null
        } else {
          if (entity.publishedImmediate) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        val _tmp_6: String = this@CommonDao_Impl.__commonTypeConverter.fromTagsList(entity.tags)
        statement.bindText(35, _tmp_6)
        val _tmp_7: String = this@CommonDao_Impl.__commonTypeConverter.fromStringList(entity.attributes)
        statement.bindText(36, _tmp_7)
        val _tmp_8: String = this@CommonDao_Impl.__commonTypeConverter.fromAttributesDataList(entity.attributesData)
        statement.bindText(37, _tmp_8)
        if (entity.isBookmarked == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, entity.isBookmarked.toLong())
        }
        // A null postId binds NULL as the key, so the update matches no bookmark row.
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    })
  }

  /**
   * Maps the current row of an arbitrary SELECT to a PostsEntity. It uses getColumnIndex, which
   * returns -1 for a column the query did not select, so a raw filter query may return only some
   * columns. Missing text and JSON fields become null, missing Ints become 0, a missing
   * authorUserId becomes 0L and a missing is_featured becomes false. The helper only reads the row
   * the caller has already stepped to; it never steps or closes the statement.
   */
  private fun __entityStatementConverter_appDortevanAndroidEntityPostsEntity(statement: SQLiteStatement): PostsEntity {
    // The index lookups run again for every row, because getPostsByFilters calls this helper once
    // per row. They depend only on the statement's column names, not on the row.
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
    // A -1 index and a SQL NULL both give null, so the entity cannot tell a column that was not
    // selected from one that held NULL.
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
    // Int columns skip the isNull check. SQLite returns 0 from getLong for NULL, so a NULL level
    // and a missing level both read as 0.
    if (_columnIndexOfLevel == -1) {
      _tmpLevel = 0
    } else {
      // getLong followed by toInt keeps only the low 32 bits. A stored 4294967297 would read back
      // as 1.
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
    // authorUserId defaults to 0L when absent and is otherwise read as a full Long, without the
    // narrowing the Int fields get.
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
    // When content is not in the result set, the converter is not called and the field is null.
    // When the column is present but NULL, the converter receives null and decides the result
    // itself, which may differ from null.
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
      // Same two-stage rule as content: an absent column gives null directly, while a present
      // column's text, or null, goes through getFeaturedMediaFromString.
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
      // monetization and, further down, attributes share toListFromString, the decoder for text
      // written by fromStringList.
      _tmpMonetization = __commonTypeConverter.toListFromString(_tmp_2)
    }
    val _tmpCategories: List<Categories>?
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
    // A missing is_featured column reads as 0 and so as false. Any non-zero stored value, such as
    // 2, reads as true.
    if (_columnIndexOfIsFeatured == -1) {
      _tmp_4 = 0
    } else {
      _tmp_4 = statement.getLong(_columnIndexOfIsFeatured).toInt()
    }
    _tmpIsFeatured = _tmp_4 != 0
    // published_immediate keeps three states here: a missing or NULL column gives null, 0 gives
    // false, and any other number gives true. The local is named _tmpIsPublished, but it fills the
    // publishedImmediate position of the constructor.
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
    val _tmpTags: List<Tags>?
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
      _tmpAttributes = __commonTypeConverter.toListFromString(_tmp_7)
    }
    val _tmpAttributesData: List<AttributesData>?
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
    // is_bookmarked stays an Int? with no mapping to Boolean. Absent or NULL gives null, and any
    // stored number is passed through unchanged.
    val _tmpIsBookmarked: Int?
    if (_columnIndexOfIsBookmarked == -1 || statement.isNull(_columnIndexOfIsBookmarked)) {
      _tmpIsBookmarked = null
    } else {
      _tmpIsBookmarked = statement.getLong(_columnIndexOfIsBookmarked).toInt()
    }
    // The arguments are positional, so their order must match the PostsEntity constructor's
    // parameter order exactly. Swapping two fields of the same type, such as title and status,
    // would still compile and would put values into the wrong fields.
    _result =
        PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpIsPublished,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
    return _result
  }

  /**
   * Reads every attributes row with no WHERE or ORDER BY, so the list comes back in whatever order
   * SQLite returns. getColumnIndexOrThrow fails fast if the table lacks any of the four columns.
   * An empty table yields an empty list.
   */
  private fun readAllAttributes(connection: SQLiteConnection): List<AttributesEntity> {
    val _sql: String = "SELECT * FROM attributes"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "icon_name")
      val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
      val _result: MutableList<AttributesEntity> = mutableListOf()
      // step() returns false after the last row, which ends the loop. For zero rows the body never
      // runs and the empty list is returned.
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
        val _tmpValues: List<Values>?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues)
        }
        // Unparseable or empty JSON falls back to an empty list
        _tmpValues = try {
          // Gson returns null for a null or empty input string, and !! turns that null into an
          // exception. A NULL values column, or the stored text "null", therefore lands in the
          // catch and becomes an empty list rather than null.
          Gson().fromJson<List<Values>>(_tmp,
              ValuesListToken().type)!!
        } catch (_: Exception) {
          mutableListOf<Values>()
        }
        // Positional arguments, in the order id, label, icon name, values, matching
        // AttributesEntity's constructor.
        _item = AttributesEntity(_tmpId,_tmpLabel,_tmpIconName,_tmpValues)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed even when a column lookup throws, so a schema mismatch does not
      // leave the prepared statement open.
      _stmt.close()
    }
  }

    // Private helpers that read whole tables (bookmarks, categories and pages) from a SQLite
    // connection and map each row to its entity, using the shared type converter for the JSON
    // and list columns.
    private fun readAllBookmarks(_connection: SQLiteConnection):
            List<app.dortevan.android.entity.BookmarkEntity> {
        // Unlike the raw-query converter, every column is required here: getColumnIndexOrThrow
        // throws if bookmarks lacks one. A schema change must keep these 38 names.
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
            // Rows are appended in the order SQLite returns them. There is no ORDER BY, so callers
            // should not rely on insertion order.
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
                // Non-null Int fields are read without an isNull check. A NULL level in bookmarks
                // would come back as 0.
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
                // The converter always receives the raw text, including null, and its result goes
                // straight into the entity. A NULL content column therefore yields whatever
                // getListOfContentFromString returns for null.
                val _tmpContent: List<Content>? = __commonTypeConverter.getListOfContentFromString(_tmp)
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
                // Featured media always goes through the converter here, because the column is
                // guaranteed to exist, unlike the absent-column branch in the raw-query mapper.
                val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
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
                val _tmpMonetization: List<String>? = __commonTypeConverter.toListFromString(_tmp_2)
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfCategories)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfCategories)
                }
                val _tmpCategories: List<Categories>? = __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
                val _tmpIsFeatured: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
                // Any non-zero is_featured value reads as true, matching the 1/0 written by the
                // bookmarks adapter.
                _tmpIsFeatured = _tmp_4 != 0
                val _tmpPublishedImmediate: Boolean?
                val _tmp_5: Int?
                if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
                }
                // let runs only on a non-null Int, so NULL stays null while 0 and 1 become false
                // and true.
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
                val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
                }
                val _tmpAttributes: List<String>? = __commonTypeConverter.toListFromString(_tmp_7)
                val _tmp_8: String?
                if (_stmt.isNull(_columnIndexOfAttributesData)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
                }
                val _tmpAttributesData =
                        __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
                // is_bookmarked is kept as the raw Int?, the same as in the posts readers.
                val _tmpIsBookmarked: Int?
                if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
                    _tmpIsBookmarked = null
                } else {
                    _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                }
                // Named arguments are used here, so the order of this call does not have to follow
                // the constructor, unlike the positional PostsEntity calls elsewhere. The name
                // showRelatedPost takes the value of the show_related_posts column.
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
                    showRelatedPost = _tmpShowRelatedPosts,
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

    /**
     * Reads all categories. Its two JSON columns are decoded inline with Gson and type tokens
     * rather than through the shared converter. A failure in either one yields null for that field
     * only, and the rest of the row is still returned.
     */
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
                // count and the three id columns are narrowed with toInt, and NULL reads as 0.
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
                // ContentToken supplies the runtime Type for Gson, and the result is cast to
                // Content?. A NULL column gives null input, which Gson returns as null. Malformed
                // JSON throws, and the catch also yields null.
                val _tmpContent: Content? = try {
                    val _type: java.lang.reflect.Type =
                            ContentToken().type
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
                // A category saved with a null image was stored as the text "null", which Gson
                // parses back to null. A failed write stored an empty string, which also parses to
                // null. Either way, image is null for that row.
                val _tmpImage: Image? = try {
                    val _type_1: java.lang.reflect.Type =
                            ImageToken().type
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
                // Named arguments map each local to its CategoryEntity field, so the call order is
                // free.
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

    /**
     * Reads every pages row. author_data is decoded by the converter's getAuthorDataFromString,
     * while the pages adapter encodes it with a plain Gson().toJson, so the two must agree on the
     * JSON shape.
     */
    private fun readAllPages(_connection: SQLiteConnection):
            List<app.dortevan.android.entity.PagesEntity> {
        // All 19 pages columns must be present, or getColumnIndexOrThrow throws before any row is
        // read. The lowercase "from" makes no difference to SQL.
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
                // The stored text "null", produced for a null authorData, and SQL NULL are both
                // passed to the converter, which decides what AuthorData? each becomes.
                val _tmpAuthorData: AuthorData? = __commonTypeConverter.getAuthorDataFromString(_tmp)
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfContent)
                }
                val _tmpContent: List<Content>? = __commonTypeConverter.getListOfContentFromString(_tmp_1)
                val _tmpIsFeatured: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
                // The 1 or 0 written from isFeatured becomes true or false again; any non-zero
                // value counts as true.
                _tmpIsFeatured = _tmp_2 != 0
                // The named argument page_id uses the entity's own spelling, which differs from
                // the camelCase used for its other fields.
                _item = app.dortevan.android.entity.PagesEntity(page_id = _tmpPageId,
                    title = _tmpTitle,
                    status = _tmpStatus,
                    parent_id = _tmpParentId,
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

  // Room implementation of CommonDao: reads tags and bookmarked posts from a SQLite connection,
  // converting stored columns into entity objects.
    private fun readAllTags(_connection: SQLiteConnection): List<TagsEntity> {
        // Reads every tags row with no filter and no ordering. All twelve columns are required,
        // and each row becomes a TagsEntity through its positional constructor.
        val _sql: String = "SELECT * FROM tags"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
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
                // Positional order: tag id, count, app id, user id, client id, description, name,
                // slug, taxonomy, deleted at, updated at, created at. It must stay aligned with
                // TagsEntity's parameters.
                _item = TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns tags whose name or slug contains search as a substring, with no limit. SQLite's LIKE
     * ignores ASCII case, so "News" matches the slug "latest-news". The text is not escaped, so a
     * % or _ inside search acts as a wildcard.
     */
    private fun readAllTagsSearch(
        search: String?,
        _connection: SQLiteConnection,
    ): List<TagsEntity> {
        // If search is null, '%' || NULL || '%' is NULL and LIKE NULL is never true, so no rows
        // match. An empty string gives '%%', which matches every row whose name or slug is
        // non-null.
        val _sql: String = "SELECT * FROM tags WHERE name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (search == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, search)
            }
            // The same search value fills the second placeholder, the one used for slug. Both must
            // be bound, or SQLite treats the unbound one as NULL and the slug test never matches.
            _argIndex = 2
            if (search == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, search)
            }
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
                _item = TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns posts rows whose is_bookmarked equals exactly 1; rows with NULL, 0 or any other
     * number are left out. It reads the posts table, not bookmarks, so it reflects the flag
     * written by updateBookmark and by the posts upsert.
     */
    private fun readBookmarkPosts(_connection: SQLiteConnection): List<PostsEntity> {
        val _sql: String = "SELECT * FROM posts WHERE is_bookmarked = 1"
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
            val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt,
                    "show_publish_date")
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
            val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt,
                    "attributes_data")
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
                // The JSON and list columns below all follow the same pattern: read the text, or
                // null for NULL, then pass it to the matching converter method.
                val _tmpContent: List<Content>? = __commonTypeConverter.getListOfContentFromString(_tmp)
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
                val _tmpFeaturedMedia: FeaturedMedia? =
                        __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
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
                val _tmpMonetization = __commonTypeConverter.toListFromString(_tmp_2)
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfCategories)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfCategories)
                }
                val _tmpCategories =
                        __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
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
                // let maps published_immediate to null, false or true, keeping the three states
                // written by the adapters.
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
                val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
                }
                val _tmpAttributes = __commonTypeConverter.toListFromString(_tmp_7)
                val _tmp_8: String?
                if (_stmt.isNull(_columnIndexOfAttributesData)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
                }
                val _tmpAttributesData =
                        __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
                val _tmpIsBookmarked: Int?
                if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
                    _tmpIsBookmarked = null
                } else {
                    _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                }
                // The positional constructor call spans several lines, and its argument order must
                // still match PostsEntity exactly.
                _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription
                ,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings
                ,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia
                ,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes
                ,_tmpAttributesData,_tmpIsBookmarked)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

  // Runs the bookmarked-posts query with the given arguments and maps every row to a PostsEntity.
  private fun readBookmarkedPosts(
    _sql: String,
    _argsList: ArrayList<String>,
    _connection: SQLiteConnection,
  ): List<PostsEntity> {
    // The SQL arrives already built with one placeholder per id, so _argsList must have exactly as
    // many entries as there are placeholders. Ids that match no post are simply absent from the
    // result, and rows come back in SQLite's order rather than the order of the ids.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Each id fills the next placeholder. For ids [a, b, c], they go to positions 1, 2 and 3,
      // and the index ends at 4.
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
      // Rows are collected into an ArrayList. The count can be smaller than the number of ids,
      // because missing or repeated ids do not add rows.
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
        // Names differ from the other readers (…Raw instead of _tmp_n), but the
        // column-to-converter pairing is the same.
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmpContentRaw)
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
        // The local _tmpShowRelatedPost holds the show_related_posts column. It is passed in the
        // same constructor position as in the other posts readers.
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
        _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmpFeaturedMediaRaw)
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
        val _tmpMonetization = __commonTypeConverter.toListFromString(_tmpMonetizationRaw)
        val _tmpCategoriesRaw: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmpCategoriesRaw = null
        } else {
          _tmpCategoriesRaw = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmpCategoriesRaw)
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
        // NULL stays null, 0 becomes false and anything else becomes true.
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
        val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmpTagsRaw)
        val _tmpAttributesRaw: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmpAttributesRaw = null
        } else {
          _tmpAttributesRaw = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.toListFromString(_tmpAttributesRaw)
        val _tmpAttributesDataRaw: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmpAttributesDataRaw = null
        } else {
          _tmpAttributesDataRaw = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmpAttributesDataRaw)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // The positional PostsEntity call has the same order as in the other posts readers.
        _item_1 =
            PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPost,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  // Private helpers that run SELECT queries on the posts table and map each row to a PostsEntity,
  // converting the stored list and media columns with the type converter.
  private fun queryFeaturedPosts(
    limit: Int,
    offset: Int,
    connection: SQLiteConnection,
  ): List<PostsEntity> {
    // Orders featured rows (is_featured = 1) ahead of all others, then pages the result with LIMIT
    // and OFFSET. The CASE maps featured rows to 0 and the rest to 1, so with posts A(0), B(1),
    // C(0) the result starts with B. No tie-breaker column is given, so within each group SQLite
    // picks the order.
    val _stmtSql: String = "SELECT * FROM posts ORDER BY CASE WHEN is_featured=1 THEN 0 ELSE 1 END LIMIT ? OFFSET ?"
    val _stmt: SQLiteStatement = connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      // limit and offset are bound as integers. A limit of 10 with an offset of 20 returns rows 21
      // to 30 of the ordered result. In SQLite a negative LIMIT means no upper bound.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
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
        // From here on the row mapping matches the other posts readers; only the SQL and the bound
        // limit and offset differ.
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmp)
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
        val _tmpFeaturedMedia: FeaturedMedia?
        _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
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
        val _tmpMonetization = __commonTypeConverter.toListFromString(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        val _tmpIsFeatured: Boolean
        // Only the value 1 counts as featured for the ORDER BY, but any non-zero value maps to
        // true here. A stored 2 would therefore be sorted with the non-featured rows and still
        // read back with isFeatured true.
        _tmpIsFeatured = _tmp_4 != 0
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        // The explicit if gives the same three-state result as the let form used elsewhere.
        val _tmpPublishedImmediate: Boolean?
        if (_tmp_5 == null) {
          _tmpPublishedImmediate = null
        } else {
          _tmpPublishedImmediate = _tmp_5 != 0
        }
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
        val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.toListFromString(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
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

  /**
   * Pages through posts newest first by created_at. The column is text, so ordering is by string
   * comparison: "9" sorts after "10". It matches time order only when every value has the same
   * fixed-width format. NULL created_at values sort last in DESC.
   */
  private fun queryLatestPosts(
    limit: Int,
    offset: Int,
    connection: SQLiteConnection,
  ): List<PostsEntity> {
    val _stmtSql: String = "SELECT * FROM posts ORDER BY created_at DESC LIMIT ? OFFSET ?"
    val _stmt: SQLiteStatement = connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      // Limit goes to placeholder 1 and offset to placeholder 2, in the order they appear in the
      // SQL.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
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
        // The row mapping is the same as in queryFeaturedPosts, so a change to the posts columns
        // must be made in every one of these readers.
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmp)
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
        val _tmpFeaturedMedia: FeaturedMedia?
        _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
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
        val _tmpMonetization = __commonTypeConverter.toListFromString(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        val _tmpIsFeatured: Boolean
        _tmpIsFeatured = _tmp_4 != 0
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        val _tmpPublishedImmediate: Boolean?
        if (_tmp_5 == null) {
          _tmpPublishedImmediate = null
        } else {
          // true only for a non-zero stored value; NULL stays null.
          _tmpPublishedImmediate = _tmp_5 != 0
        }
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
        val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.toListFromString(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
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

  /**
   * Same mapping as queryLatestPosts, but ascending by created_at, so rows with NULL created_at
   * come first because SQLite sorts NULL before any text. use closes the statement when the block
   * ends or throws.
   */
  private fun runGetOldestPosts(limit: Int, offset: Int, _connection: SQLiteConnection): List<PostsEntity> {
    val _sql: String = "SELECT * FROM posts ORDER BY created_at ASC LIMIT ? OFFSET ?"
    // The lambda's last expression, _result, becomes the value that use returns and therefore the
    // function's result.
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
        // The …Text locals are only naming; each still hands raw text, or null, to the matching
        // converter method.
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmpContentText)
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
        val _tmpFeaturedMedia: FeaturedMedia?
        _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmpFeaturedMediaText)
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
        val _tmpMonetization = __commonTypeConverter.toListFromString(_tmpMonetizationText)
        val _tmpCategoriesText: String?
        if (_stmt.isNull(_cursorIndexOfCategories)) {
          _tmpCategoriesText = null
        } else {
          _tmpCategoriesText = _stmt.getText(_cursorIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmpCategoriesText)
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
        // let keeps the three-state mapping: NULL gives null, 0 gives false, and other values give
        // true.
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
        val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmpTagsText)
        val _tmpAttributesText: String?
        if (_stmt.isNull(_cursorIndexOfAttributes)) {
          _tmpAttributesText = null
        } else {
          _tmpAttributesText = _stmt.getText(_cursorIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.toListFromString(_tmpAttributesText)
        val _tmpAttributesDataText: String?
        if (_stmt.isNull(_cursorIndexOfAttributesData)) {
          _tmpAttributesDataText = null
        } else {
          _tmpAttributesDataText = _stmt.getText(_cursorIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmpAttributesDataText)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_cursorIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_cursorIndexOfIsBookmarked).toInt()
        }
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      // Returned from the use block, after which the statement is already closed.
      _result
    }
  }

  /**
   * Selects the page_details rows with the given page_id and returns them as a list; zero rows
   * gives an empty list. The update half of this table's adapter is keyed on page_id. A null
   * pageId binds NULL, and page_id = NULL matches nothing.
   */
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
      // page_details has no author_data column. Instead it reads author_name and
      // author_profile_image as plain text further down.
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
        // content goes through the same converter method as the pages and posts readers.
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmpContentText)
        val _tmpIsFeatured: Boolean
        val _tmpIsFeaturedInt: Int
        _tmpIsFeaturedInt = _stmt.getLong(_cursorIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmpIsFeaturedInt != 0
        // Twenty positional arguments in the order of the page_details columns, matching the
        // PageDetailsEntity constructor.
        _item = PageDetailsEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Same lookup as runGetPageDetails, but against the pages table. Author data comes back as one
   * AuthorData object decoded from JSON rather than as two text fields.
   */
  private fun runGetPageDetailsFromPagesTable(pageId: String?, _connection:
      SQLiteConnection): List<PagesEntity> {
    val _sql: String = "SELECT * FROM pages WHERE page_id = ?"
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // A null id binds SQL NULL, so the query returns an empty list. The public wrapper passes a
      // non-null String.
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
        // The converter receives the raw author_data text, which may be the "null" string written
        // for a null authorData, or SQL NULL.
        val _tmpAuthorData: AuthorData?
        _tmpAuthorData = __commonTypeConverter.getAuthorDataFromString(_tmpAuthorDataText)
        val _tmpContentText: String?
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContentText = null
        } else {
          _tmpContentText = _stmt.getText(_cursorIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmpContentText)
        val _tmpIsFeatured: Boolean
        val _tmpIsFeaturedInt: Int
        _tmpIsFeaturedInt = _stmt.getLong(_cursorIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmpIsFeaturedInt != 0
        // Positional order matches PagesEntity: author data comes after authorUserId and before
        // content.
        _item = PagesEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorData,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      _result
    }
  }

  // Room-generated DAO implementation. These query helpers read post details and posts rows,
  // mapping each column to its entity field and converting JSON columns with the type converter.
  private fun queryPostDetailsByPostId(postId: String?, _connection: SQLiteConnection): List<PostDetailsEntity> {
    // Lookup by post_id in post_details. That table has no is_bookmarked column, so each
    // PostDetailsEntity is built from 37 values rather than the 38 used for posts.
    val _sql: String = "SELECT * FROM post_details WHERE post_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding happens before the column lookups. Either order works, because the lookups use
      // only the statement's column names.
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
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmp)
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
        // featured_media is decoded through the converter, even when the column is NULL.
        _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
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
        _tmpMonetization = __commonTypeConverter.toListFromString(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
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
        // The if form gives the same three states as let: null, false for 0, and true otherwise.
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
        val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
        val _tmpAttributes: List<String>?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        _tmpAttributes = __commonTypeConverter.toListFromString(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
        // PostDetailsEntity takes 37 positional arguments. There is no is_bookmarked value at the
        // end.
        _item = PostDetailsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up posts rows with the given post_id, including the is_bookmarked value. Any number of
   * matching rows, including none, is returned as a list.
   */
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
      // This column is required here, unlike post_details, where it does not exist.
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
        val _tmpContent = __commonTypeConverter.getListOfContentFromString(_tmp)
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
        _tmpFeaturedMedia = __commonTypeConverter.getFeaturedMediaFromString(_tmp_1)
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
        _tmpMonetization = __commonTypeConverter.toListFromString(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.getListOfCategoriesFromString(_tmp_3)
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
        // NULL gives null, 0 gives false, and any other value gives true.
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
        val _tmpTags = __commonTypeConverter.getListOfTagsFromString(_tmp_6)
        val _tmpAttributes: List<String>?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        _tmpAttributes = __commonTypeConverter.toListFromString(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.getListOfAttributesFromString(_tmp_8)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // The constructor call has the same 38-argument order as every other posts reader in this
        // class.
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs as a write (isReadOnly false) inside a transaction, so a failure on one bookmark rolls
   * back the whole list. The list and the constant 5 go to CommonDaoListTask together with this
   * DAO. The companion's upsertAllBookmarks is the helper that runs the bookmarks adapter on a
   * connection.
   */
  override suspend fun insertAllBookmarks(bookmark: List<BookmarkEntity>) {
    performSuspending(__db, false, true, CommonDaoListTask(this, bookmark, 5))
  }

  /**
   * Write transaction over the category list, passed to CommonDaoListTask with the constant 2. The
   * companion's upsertCategories applies the categories adapter to a list on a connection.
   */
  override suspend fun insertCategories(category: List<CategoryEntity>) {
    performSuspending(__db, false, true, CommonDaoListTask(this, category, 2))
  }

  /**
   * Write transaction over the tag list, passed with the constant 0. upsertTags in the companion
   * runs the tags adapter on a connection.
   */
  override suspend fun insertTags(tagList: List<TagsEntity>) {
    performSuspending(__db, false, true, CommonDaoListTask(this, tagList, 0))
  }

  /**
   * Write transaction over the attribute list, passed with the constant 3. upsertAttributes in the
   * companion runs the attributes adapter.
   */
  override suspend fun insertAttributes(attributes: List<AttributesEntity>) {
    performSuspending(__db, false, true, CommonDaoListTask(this, attributes, 3))
  }

  /**
   * Write transaction over the posts list, passed with the constant 4. Upserting replaces every
   * column of an existing post, is_bookmarked included.
   */
  override suspend fun insertPosts(posts: List<PostsEntity>) {
    performSuspending(__db, false, true, CommonDaoListTask(this, posts, 4))
  }

  /**
   * Takes a single entity, so the lambda calls the companion's upsertPostDetails directly with
   * this DAO instead of building a task. The row is inserted or, on a uniqueness conflict,
   * updated, inside a write transaction.
   */
  override suspend fun insertPostDetails(postDetails: PostDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    upsertPostDetails(this, postDetails, _connection)
  }

  /**
   * Write transaction over the pages list, passed with the constant 1. upsertPages in the
   * companion runs the pages adapter on a connection.
   */
  override suspend fun insertPages(page: List<PagesEntity>) {
    performSuspending(__db, false, true, CommonDaoListTask(this, page, 1))
  }

  /**
   * Single-entity upsert into page_details, run directly in the lambda inside a write transaction.
   */
  override suspend fun insertPageDetails(pageDetails: PageDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    upsertPageDetails(this, pageDetails, _connection)
  }

  /**
   * Runs a caller-built query through performBlocking, as a read without a transaction, and
   * returns only when the rows are collected. copyFrom captures the SQL and its bound arguments.
   * Rows go through the tolerant mapper, so the query may select any subset of posts columns, and
   * omitted columns get default values.
   */
  public override fun getPostsByFilters(query: SupportSQLiteQuery): List<PostsEntity> {
    // The copy is taken before the lambda runs, so the bindings used are the ones the query held
    // at call time.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Replays the captured arguments onto the freshly prepared statement. This must happen
        // before the first step(), or the placeholders would still be unbound.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<PostsEntity> = mutableListOf()
        while (_stmt.step()) {
          // One mapper call per row. The mapper reads the current row and leaves stepping and
          // closing to this loop and the finally block.
          _result.add(__entityStatementConverter_appDortevanAndroidEntityPostsEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * count(*) yields one row, so the step() branch runs for any existing posts table. An empty
   * table gives 0, and the Long is narrowed with toInt.
   */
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

  /**
   * Hands search, limit, offset and the constant 3 to CommonDaoIntTask and casts the result to
   * List<TagsEntity>. The cast is unchecked, so a result of another element type would fail only
   * when an element is used. The companion's queryTags is the paged name/slug search on a
   * connection.
   */
  public override suspend fun getTags(
    limit: Int,
    offset: Int,
    search: String,
  ): List<TagsEntity> =
      performSuspending(__db, true, false, CommonDaoIntTask(search, limit, offset, 3)) as List<TagsEntity>

  /**
   * Deletes every pages row inside a write transaction. page_details is a separate table and is
   * left untouched.
   */
  public override suspend fun deleteAllPages(): Unit = performSuspending(__db, false, true) { _connection ->
    runDeleteAllPages(_connection)
  }

  /**
   * Read without a transaction, through CommonDaoTask with the constant 1. The companion's
   * queryAllAttributes calls readAllAttributes, where a NULL values column becomes an empty list.
   */
  public override suspend fun getAllAttributes(): List<AttributesEntity> =
      performSuspending(__db, true, false, CommonDaoTask(this, 1)) as List<AttributesEntity>

  /**
   * Read through CommonDaoTask with the constant 0. queryAllBookmarks in the companion returns
   * every bookmarks row via readAllBookmarks.
   */
  public override suspend fun getAllBookmarks(): List<BookmarkEntity> =
      performSuspending(__db, true, false, CommonDaoTask(this, 0)) as List<BookmarkEntity>

  /**
   * Read through CommonDaoTask with the constant 4. queryAllCategories in the companion reaches
   * readAllCategories, whose JSON failures become null fields.
   */
  public override suspend fun getAllCategories(): List<CategoryEntity> =
      performSuspending(__db, true, false, CommonDaoTask(this, 4)) as List<CategoryEntity>

  /**
   * Read through CommonDaoTask with the constant 2. queryAllPages in the companion reaches
   * readAllPages.
   */
  public override suspend fun getAllPages(): List<PagesEntity> =
      performSuspending(__db, true, false, CommonDaoTask(this, 2)) as List<PagesEntity>

  /**
   * A direct lambda rather than a task. It returns every tag in SQLite's order.
   */
  public override suspend fun getAllTags(): List<TagsEntity> = performSuspending(__db, true, false) { _connection ->
    readAllTags(_connection)
  }

  /**
   * search is a non-null String here, so the NULL binding branch in readAllTagsSearch is not taken
   * from this entry point. An empty search matches every tag whose name or slug is non-null.
   */
  public override suspend fun getAllTagsSearch(search: String): List<TagsEntity> = performSuspending(__db, true, false) {
      _connection ->
    readAllTagsSearch(search, _connection)
  }

  /**
   * Read through CommonDaoTask with the constant 3. The companion's queryBookmarkPosts reaches
   * readBookmarkPosts, which keeps only posts with is_bookmarked = 1.
   */
  public override suspend fun getBookmarkPosts(): List<PostsEntity> =
      performSuspending(__db, true, false, CommonDaoTask(this, 3)) as List<PostsEntity>

  /**
   * For ids [x, y] the SQL becomes SELECT * FROM posts WHERE post_id IN (?,?). It is built before
   * performSuspending, so the placeholder count is fixed to the list size at call time. An empty
   * list gives IN (), which SQLite accepts and which matches no row.
   */
  public override suspend fun getBookmarkedPosts(ids: ArrayList<String>): List<PostsEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM posts WHERE post_id IN (")
    // appendPlaceholders writes ids.size question marks separated by commas. SQLite caps the
    // number of placeholders per statement, so a very long id list makes prepare fail.
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The same list that sized the placeholders supplies the bound values, keeping the count and
    // the values in step.
    return performSuspending(__db, true, false) { _connection ->
      readBookmarkedPosts(_sql, ids, _connection)
    }
  }

  /**
   * Hands this DAO, limit, offset and the constant 0 to CommonDaoIntTask. The companion's
   * queryFeaturedPosts lists featured rows first.
   */
  public override suspend fun getFeaturedPosts(limit: Int, offset: Int): List<PostsEntity> =
      performSuspending(__db, true, false, CommonDaoIntTask(this, limit, offset, 0)) as List<PostsEntity>

  /**
   * Same task class with the constant 1. The companion's queryLatestPosts orders by created_at
   * descending.
   */
  public override suspend fun getLatestPosts(limit: Int, offset: Int): List<PostsEntity> =
      performSuspending(__db, true, false, CommonDaoIntTask(this, limit, offset, 1)) as List<PostsEntity>

  /**
   * Same task class with the constant 2. The companion's queryOldestPosts orders by created_at
   * ascending.
   */
  public override suspend fun getOldestPosts(limit: Int, offset: Int): List<PostsEntity> =
      performSuspending(__db, true, false, CommonDaoIntTask(this, limit, offset, 2)) as List<PostsEntity>

  /**
   * CommonDaoStringTask with the id and the constant 0. The companion's queryPageDetails returns
   * the matching page_details rows.
   */
  public override suspend fun getPageDetails(id: String): List<PageDetailsEntity> =
      performSuspending(__db, true, false, CommonDaoStringTask(this, id, 0)) as List<PageDetailsEntity>

  /**
   * Same task class with the constant 1. The companion's queryPageDetailsFromPagesTable reads the
   * pages table instead.
   */
  public override suspend fun getPageDetailsFromPagesTable(id: String): List<PagesEntity> =
      performSuspending(__db, true, false, CommonDaoStringTask(this, id, 1)) as List<PagesEntity>

  /**
   * Same task class with the constant 2. The companion's queryPostDetails returns post_details
   * rows for the id.
   */
  public override suspend fun getPostDetails(id: String): List<PostDetailsEntity> =
      performSuspending(__db, true, false, CommonDaoStringTask(this, id, 2)) as List<PostDetailsEntity>

  /**
   * Same task class with the constant 3. The companion's queryPostDetailsFromPostsTable returns
   * posts rows, including is_bookmarked.
   */
  public override suspend fun getPostDetailsFromPostsTable(id: String): List<PostsEntity> =
      performSuspending(__db, true, false, CommonDaoStringTask(this, id, 3)) as List<PostsEntity>

  /**
   * Deletes the bookmarks rows whose post_id is in ids. The posts table's is_bookmarked flag is
   * not touched; updateBookmark is the method that changes it.
   */
  public override suspend fun removeBookmark(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM bookmarks WHERE post_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The built SQL and the ids go to CommonDaoStringListTask with the constant 1, inside a write
    // transaction. The companion's runRemoveBookmark binds such a list and steps once.
    performSuspending(__db, false, true, CommonDaoStringListTask(1, _sql, ids))
  }

  /**
   * Sets is_bookmarked to the given number on every posts row whose post_id is in ids. For ids [a,
   * b] and isBookmarked 1, the values bound are 1, a, b, in that order. Ids with no row change
   * nothing. Only the value 1 makes a post appear in getBookmarkPosts.
   */
  public override suspend fun updateBookmark(ids: ArrayList<String>, isBookmarked: Int) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE posts SET is_bookmarked = ? WHERE post_id IN (")
    // The flag placeholder comes before the IN list, which is why the binding helper starts the
    // ids at index 2.
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      updateBookmark(isBookmarked, _sql, ids, _connection)
    }
  }

  /**
   * Builds a DELETE on bookmarks for the given post ids, so the matching bookmark rows are
   * removed. The SQL goes to CommonDaoStringListTask with the constant 0 inside a write
   * transaction.
   */
  public override suspend fun updateBookmarkInBookmarksTable(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM bookmarks WHERE post_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true, CommonDaoStringListTask(0, _sql, ids))
  }

  /**
   * Static helpers. The run… functions execute one statement on a connection they are given. The
   * upsert… and query… functions take the DAO as a parameter so they can reach its private
   * adapters and readers. None of them opens a transaction; the caller's performSuspending decides
   * that.
   */
  public companion object {
    /**
     * Deletes all pages rows in one statement. A DELETE produces no rows, so step() returns false,
     * and that value is not needed.
     */
    private fun runDeleteAllPages(connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM pages"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
        return Unit
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns an empty list: the DAO creates its CommonTypeConverter itself in a field, so it asks
     * the database for no converter instances.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    /**
     * Binds ids to placeholders 1 through n of the already-built SQL and steps once. The number of
     * ids must equal the number of placeholders appendPlaceholders wrote: unbound placeholders
     * stay NULL, and binding past the last one is an error.
     */
    @JvmStatic
    public fun runRemoveBookmark(sql: String, ids: ArrayList<String>, _connection: SQLiteConnection): Any {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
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
        // A single step runs the DELETE for all listed ids at once. Rows removed are not counted
        // or reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Returns Unit typed as Any, so callers that expect a value from the work can take this
      // result.
      return Unit
    }

    /**
     * Private because only the DAO's own updateBookmark lambda calls it. The SQL it receives
     * already has one flag placeholder followed by one placeholder per id.
     */
    private fun updateBookmark(
      isBookmarked: Int,
      sql: String,
      ids: ArrayList<String>,
      _connection: SQLiteConnection,
    ): Unit {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // The flag fills the first placeholder; the post ids follow it.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, isBookmarked.toLong())
        _argIndex = 2
        // For ids [a, b], this loop binds a to 2 and b to 3, matching UPDATE … SET is_bookmarked =
        // ? WHERE post_id IN (?,?).
        for (_item: String? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex = _argIndex + 1
        }
        // One step applies the new flag to every listed post in the same statement.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same binding and single step as runRemoveBookmark. Ids go to placeholders 1 through n of the
     * SQL it is given, and Unit is returned as Any.
     */
    @JvmStatic
    public fun runUpdateBookmarkInBookmarksTable(sql: String, ids: ArrayList<String>, _connection: SQLiteConnection): Any {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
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
      return Unit
    }

    /**
     * Runs the bookmarks adapter over the whole list on the given connection. Each element is
     * inserted or, on a uniqueness conflict, updated, in list order. For two entries with the same
     * post_id, the later one wins.
     */
    @JvmStatic
    public fun upsertAllBookmarks(dao: CommonDao_Impl, bookmark: List<BookmarkEntity>, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfBookmarkEntity.upsert(_connection, bookmark)

    /**
     * Applies the categories adapter to the list. A Gson exception while binding content ends the
     * call at that element.
     */
    @JvmStatic
    public fun upsertCategories(dao: CommonDao_Impl, category: List<CategoryEntity>, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfCategoryEntity.upsert(_connection, category)

    /**
     * Applies the tags adapter. Tags are keyed by tag_id, so repeating a tag_id updates the same
     * row.
     */
    @JvmStatic
    public fun upsertTags(dao: CommonDao_Impl, tagList: List<TagsEntity>, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfTagsEntity.upsert(_connection, tagList)

    /**
     * Applies the attributes adapter. The values list of each element becomes Gson JSON text.
     */
    @JvmStatic
    public fun upsertAttributes(dao: CommonDao_Impl, attributes: List<AttributesEntity>, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfAttributesEntity.upsert(_connection, attributes)

    /**
     * Applies the posts adapter. An existing post gets every column replaced, is_bookmarked
     * included.
     */
    @JvmStatic
    public fun upsertPosts(dao: CommonDao_Impl, posts: List<PostsEntity>, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfPostsEntity.upsert(_connection, posts)

    /**
     * Upserts one PostDetailsEntity rather than a list, keyed by post_id.
     */
    @JvmStatic
    public fun upsertPostDetails(dao: CommonDao_Impl, postDetails: PostDetailsEntity, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfPostDetailsEntity.upsert(_connection, postDetails)

    /**
     * Applies the pages adapter. A null authorData is stored as the text "null".
     */
    @JvmStatic
    public fun upsertPages(dao: CommonDao_Impl, page: List<PagesEntity>, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfPagesEntity.upsert(_connection, page)

    /**
     * Upserts one PageDetailsEntity, keyed by page_id.
     */
    @JvmStatic
    public fun upsertPageDetails(dao: CommonDao_Impl, pageDetails: PageDetailsEntity, _connection: SQLiteConnection): Any =
        dao.__upsertAdapterOfPageDetailsEntity.upsert(_connection, pageDetails)

    /**
     * Paged version of the name/slug substring search. The same LIKE tests are bound twice with
     * search, then limit at 3 and offset at 4. With limit 20 and offset 40 it returns matches 41
     * to 60. There is no ORDER BY, so which rows fall on each page is left to SQLite.
     */
    @JvmStatic
    public fun queryTags(search: String?, limit: Int, offset: Int, _connection: SQLiteConnection): List<TagsEntity> {
      val _sql: String =
          "SELECT * FROM tags WHERE (name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%') LIMIT ? OFFSET ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null search binds NULL to both LIKE tests. The concatenation then becomes NULL, and no
        // tag matches.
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
        // limit and offset follow the two search placeholders, at positions 3 and 4.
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
          // Positional TagsEntity construction, in the same order as in readAllTags and
          // readAllTagsSearch.
          _item =
              TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Gives code outside an instance a way to call the private readAllBookmarks on a given DAO and
     * connection.
     */
    @JvmStatic
    public fun queryAllBookmarks(dao: CommonDao_Impl, _connection: SQLiteConnection): List<BookmarkEntity> =
        dao.readAllBookmarks(_connection)

    /**
     * Calls the private readAllAttributes for the given DAO on the given connection.
     */
    @JvmStatic
    public fun queryAllAttributes(dao: CommonDao_Impl, _connection: SQLiteConnection): List<AttributesEntity> =
        dao.readAllAttributes(_connection)

    /**
     * Calls the private readAllPages for the given DAO.
     */
    @JvmStatic
    public fun queryAllPages(dao: CommonDao_Impl, _connection: SQLiteConnection): List<PagesEntity> =
        dao.readAllPages(_connection)

    /**
     * Calls the private readBookmarkPosts, which keeps only posts with is_bookmarked = 1.
     */
    @JvmStatic
    public fun queryBookmarkPosts(dao: CommonDao_Impl, _connection: SQLiteConnection): List<PostsEntity> =
        dao.readBookmarkPosts(_connection)

    /**
     * Calls the private readAllCategories for the given DAO.
     */
    @JvmStatic
    public fun queryAllCategories(dao: CommonDao_Impl, _connection: SQLiteConnection): List<CategoryEntity> =
        dao.readAllCategories(_connection)

    /**
     * The static and private overloads share the name queryFeaturedPosts. The extra dao parameter
     * makes the call resolve to the instance method, which does the work.
     */
    @JvmStatic
    public fun queryFeaturedPosts(dao: CommonDao_Impl, limit: Int, offset: Int, _connection: SQLiteConnection): List<PostsEntity> =
        dao.queryFeaturedPosts(limit, offset, _connection)

    /**
     * Forwards limit and offset unchanged to the private queryLatestPosts.
     */
    @JvmStatic
    public fun queryLatestPosts(dao: CommonDao_Impl, limit: Int, offset: Int, _connection: SQLiteConnection): List<PostsEntity> =
        dao.queryLatestPosts(limit, offset, _connection)

    /**
     * Forwards to runGetOldestPosts; the names differ but the arguments pass through as they are.
     */
    @JvmStatic
    public fun queryOldestPosts(dao: CommonDao_Impl, limit: Int, offset: Int, _connection: SQLiteConnection): List<PostsEntity> =
        dao.runGetOldestPosts(limit, offset, _connection)

    /**
     * Forwards the id, which may be null, to runGetPageDetails, where a null id matches no row.
     */
    @JvmStatic
    public fun queryPageDetails(dao: CommonDao_Impl, id: String?, _connection: SQLiteConnection): List<PageDetailsEntity> =
        dao.runGetPageDetails(id, _connection)

    /**
     * Forwards to runGetPageDetailsFromPagesTable, which reads the pages table.
     */
    @JvmStatic
    public fun queryPageDetailsFromPagesTable(dao: CommonDao_Impl, id: String?, _connection: SQLiteConnection): List<PagesEntity> =
        dao.runGetPageDetailsFromPagesTable(id, _connection)

    /**
     * Forwards to queryPostDetailsByPostId, which reads post_details.
     */
    @JvmStatic
    public fun queryPostDetails(dao: CommonDao_Impl, id: String?, _connection: SQLiteConnection): List<PostDetailsEntity> =
        dao.queryPostDetailsByPostId(id, _connection)

    /**
     * Forwards to queryPostsByPostId, which reads posts, including the is_bookmarked flag.
     */
    @JvmStatic
    public fun queryPostDetailsFromPostsTable(dao: CommonDao_Impl, id: String?, _connection: SQLiteConnection): List<PostsEntity> =
        dao.queryPostsByPostId(id, _connection)
  }
}
