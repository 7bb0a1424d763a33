/*
 * Draws one thumbnail of the gallery row. It shows a cropped 80dp image of activity.images[index],
 * loaded asynchronously with a placeholder and clipped to the row's shared shape. Tapping the tile
 * makes this index the activity's current page.
 */
package home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dortevan.android.ui.activities.GalleryActivity
import coil.compose.rememberAsyncImagePainter
import kotlin.jvm.internal.Ref

@Composable
internal fun GalleryTileItem(
    shape: Ref.ObjectRef<Shape>,
    activity: GalleryActivity,
    index: Int
) {
    // Padding comes before the clip, so the 4dp gap stays outside the clipped, clickable and
    // bordered area.
    val clipped = Modifier.padding(4.dp).clip(shape.element)
    val clickable = clipped.clickable { activity.currentPage = index }
    // Only the selected tile gets a visible border
    val borderColor = if (activity.currentPage == index) 1 else 0
    // borderColor is used here as the border width in dp: 1 for the current page and 0 for every
    // other tile.
    val border = clickable.border(
        borderColor.dp,
        Color.Gray,
        shape.element
    )
    Box(modifier = border) {
        // The same placeholder drawable shows both while the image loads and when loading fails.
        val painter = rememberAsyncImagePainter(
            model = activity.images[index],
            placeholder = painterResource(
                com.obvomex.baselibrary.R.drawable.ic_placeholder
            ),
            error = painterResource(
                com.obvomex.baselibrary.R.drawable.ic_placeholder
            )
        )
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(80.dp).clip(shape.element),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            colorFilter = null
        )
    }
}
