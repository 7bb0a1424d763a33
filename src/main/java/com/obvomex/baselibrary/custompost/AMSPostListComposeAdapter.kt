/*
 * Renders a paged list of posts as Compose content inside RecyclerView rows, using a grid card or
 * a list card depending on isGrid. The paging adapter hands each loaded item to onBindViewHolder,
 * which refreshes theme colours and text styles through updateUI and then sets PostCard as the
 * row's ComposeView content. PostCard reads the login flag from shared preferences and bookmark
 * values shared through AMSPostListComposeView, and keeps bookmark, title, description, author and
 * date text in Compose state that the blocks it launches or passes to downloadLanguageModel can
 * update. Taps go back out through onItemClicked, onBookmarkClicked and onLoginRequired, and
 * cellHeight is one field shared by all grid cards so they reach a common minimum height.
 */
package com.obvomex.baselibrary.custompost

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.CommonUtils
import java.util.regex.Pattern

/**
 * Item identity and change detection come from DataDifferentiator. The three callbacks are only
 * invoked from Compose click handlers: onBookmarkClicked receives the current saved flag, the item
 * id as a string, and a callback that stores the resulting status in the card's isSaved state.
 */
class AMSPostListComposeAdapter(

    private var context : Context,
    private var isGrid: Boolean,
    private var onItemClicked: (AMSPostListValue) -> Unit,
    val onBookmarkClicked: (Boolean,String,(Boolean) -> Unit) -> Unit,
    private val onLoginRequired: (isBookMark:Boolean) -> Unit,
) : PagingDataAdapter<AMSPostListValue, AMSPostListComposeAdapter.CustomViewHolder>(
    DataDifferentiator
) {

    /**
     * Minimum height of the grid text column, shared by every grid card. It stays 0.dp until the
     * first grid card computes it; later cards reuse that first value unless setCellHeight
     * replaces it.
     */
    private var cellHeight = 0.dp
    /**
     * Colour fields start Unspecified and are filled by init and again by each updateUI call, so
     * every bind picks up the theme as it is at that moment.
     */
    private var titleTextColor = Color.Unspecified
    private var titleTextGridColor = Color.Unspecified
    private var authorTextColor = Color.Unspecified
    private var authorBackColor = Color.Unspecified
    private var descTextcolor = Color.Unspecified
    private var dateTextColor = Color.Unspecified
    private var borderColor = Color.Unspecified
    private var itemBackColor = Color.Unspecified
    private var imageColor = Color.Unspecified
    /**
     * Text styles are rebuilt from the colour fields in updateUI; they are TextStyle.Default only
     * until init runs.
     */
    private var fontStyleTitle: TextStyle = TextStyle.Default
    private var fontStyleTitleGrid: TextStyle = TextStyle.Default
    private var fontStylePara: TextStyle = TextStyle.Default
    private var fontStyleAuth: TextStyle = TextStyle.Default


    /**
     * Colours are read here and read again inside updateUI, which also builds the text styles, so
     * styles exist before the first bind.
     */
    init {
        titleTextColor = AMSThemeColorUtils.getPostTitleTextColor()
        titleTextGridColor = AMSThemeColorUtils.getPostTitleTextGridColor()
        authorTextColor = AMSThemeColorUtils.getPostAuthorTextColor()
        authorBackColor = AMSThemeColorUtils.getPostAuthorBackColor()
        descTextcolor = AMSThemeColorUtils.getPostDescTextColor()
        dateTextColor = AMSThemeColorUtils.getPostDateTextColor()
        borderColor = AMSThemeColorUtils.getPostBorderColor()
        itemBackColor = AMSThemeColorUtils.getPostItemBackColor()
        imageColor = AMSThemeColorUtils.getPostImageColor()
        updateUI()
    }


    /**
     * setContent replaces whatever composition the recycled holder showed before with a PostCard
     * for the item at this position.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        // getItem is nullable in PagingDataAdapter; the cast needs a loaded item here, and a null
        // would throw instead of rendering.
        val item = getItem(position) as AMSPostListValue

        // Called on every bind so theme or font changes made after construction reach newly bound
        // rows.
        updateUI()

        // Render the item with Compose
        holder.compView.setContent {
            PostCard(item)
        }

    }


    /**
     * Each holder owns one new, empty ComposeView; content arrives only in onBindViewHolder.
     * viewType is not read, so grid and list rows use the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val compView = ComposeView(parent.context)
        return CustomViewHolder(compView)

    }

    /**
     * Keeps the ComposeView reachable as its own type so onBindViewHolder can call setContent on
     * it.
     */
    class CustomViewHolder(view: ComposeView) : RecyclerView.ViewHolder(view) {
        val compView: ComposeView = view
    }


    /**
     * Shared values come first: aspect ratio, image shape, bookmark state, haptics and login
     * status. Then isGrid picks the grid layout, with the image on top and text below, or the list
     * layout, with text on the left and an 80.dp image on the right. Both layouts use the same
     * isSaved state and bookmark drawable, and both send card taps to onItemClicked.
     */
    @Composable
    private fun PostCard(item: AMSPostListValue) {

        // The ratio and shape from the item drive both the image box and its clip, so the shimmer
        // background and the loaded picture share one outline.
        val aspectRatio = AMSViewUtils.calcAspectRatio(item.imageRatio)
        val imgShape = AMSViewUtils.imageShape(item.imageShape, aspectRatio)

        // rememberSaveable reads item.isBookmarked only when the state is first created; after
        // that, only the bookmark callback and the sync block change it.
        val isSaved = rememberSaveable { mutableStateOf(item.isBookmarked()) }

        val hapticFeedback = LocalHapticFeedback.current

        // The login flag is read straight from shared preferences on each composition of the card.
        // It is not observed state, so a login change shows up only when the card recomposes for
        // another reason.
        val currentIsLoggedIn = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean("isLoggedIn", false)
        // These three shared values from AMSPostListComposeView are handed to the sync block, so
        // every card reads the same bookmark source.
        val bookmarkUpdateTrigger = AMSPostListComposeView.bookmarkUpdateTrigger
        val currentBookmarkList = AMSPostListComposeView.currentBookmarkList
        val currentBookmarkListString = AMSPostListComposeView.currentBookmarkListString

        // The effect is cancelled and PostCardBookmarkSync runs again whenever the login flag, the
        // item id or the trigger's value changes. Changing the trigger value therefore re-runs the
        // sync for each card that recomposes.
        LaunchedEffect(currentIsLoggedIn,item.itemId,bookmarkUpdateTrigger.value,
            block = PostCardBookmarkSync(currentIsLoggedIn, item, bookmarkUpdateTrigger, isSaved, currentBookmarkList, currentBookmarkListString))


        // The bookmark icon in both layouts uses this value, so it follows isSaved on the next
        // recomposition.
        val drawable = if (isSaved.value) R.drawable.nc_bookmark_select else R.drawable.nc_bookmark_unselect
        if (isGrid) {

            val imageUrl = item.itemImageUrl
            val placeHolder = AMSThemeColorUtils.placeHolderImage
            // In the grid the placeholder is used only on error; while the image is loading, the
            // shimmer modifier below fills that role instead.
            val painter = rememberAsyncImagePainter(
                model = imageUrl,
                error = painterResource(placeHolder)
            )

            // Fixed heights
            val titleHeight = 10.dp + estimateTextHeight(fontStyleTitleGrid,2,300.dp)
            // Each section height is a fixed top padding plus the height of its full line count,
            // measured with placeholder text at 300.dp width; the title above uses 10.dp and two
            // lines, and hidden sections add 0.dp. Example: if three paragraph lines measure
            // 39.dp, the excerpt adds 8.dp + 39.dp = 47.dp.
            val excerptHeight = if (item.showExcerpt) 8.dp + estimateTextHeight(fontStylePara,3,300.dp) else 0.dp
            val authorHeight = if (item.showAuthor) 8.dp + estimateTextHeight(fontStyleAuth,1,300.dp) else 0.dp
            val dateHeight = if (item.showDate || item.isFeatured) 8.dp + estimateTextHeight(fontStyleAuth,1,300.dp) else 0.dp


           // Only the first grid card to get here fills cellHeight; later cards keep that value
           // whatever their own show flags are. Example: a title of 10.dp + 34.dp plus an excerpt
           // of 47.dp, with no author or date, stores 91.dp.
           cellHeight = if(cellHeight == 0.dp) titleHeight+excerptHeight+authorHeight+dateHeight else cellHeight

            CommonUtils.showLogsError("Cell Hieight ${cellHeight.toString()} ")

            // The outer Box only holds the clickable column; the bookmark chip sits inside the
            // image box so that it overlays the picture.
            Box(
                modifier = Modifier,
            ) {

                // The column is clipped to the image shape before clickable is applied, so the
                // press ripple is drawn inside the same outline.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .wrapContentHeight()
                        .clip(imgShape)
                        .clickable {
                            onItemClicked(item)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The shimmer colour fills a box that already has the image's aspect ratio, so
                    // the card takes its final height before the picture arrives.
                    Box(
                        modifier = Modifier
                            .background(AMSShimmerCompose.shimmerColor, imgShape)
                            .aspectRatio(aspectRatio) // Maintain aspect ratio
                            .align(Alignment.CenterHorizontally)
                    ) {

                        // Both branches below start from this modifier, so the image keeps the
                        // same ratio, clip and full width whether it is loading or loaded.
                        val imageModifier = Modifier
                            .aspectRatio(aspectRatio)
                            .clip(imgShape)
                            .align(Alignment.Center)
                            .fillMaxWidth()

                        // Shimmer while the image is loading
                        val painterModifier = if (painter.state is AsyncImagePainter.State.Loading) {
                            // with(AMSViewUtils) brings the shimmerLoadingAnimation extension into
                            // scope; it is applied only while Coil reports the Loading state.
                            with(AMSViewUtils) { imageModifier.shimmerLoadingAnimation() }
                        } else {
                            imageModifier.padding(0.dp)
                            imageModifier.background(Color.Transparent)
                        }

                        // Crop fills the box and cuts off overflow; Fit shows the whole picture
                        // and can leave bands where the shimmer background shows through.
                        Image(
                            contentScale = if (item.isCenterCrop) ContentScale.Crop else ContentScale.Fit,
                            painter = painter,
                            contentDescription = "",
                            modifier = painterModifier,
                        )

                        // On each tap the chip gives a long-press haptic. It then asks the host to
                        // toggle the bookmark if the user is logged in, or calls
                        // onLoginRequired(true) if not.
                        if (item.showBookMark) {
                            Box(
                                modifier = Modifier
                                    .padding(6.dp)
                                    .background(Color.White, CircleShape)
                                    .align(Alignment.TopEnd)
                                    .clickable {
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        if (currentIsLoggedIn) {
                                            // The host gets the current state, not the new one.
                                            // isSaved changes only when the host calls the lambda
                                            // with a status; until then the chip keeps its label
                                            // and icon.
                                            onBookmarkClicked(isSaved.value, item.itemId.toString()) { status ->
                                                isSaved.value = status
                                            }
                                        } else {
                                            onLoginRequired(true)
                                        }
                                    }
                            ) {
                                // The 20.dp end padding makes room for the icon at the top end of
                                // the same Box: 6.dp padding + 8.dp width + 6.dp padding is
                                // exactly 20.dp.
                                Text(if (isSaved.value) "Saved" else "Save", Modifier.padding(start = 8.dp, top = 5.dp, end = 20.dp, bottom = 5.dp), style = fontStyleAuth)
                                Image(
                                    painter = painterResource(id = drawable),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(6.dp)
                                        .width(8.dp)
                                        .height(10.dp)
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }

                    }

                    // heightIn(min = cellHeight) keeps every grid card's text block at least the
                    // shared height, so cards with fewer lines still line up with their
                    // neighbours.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.heightIn(min = cellHeight),
                    ) {


                        if (item.showAuthor) {
                            Row(
                                modifier = Modifier.padding(
                                    start = 10.dp,
                                    top = 10.dp,
                                    end = 6.dp,
                                    bottom = 0.dp
                                )
                            ) {

                                // The author picture is a 16.dp circle. If loading fails it keeps
                                // the author background colour; otherwise a white base sits under
                                // the picture.
                                if (item.showAuthorImage) {
                                    val painterRes = rememberAsyncImagePainter(
                                        model = item.authorImage
                                    )
                                    val authorImageModifier = Modifier
                                        .padding(0.dp, 0.dp, 6.dp, 0.dp)
                                        .background(authorBackColor, CircleShape)
                                        .align(Alignment.CenterVertically)
                                        .clip(CircleShape)
                                    Image(
                                        painter = painterRes,
                                        contentDescription = null,
                                        modifier = (if (painterRes.state is AsyncImagePainter.State.Error) {
                                            authorImageModifier.background(authorBackColor, CircleShape)
                                        } else {
                                            authorImageModifier.background(Color.White)
                                        }).size(16.dp)
                                    )
                                }

                                if (!item.authorName.isNullOrEmpty()) {

                                    // remember has no key, so this holds the name from the first
                                    // composition until the launched block writes a new one.
                                    val currentAuthor =
                                        remember { mutableStateOf(item.authorName ?: "") }

                                    // The block from GridCardAuthorTransliteration is restarted
                                    // only when authorName changes, and it gets the state so it
                                    // can write the displayed name.
                                    LaunchedEffect(item.authorName, block = GridCardAuthorTransliteration(item, currentAuthor))

                                    Text(
                                        text = "${currentAuthor.value}",
                                        modifier = Modifier
                                            .padding(0.dp, 0.dp, 4.dp, 0.dp)
                                            .align(Alignment.CenterVertically),
                                        color = authorTextColor,
                                        style = fontStyleAuth
                                    )
                                }

                            }
                        }

                        // Keyed on the item, so a different item gets new state. The value starts
                        // from the stored translation if there is one, otherwise from the title
                        // after removeHtmlTags has stripped tags and &nbsp;.
                        val currentTitle = rememberSaveable(item) {
                            mutableStateOf(item.itemTitleTrans ?: removeHtmlTags(item.itemTitle.toString()))
                        }

                        // With no stored translation, the stripped title goes to
                        // downloadLanguageModel together with a GridCardTitleTranslation holding
                        // the title state. The call is made directly during composition, so it is
                        // repeated on each recomposition of the card.
                        if (item.itemTitleTrans.isNullOrEmpty()) {
                            AMSLanguageUtils.downloadLanguageModel(removeHtmlTags(item.itemTitle.toString()), GridCardTitleTranslation(item, currentTitle))
                        }

                        Text(
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,

                            text = "${currentTitle.value}",
                            style = fontStyleTitleGrid,
                            modifier = Modifier.padding(
                                start = 10.dp,
                                top = 8.dp,
                                end = 10.dp,
                                bottom = 6.dp
                            ),
                        )



                        // Whole <img ...> tags are removed before the text reaches asHtmlString2,
                        // so images embedded in the excerpt add nothing to the three-line preview.
                        val pattern: Pattern = Pattern.compile("<img[^>]+>")
                        // A null or empty short description falls back to the full content; if
                        // both are empty, no excerpt is drawn.
                        var itemDesc = item.itemDesc
                        if (itemDesc.isNullOrEmpty()) {
                            itemDesc = item.content
                        }
                        if (!itemDesc.isNullOrEmpty()) {
                            val matcherResult = AMSViewUtils.asHtmlString2(pattern.matcher(itemDesc).replaceAll(""))
                            // Keyed on the item like the title, starting from the stored
                            // translation or the converted excerpt.
                            val currentDesc = rememberSaveable(item) { mutableStateOf(item.itemDescTrans ?: matcherResult) }
                            if (item.itemDescTrans.isNullOrEmpty()) {
                                AMSLanguageUtils.downloadLanguageModel(matcherResult, GridCardDescriptionTranslation(item, currentDesc))
                            }
                            Text(
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis,
                                text = currentDesc.value,
                                style = fontStylePara,
                                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 8.dp),
                            )
                        }

                        // Same condition as dateHeight above, so the reserved space matches
                        // whether this row is drawn.
                        if (item.showDate || item.isFeatured) {
                            Row(
                                modifier = Modifier.padding(
                                    start = 10.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 14.dp
                                )
                            ) {
                                if (item.showDate) {
                                    val textDate = item.dateString ?: ""
                                    Text(
                                        text = textDate,
                                        modifier = Modifier
                                            .padding(0.dp, 0.dp, 5.dp, 0.dp)
                                            .align(Alignment.CenterVertically),
                                        color = dateTextColor,
                                        style = fontStyleAuth
                                    )
                                }

                                // In the grid the featured mark is tinted with imageColor; the
                                // list layout draws the same drawable with no tint.
                                if (item.isFeatured) {
                                    Image(
                                        painter = painterResource(id = R.drawable.nc_featured),
                                        contentDescription = "",
                                        modifier = Modifier.width(10.dp).height(9.5.dp),
                                        colorFilter = ColorFilter.tint(imageColor)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Modifier order sets the layout: the 10.dp bottom padding lies outside the background
            // and border and spaces the cards apart, the 14.dp padding after the clip lies inside
            // the border, and clickable comes last, so only the inner padded area reacts to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp, 0.dp, 10.dp)
                    .background(itemBackColor, RoundedCornerShape(10.dp))
                    .border(1.dp, borderColor, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .padding(14.dp)
                    .clickable {
                        onItemClicked(item)
                    },
            ) {

                Row(
                    modifier = Modifier
                        .padding(0.dp, 0.dp, 0.dp, 0.dp)
                        .background(itemBackColor, RoundedCornerShape(10.dp))
                        .align(Alignment.Center)
                ) {

                    // weight(1f) gives the text column the width left over after the image box,
                    // with 14.dp between them.
                    Column(
                        modifier = Modifier
                            .padding(0.dp, 0.dp, 14.dp, 0.dp)
                            .weight(1f)
                    ) {

                        val currentTitle = rememberSaveable(item) {
                            mutableStateOf(item.itemTitleTrans ?: removeHtmlTags(item.itemTitle.toString()))
                        }

                        if (item.itemTitleTrans.isNullOrEmpty()) {
                            AMSLanguageUtils.downloadLanguageModel(removeHtmlTags(item.itemTitle.toString()), ListCardTitleTranslation(item, currentTitle))
                        }

                        Text(
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = fontStyleTitle,
                            text = "${currentTitle.value}",
                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 6.dp),
                        )

                        val content = item.content

                        // Either field can supply the text, and itemDesc wins when it is not
                        // empty, so currentDesc below is never null inside this block.
                        if (!content.isNullOrEmpty() || !item.itemDesc.isNullOrEmpty()) {

                            var currentDesc = item.itemDesc
                            if (currentDesc.isNullOrEmpty()) {
                                currentDesc = item.content
                            }

                            Log.e("valueOfItemDesc", "${item.itemDesc}")
                            // Square-bracket shortcodes are removed first, then <img> tags. The
                            // lazy .*? stops at the first ], so "[a]text[b]" keeps "text".
                            // Example: "[gallery id=1]Hello<img src=x>" becomes "Hello" before
                            // asHtmlString2.
                            val shortcodePattern: Pattern = Pattern.compile("\\[(.*?)]")
                            val imagePattern: Pattern = Pattern.compile("<img[^>]+>")
                            // The !! holds because of the guard above: the block runs only when
                            // itemDesc or content is not empty.
                            val withoutShortcodes: String = shortcodePattern.matcher(currentDesc!!).replaceAll("")
                            val withoutImages: String = imagePattern.matcher(withoutShortcodes).replaceAll("")
                            val descText = AMSViewUtils.asHtmlString2(withoutImages)

                            Log.e("ValueOfTextValue", descText)

                            // Keyed on the item, starting from the stored translation or the
                            // converted description.
                            val shownDesc =
                                rememberSaveable(item) { mutableStateOf(item.itemDescTrans ?: descText) }

                            Log.e("ValueOfDescTextValue", shownDesc.value)

                            // The translation request is sent whenever no translation is stored,
                            // even if descText is empty; the Text below is drawn only for
                            // non-empty text.
                            if (item.itemDescTrans.isNullOrEmpty()) {
                                AMSLanguageUtils.downloadLanguageModel(descText, ListCardDescriptionTranslation(item, shownDesc))
                            }

                            if (descText.isNotEmpty()) {
                                Text(
                                    maxLines = 3,
                                    overflow = TextOverflow.Ellipsis,
                                    style = fontStylePara,
                                    text = shownDesc.value,
                                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp),
                                )
                            }
                        }



                        // Author picture, author name, separator dot, date and featured icon share
                        // one row, each centred vertically.
                        Row(
                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                        ) {

                            if (item.showAuthor) {
                                // The author picture's size is set before the background and clip,
                                // so the circle is 16.dp and the 6.dp end padding stays outside
                                // it.
                                if (item.showAuthorImage) {
                                    val painterRes = rememberAsyncImagePainter(
                                        model = item.authorImage
                                    )
                                    val authorImageModifier = Modifier
                                        .padding(0.dp, 0.dp, 6.dp, 0.dp)
                                        .size(16.dp)
                                        .background(authorBackColor, CircleShape)
                                        .clip(CircleShape)
                                    Image(
                                        painter = painterRes,
                                        contentDescription = null,
                                        modifier = (if (painterRes.state is AsyncImagePainter.State.Error) {
                                            authorImageModifier.background(authorBackColor, CircleShape)
                                        } else {
                                            authorImageModifier.background(Color.Transparent)
                                        }).align(Alignment.CenterVertically)
                                    )
                                }
                                // remember has no key, so the name from the first composition is
                                // kept until ListCardAuthorTransliteration's block, restarted when
                                // authorName changes, writes a new one.
                                if (!item.authorName.isNullOrEmpty()) {
                                    val currentAuthor =
                                        remember { mutableStateOf(item.authorName ?: "") }

                                    LaunchedEffect(item.authorName, block = ListCardAuthorTransliteration(item, currentAuthor))

                                    Text(
                                        text = "${currentAuthor.value}",
                                        modifier = Modifier
                                            .padding(0.dp, 0.dp, 4.dp, 0.dp)
                                            .align(Alignment.CenterVertically),
                                        color = authorTextColor,
                                        style = fontStyleAuth
                                    )

                                    // The 3.dp dot appears only when a non-empty date will follow
                                    // the author name.
                                    if (item.showDate && !item.dateString.isNullOrEmpty()){
                                        Box(
                                            modifier = Modifier
                                                .padding(0.dp, 0.dp, 4.dp, 0.dp)
                                                .size(3.dp)
                                                .background(authorBackColor, CircleShape)
                                                .align(Alignment.CenterVertically)
                                        )
                                    }

                                }
                            }

                            if (item.showDate) {
                                if (!item.dateString.isNullOrEmpty()) {
                                    // This keeps the first date string. The download call below
                                    // runs on each composition and gets only the state, through
                                    // ListCardDateTranslation, not the item.
                                    val currentDate =
                                        remember { mutableStateOf(item.dateString ?: "") }

                                    AMSLanguageUtils.downloadLanguageModel(item.dateString ?: "", ListCardDateTranslation(currentDate))

                                    Text(
                                        text = "${currentDate.value}",
                                        modifier = Modifier
                                            .padding(0.dp, 0.dp, 5.dp, 0.dp)
                                            .align(Alignment.CenterVertically),
                                        color = dateTextColor,
                                        style = fontStyleAuth
                                    )
                                }
                            }

                            // Same featured drawable as the grid, but with no tint, so it shows
                            // its own colours.
                            if (item.isFeatured) {
                                Image(
                                    painter = painterResource(id = R.drawable.nc_featured),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(10.dp)
                                        .align(Alignment.CenterVertically)
                                        .height(9.5.dp),
                                )
                            }

                        }
                    }

                    // contentAlignment TopEnd puts both the thumbnail and the bookmark chip in the
                    // top end corner of the box.
                    Box(
                        contentAlignment = Alignment.TopEnd,
                    ) {
                        val imageUrl = item.itemImageUrl
                        val placeHolder = AMSThemeColorUtils.placeHolderImage
                        // Unlike the grid card, the placeholder shows both while loading and on
                        // error, so the list thumbnail has no shimmer.
                        val painter = rememberAsyncImagePainter(
                            model = imageUrl,
                            placeholder = painterResource(placeHolder),
                            error = painterResource(placeHolder)
                        )

                        // The fixed 80.dp width and the aspect ratio decide the height. Example: a
                        // ratio of 1.5 gives an 80.dp by about 53.dp thumbnail.
                        Image(
                            contentScale = if (item.isCenterCrop) ContentScale.Crop else ContentScale.Fit,
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier
                                .width(80.dp) // Set a fixed width
                                .align(Alignment.TopEnd)
                                .clip(imgShape)
                                .aspectRatio(aspectRatio) // Maintain aspect ratio
                                .align(Alignment.TopEnd)
                        )

                        // Same bookmark chip behaviour as the grid card: haptic first, then the
                        // host toggle when logged in, otherwise onLoginRequired(true).
                        if (item.showBookMark) {
                            Box(
                                modifier = Modifier
                                    .padding(6.dp)
                                    .background(Color.White, CircleShape)
                                    .align(Alignment.TopEnd)
                                    .clickable {
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        if (currentIsLoggedIn) {
                                            onBookmarkClicked(isSaved.value, item.itemId.toString()) { status ->
                                                isSaved.value = status
                                            }
                                        } else {
                                            onLoginRequired(true)
                                        }
                                    }
                            ) {
                                Text(if (isSaved.value) "Saved" else "Save", Modifier.padding(start = 8.dp, top = 5.dp, end = 20.dp, bottom = 5.dp), style = fontStyleAuth)
                                Image(
                                    painter = painterResource(id = drawable),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(6.dp)
                                        .width(8.dp)
                                        .height(10.dp)
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }

                    }


                }
            }


        }
    }


    // It uses `TextMeasurer` to precisely compute text height.
    @OptIn(ExperimentalTextApi::class)
    @Composable
    fun calculateCellHeight(item: AMSPostListValue): Dp {
        // Adds up the measured pixel heights of the title (up to two lines), the excerpt when
        // showExcerpt is set (up to three lines), and the author name plus 10.dp when shown, each
        // at 300.dp width. It then adds 28.dp of padding and converts the total to dp. Example: at
        // density 2, 40px + 60px + 24px + 20px + 56px = 200px, returned as 100.dp.
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current

        // Padding values (converted to pixels)
        val cornerPadding = with(density) { (10.dp).toPx() }
        // The sum is kept in whole pixels; each float value is cut down with toInt as it is added.
        var totalHeight = 0

        // Measures the literal Untitled when there is no translated title, not itemTitle.
        val title = AnnotatedString(item.itemTitleTrans ?: "Untitled")
        // 300.dp is converted by hand as density times 300, which matches the width
        // estimateTextHeight is given.
        val titleHeight = textMeasurer.measure(
            text = title,
            style = fontStyleTitleGrid,
            maxLines = 2,
            constraints = Constraints(maxWidth = (density.density * 300).toInt()),
        ).size.height
        totalHeight+=titleHeight

        // **Description Measurement (Only if `showExcerpt` is true)**
        if (item.showExcerpt) {
            // Uses the translated description, then itemDesc, then an empty string; any HTML in it
            // is measured as raw text.
            val desc = AnnotatedString(item.itemDescTrans ?: item.itemDesc ?: "" )
            val descHeight = textMeasurer.measure(
                text = desc,
                style = fontStylePara,
                maxLines = 3,
                constraints = Constraints(maxWidth = (density.density * 300).toInt())
            ).size.height
            totalHeight += descHeight
        }

        if (item.showAuthor) {
            if (!item.authorName.isNullOrEmpty()){
                // **Author Name Measurement**
                val authorHeight = item.authorName?.let {
                    val authorName = AnnotatedString(it)
                    textMeasurer.measure(
                        text = authorName,
                        style = fontStyleAuth
                    ).size.height
                }

                // The let gives null only for a null name, which the check above already excludes,
                // so the name's height is always added here.
                if (authorHeight != null) {
                    totalHeight += authorHeight
                }

                // **Add padding & spacing**
                totalHeight += cornerPadding.toInt()
            }


        }

        // 6.dp + 8.dp + 14.dp is 28.dp; at density 3 that adds 84 pixels.
        totalHeight += with(density) { (6.dp + 8.dp + 14.dp).toPx() }.toInt() // Vertical paddings
        return with(density) { totalHeight.toDp() }
    }


    /**
     * Gives the height of exactly maxLines lines in a style by measuring placeholder text, not
     * real content. It is composable because it needs rememberTextMeasurer and LocalDensity.
     * Example: maxLines 3 measures "XXXX\nXXXX\nXXXX", and with a 13.dp line height it returns
     * about 39.dp.
     */
    @OptIn(ExperimentalTextApi::class)
    @Composable
    fun estimateTextHeight(style: TextStyle, maxLines: Int, maxWidth: Dp): Dp {
        val textMeasurer = rememberTextMeasurer()
        val fontDensity = LocalDensity.current

        // Each short line stays far narrower than maxWidth, so nothing wraps and the layout has
        // exactly maxLines lines.
        val lines = List(maxLines) { "XXXX" }.joinToString("\n") // Create dummy text
        val textLayout = textMeasurer.measure(
            text = AnnotatedString(lines),
            style = style,
            maxLines = maxLines,
            constraints = Constraints(maxWidth = fontDensity.run { maxWidth.toPx().toInt() })
        )

        // Turns the measured pixel height back into dp with the same density used for the width.
        return fontDensity.run { textLayout.size.height.toDp() }
    }


    /**
     * PagingDataAdapter uses this to compare pages. A matching itemId means the same post, and
     * areContentsTheSame uses AMSPostListValue's equals to decide whether the row must be rebound.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<AMSPostListValue>() {

        override fun areItemsTheSame(oldItem: AMSPostListValue, newItem: AMSPostListValue): Boolean {
            // Posts with the same itemId count as one post even if other fields differ; those
            // differences are left to areContentsTheSame.
            return oldItem.itemId == newItem.itemId
        }


        /**
         * The lint suppression covers comparing the items with ==, which calls equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: AMSPostListValue,
            newItem: AMSPostListValue
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Removes every <...> tag and each literal &nbsp; without decoding other entities. Example:
     * "<b>Hi</b>&nbsp;there" becomes "Hithere".
     */
    fun removeHtmlTags(input: String): String {
        val pattern = Pattern.compile("<[^>]+>|&nbsp;")
        val matcher = pattern.matcher(input)
        return matcher.replaceAll("")
    }


    /**
     * Reads the current theme colours and then builds the four text styles from them, so colours
     * must be set before the styles. The author style has no colour; Text calls that pass
     * authorTextColor or dateTextColor set it there, and the bookmark chip label gets the default
     * text colour.
     */
    private fun updateUI() {

        titleTextColor = AMSThemeColorUtils.getPostTitleTextColor()
        titleTextGridColor = AMSThemeColorUtils.getPostTitleTextGridColor()
        authorTextColor = AMSThemeColorUtils.getPostAuthorTextColor()
        authorBackColor = AMSThemeColorUtils.getPostAuthorBackColor()
        descTextcolor = AMSThemeColorUtils.getPostDescTextColor()
        dateTextColor = AMSThemeColorUtils.getPostDateTextColor()
        borderColor = AMSThemeColorUtils.getPostBorderColor()
        itemBackColor = AMSThemeColorUtils.getPostItemBackColor()
        imageColor = AMSThemeColorUtils.getPostImageColor()

        // If no heading font is set, the title falls back to the paragraph font.
        val fontTitle = AMSFontUtils.currentHeadingFont ?: AMSFontUtils.currentParagraphFont
        fontStyleTitle = TextStyle(color = titleTextColor, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontTitle)

        val fontTitleGrid = AMSFontUtils.currentHeadingFont ?: AMSFontUtils.currentParagraphFont
        fontStyleTitleGrid = TextStyle(color = titleTextGridColor, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontTitleGrid)

        val fontPara = AMSFontUtils.currentParagraphFont
        fontStylePara = TextStyle(color = descTextcolor, fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = fontPara)

        val fontAuth = AMSFontUtils.currentParagraphFont
        fontStyleAuth = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Normal, fontFamily = fontAuth)
    }


    fun getContext(): Context {
        return context
    }

    fun setContext(value: Context) {
        context = value
    }

    /**
     * Lets a host read the shared grid height after cards have composed.
     */
    fun getCellHeight(): Dp {
        return cellHeight
    }

    /**
     * Setting 0.dp makes the next grid card work out the height again; any other value is used as
     * it is by every grid card.
     */
    fun setCellHeight(value: Dp) {
        cellHeight = value
    }

    /**
     * Small helpers that only read or assign the value of the Compose State passed to them; they
     * keep no state of their own.
     */
    companion object {
        fun readGlobalUpdateTrigger(state: State<Long>) = state.value
        fun readBookmarkList(state: State<List<Long>>) = state.value
        fun readBookmarkListString(state: State<List<String>>) = state.value
        fun readBookmarkStatus(state: MutableState<Boolean>) = state.value
        /**
         * Each setter writes value directly, so anything that read that state recomposes.
         */
        fun writeBookmarkStatus(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun setTransliteratedAuthorGrid(state: MutableState<String>, value: String) { state.value = value }
        fun setTransliteratedAuthorList(state: MutableState<String>, value: String) { state.value = value }
        fun setDateTextList(state: MutableState<String>, value: String) { state.value = value }
        fun setTitleTextGrid(state: MutableState<String>, value: String) { state.value = value }
        fun setDescTextGrid(state: MutableState<String>, value: String) { state.value = value }
        fun setTitleTextList(state: MutableState<String>, value: String) { state.value = value }
        fun setDescTextList(state: MutableState<String>, value: String) { state.value = value }
    }

}
