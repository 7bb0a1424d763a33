package app.dortevan.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dortevan.android.network.response.AttributesData
import app.dortevan.android.network.response.Categories
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.FeaturedMedia
import app.dortevan.android.network.response.Tags

/** A post as its detail page last loaded it. */
@Entity(tableName = "post_details")
data class PostDetailsEntity(
    @PrimaryKey @ColumnInfo(name = "post_id") val postId: String? = null,
    val title: String? = null,
    val status: String? = null,
    val level: Int = 0,
    @ColumnInfo(name = "app_id") val appId: Int = 0,
    @ColumnInfo(name = "user_id") val userId: Int = 0,
    @ColumnInfo(name = "client_id") val clientId: Int = 0,
    val type: String? = null,
    val slug: String? = null,
    val description: String? = null,
    @ColumnInfo(name = "source_file") val sourceFile: String? = null,
    val excerpt: String? = null,
    @ColumnInfo(name = "updated_at") val updatedAt: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String? = null,
    @ColumnInfo(name = "author_user_id") val authorUserId: Long = 0L,
    @ColumnInfo(name = "author_name") val authorName: String? = null,
    @ColumnInfo(name = "author_profile_image") val authorProfileImage: String? = null,
    val content: List<Content>? = null,
    @ColumnInfo(name = "override_post_master_settings") val overridePostMasterSettings: Int = 0,
    @ColumnInfo(name = "show_categories") val showCategories: Int = 0,
    @ColumnInfo(name = "show_tags") val showTags: Int = 0,
    @ColumnInfo(name = "show_author") val showAuthor: Int = 0,
    @ColumnInfo(name = "show_publish_date") val showPublishDate: Int = 0,
    @ColumnInfo(name = "show_related_posts") val showRelatedPost: Int = 0,
    @ColumnInfo(name = "related_to") val relatedTo: String? = null,
    @ColumnInfo(name = "deleted_at") val deletedAt: String? = null,
    @ColumnInfo(name = "featured_media") val featuredMedia: FeaturedMedia? = null,
    @ColumnInfo(name = "comment_status") val commentStatus: String? = null,
    @ColumnInfo(name = "parent_id") val parentId: String? = null,
    val monetization: List<String>? = null,
    val categories: List<Categories>? = null,
    @ColumnInfo(name = "is_featured") val isFeatured: Boolean = false,
    @ColumnInfo(name = "published_immediate") val publishedImmediate: Boolean? = null,
    @ColumnInfo(name = "published_at") val publishedAt: String? = null,
    val tags: List<Tags>? = null,
    val attributes: List<String>? = null,
    @ColumnInfo(name = "attributes_data") val attributesData: List<AttributesData>? = null
)
