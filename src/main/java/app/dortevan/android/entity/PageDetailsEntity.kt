package app.dortevan.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dortevan.android.network.response.Content

/** A page as its detail page last loaded it. */
@Entity(tableName = "page_details")
data class PageDetailsEntity(
    @PrimaryKey val page_id: String? = null,
    val title: String? = null,
    val status: String? = null,
    val parent_id: String? = null,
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
    @ColumnInfo(name = "is_featured") val isFeatured: Boolean = false
)
