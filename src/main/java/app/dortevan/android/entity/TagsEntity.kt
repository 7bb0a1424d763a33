package app.dortevan.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A post tag of the tag list. */
@Entity(tableName = "tags")
data class TagsEntity(
    @PrimaryKey @ColumnInfo(name = "tag_id") val tagId: String? = null,
    val count: Int = 0,
    @ColumnInfo(name = "app_id") val appId: Int = 0,
    @ColumnInfo(name = "user_id") val userId: Int = 0,
    @ColumnInfo(name = "client_id") val clientId: Int = 0,
    val description: String? = null,
    val name: String? = null,
    val slug: String? = null,
    val taxonomy: String? = null,
    @ColumnInfo(name = "deleted_at") val deletedAt: String? = null,
    @ColumnInfo(name = "updated_at") val updatedAt: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String? = null
)
