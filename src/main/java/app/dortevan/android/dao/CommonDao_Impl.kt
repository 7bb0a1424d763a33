package app.dortevan.android.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity
import com.google.gson.Gson
import renlezo.CommonTypeConverter

class CommonDao_Impl(
  database: RoomDatabase,
) : CommonDao {
  private val __db: RoomDatabase

  private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter()

  private val __upsertAdapterOfPagesEntity: EntityUpsertAdapter<PagesEntity>

  private val __upsertAdapterOfPageDetailsEntity: EntityUpsertAdapter<PageDetailsEntity>

  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

  private val __upsertAdapterOfTagsEntity: EntityUpsertAdapter<TagsEntity>

  private val __upsertAdapterOfPostDetailsEntity: EntityUpsertAdapter<PostDetailsEntity>

  private val __upsertAdapterOfPostsEntity: EntityUpsertAdapter<PostsEntity>

  private val __upsertAdapterOfAttributesEntity: EntityUpsertAdapter<AttributesEntity>

  private val __upsertAdapterOfBookmarkEntity: EntityUpsertAdapter<BookmarkEntity>
  init {
    this.__db = database
    this.__upsertAdapterOfPagesEntity = EntityUpsertAdapter<PagesEntity>(object :
        EntityInsertAdapter<PagesEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `pages` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_data`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        // Author data is stored as JSON; a failed serialization stores an empty string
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
      }
    }, object : EntityDeleteOrUpdateAdapter<PagesEntity>() {
      protected override fun createQuery(): String = "UPDATE `pages` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_data` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?"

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
        if (entity.page_id == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.page_id)
        }
      }
    })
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
      }
    }, object : EntityDeleteOrUpdateAdapter<PageDetailsEntity>() {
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
        if (entity.page_id == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, entity.page_id)
        }
      }
    })
    this.__upsertAdapterOfCategoryEntity = EntityUpsertAdapter<CategoryEntity>(object :
        EntityInsertAdapter<CategoryEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `categories` (`id`,`count`,`app_id`,`user_id`,`client_id`,`content`,`name`,`slug`,`taxonomy`,`parent`,`image`,`source_file`,`level`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      }
    }, object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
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
        if (entity.id == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.id)
        }
      }
    })
    this.__upsertAdapterOfTagsEntity = EntityUpsertAdapter<TagsEntity>(object :
        EntityInsertAdapter<TagsEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `tags` (`tag_id`,`count`,`app_id`,`user_id`,`client_id`,`description`,`name`,`slug`,`taxonomy`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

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
      }
    }, object : EntityDeleteOrUpdateAdapter<TagsEntity>() {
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
        if (entity.tagId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.tagId)
        }
      }
    })
    this.__upsertAdapterOfPostDetailsEntity = EntityUpsertAdapter<PostDetailsEntity>(object :
        EntityInsertAdapter<PostDetailsEntity>() {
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
      }
    }, object : EntityDeleteOrUpdateAdapter<PostDetailsEntity>() {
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
        if (entity.postId == null) {
          statement.bindNull(38)
        } else {
          statement.bindText(38, entity.postId)
        }
      }
    })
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
      }
    }, object : EntityDeleteOrUpdateAdapter<PostsEntity>() {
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
        if (entity.isBookmarked == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, entity.isBookmarked.toLong())
        }
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    })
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
        val _tmp: String = Gson().toJson(entity.values)
        statement.bindText(4, _tmp)
      }
    }, object : EntityDeleteOrUpdateAdapter<AttributesEntity>() {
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
        if (entity.isBookmarked == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, entity.isBookmarked.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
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
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    })
  }
}
