/*
 * Builds the Compose thumbnail row. The activity, one shape and one remembered list state are
 * handed to GalleryRowBuilder, which emits one tile per image and animates the row to the current
 * page.
 */
package home

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.dortevan.android.ui.activities.GalleryActivity
import com.obvomex.baselibrary.utils.AMSViewUtils
import kotlin.jvm.internal.Ref

@Composable
internal fun GalleryRowContent(activity: GalleryActivity) {
    val shape = Ref.ObjectRef<Shape>().apply {
        element = RoundedCornerShape(10.dp)
    }
    // A non-empty shapeKey replaces the 10dp rounded default. The Ref lets every tile read the
    // same chosen shape.
    if (activity.shapeKey.isNotEmpty()) {
        shape.element = AMSViewUtils.imageShape(activity.shapeKey, 1.0f)
    }
    val listState = rememberLazyListState()
    LazyRow(
        state = listState,
        content = GalleryRowBuilder(
            activity,
            rememberCoroutineScope(),
            shape,
            listState,
            0
        )
    )
}
