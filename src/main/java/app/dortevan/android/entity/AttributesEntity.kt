package app.dortevan.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dortevan.android.network.response.Values

/** A filter attribute of the post list with its values. */
@Entity(tableName = "attributes")
data class AttributesEntity(
    @PrimaryKey @ColumnInfo(name = "id") val attributeId: String? = null,
    val label: String? = null,
    @ColumnInfo(name = "icon_name") val iconName: String? = null,
    val values: List<Values>? = null
)
