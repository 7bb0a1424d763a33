package app.dortevan.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dortevan.android.network.response.Content
import app.dortevan.android.network.response.Image

/** A post category. */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val id: String? = null,
    val count: Int = 0,
    @ColumnInfo(name = "app_id") val appId: Int = 0,
    @ColumnInfo(name = "user_id") val userId: Int = 0,
    @ColumnInfo(name = "client_id") val clientId: Int = 0,
    val content: Content? = null,
    val name: String? = null,
    val slug: String? = null,
    val taxonomy: String? = null,
    val parent: String? = null,
    val image: Image? = null,
    @ColumnInfo(name = "source_file") val sourceFile: String? = null,
    val level: Int = 0,
    @ColumnInfo(name = "deleted_at") val deletedAt: String? = null,
    @ColumnInfo(name = "updated_at") val updatedAt: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: String? = null
)
