/*
 * Lays out one row per post of a paged list inside a lazy list scope: a text column takes the
 * width left beside an 80 dp image box. A tap raises the shared itemSelected flag and then hands
 * the post to the view. Each row keeps its own bookmark state, keyed by the post id and seeded
 * from the post; the bookmark chip changes it. The author text starts as the raw name and shows
 * whatever the transliteration effect later writes into its state. Fonts come from the view's
 * title, paragraph and author styles.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

/**
 * The rows of the list: per loaded post its title, excerpt, author (transliterated), date and
 * featured mark beside its image, with the bookmark mark; a tap opens the post.
 */
class PostListItems(
    private val list: LazyPagingItems<AMSPostListValue>,
    private val view: AMSPostListComposeView2,
    private val itemSelected: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // There is one slot per item count, placeholders included; reading list[index] also asks
        // the pager to load pages near that index, and a slot whose post isn't loaded yet emits
        // nothing.
        scope.items(list.itemCount) { index ->
            val item = list[index] ?: return@items
            // Keyed on the id: a slot reused for another post starts again from that post's
            // bookMarkStatus, while the same post keeps its toggled value across recompositions.
            val bookmarkStatus = remember(item.itemId) { mutableStateOf(item.bookMarkStatus) }
            val ratio = AMSViewUtils.calcAspectRatio(item.imageRatio)
            // The ratio is width over height, as aspectRatio uses it below; the shape is built for
            // that ratio.
            val shape = AMSViewUtils.imageShape(item.imageShape, ratio)
            // The first padding lies outside the background, border and click area, so rows are 9
            // dp apart with a 4.5 dp margin on each side that ignores taps; the last padding gives
            // 14 dp inside the card.
            Row(
                modifier = Modifier
                    .padding(4.5.dp, 0.dp, 4.5.dp, 9.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .border(1.dp, Color(235, 235, 235), RoundedCornerShape(10.dp))
                    .clickable {
                        itemSelected.value = true
                        view.onItemClickedPageDetail(item)
                    }
                    .padding(14.dp)
            ) {
                // weight(1f) gives the text all the width left after the 80 dp image box, and the
                // end padding keeps 14 dp between the text and the image.
                Column(modifier = Modifier.weight(1f).padding(end = 14.dp)) {
                    // HTML tags are stripped, and a null title shows as empty text cut to two
                    // lines.
                    Text(
                        text = AMSViewUtils.removeHtmlTags(item.itemTitle ?: ""),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = view.fontStyleTitle
                    )
                    if (item.showExcerpt) {
                        Text(
                            text = AMSViewUtils.removeHtmlTags(item.itemDesc ?: ""),
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            style = view.fontStylePara,
                            modifier = Modifier.padding(top = 6.dp)
                        )
                    }
                    // A null or empty name shows no author line, so no 8 dp gap is left.
                    if (item.showAuthor && !item.authorName.isNullOrEmpty()) {
                        // Keyed on the id like the bookmark and starting from the raw name, so a
                        // name shows before the effect runs.
                        val author = remember(item.itemId) { mutableStateOf(item.authorName ?: "") }
                        // Restarts whenever the author name changes; it gets the post and the same
                        // state the text below reads.
                        LaunchedEffect(item.authorName, PostListItemAuthorTransliteration(item, author))
                        Text(
                            text = author.value,
                            style = view.fontStyleAuth,
                            color = Color(111, 111, 111),
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                    // The row exists only when at least one of its parts shows, so there is never
                    // an empty 6 dp band.
                    if (item.showDate || item.isFeatured) {
                        Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                            if (item.showDate) {
                                Text(text = item.dateString ?: "", style = view.fontStyleAuth, color = Color(176, 176, 176))
                            }
                            if (item.isFeatured) {
                                Image(
                                    painter = painterResource(R.drawable.nc_featured),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 5.dp).width(10.dp).height(9.5.dp)
                                )
                            }
                        }
                    }
                }
                // Fixed width of 80 dp: with a ratio of 16/9 (about 1.78) the image is about 80 /
                // 1.78 ≈ 45 dp tall.
                Box(modifier = Modifier.width(80.dp)) {
                    // The theme placeholder shows while the URL loads; Crop fills the shape, while
                    // Fit can leave light gray margins.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = item.itemImageUrl,
                            placeholder = painterResource(AMSThemeColorUtils.placeHolderImage)
                        ),
                        contentDescription = null,
                        contentScale = if (item.isCenterCrop) ContentScale.Crop else ContentScale.Fit,
                        modifier = Modifier.fillMaxWidth().aspectRatio(ratio).clip(shape).background(Color.LightGray, shape)
                    )
                    // The chip is drawn after the image in the same box, so it lies over the
                    // image's top end corner.
                    if (item.showBookMark) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .background(Color.White, CircleShape)
                                .clickable(onClick = BookmarkToggle(bookmarkStatus))
                        ) {
                            // The 20 dp end padding leaves room for the icon at the chip's top
                            // end: 6 dp padding + 8 dp icon + 6 dp padding = 20 dp.
                            Text(if (bookmarkStatus.value) "Saved" else "Save", Modifier.padding(start = 8.dp, top = 5.dp, end = 20.dp, bottom = 5.dp), style = view.fontStyleAuth)
                            // The icon reads the same state as the label, so both change together.
                            Image(
                                painter = painterResource(
                                    if (bookmarkStatus.value) R.drawable.nc_bookmark_select else R.drawable.nc_bookmark_unselect
                                ),
                                contentDescription = null,
                                modifier = Modifier.padding(6.dp).size(8.dp, 10.dp).align(Alignment.TopEnd)
                            )
                        }
                    }
                }
            }
        }
    }
}
