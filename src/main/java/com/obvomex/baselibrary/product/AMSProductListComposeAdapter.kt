/*
 * Renders paged product entries in a RecyclerView, with each row hosting a Compose product card
 * laid out either as a grid tile or as a horizontal list row, chosen by isGrid. PagingDataAdapter
 * diffs incoming pages through DataDifferentiator. onCreateViewHolder makes one ComposeView per
 * holder, and onBindViewHolder replaces that view's content with ProductCard for the item at the
 * bound position. ProductCard builds its display text with helpers such as getPrice,
 * getDiscountPercentage, getStockString and getReviews, and keeps per-card Compose state for the
 * cart count, the wishlist flag and the translated title and stock texts. User actions go out
 * through AMSProductListener: a tap opens details, the heart reports a wishlist change and waits
 * for a success callback, and the cart controls send every new quantity.
 */
package com.obvomex.baselibrary.product

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSProductListener
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * isGrid picks the layout for every card this adapter draws, and amsProductListener receives every
 * user action. Both are set at construction, and nothing in this class reassigns them afterwards.
 */
class AMSProductListComposeAdapter
    (
    var context: Context,
    private var isGrid: Boolean,
    private var amsProductListener: AMSProductListener,
) : PagingDataAdapter<AMSPostListValue, AMSProductListComposeAdapter.CustomViewHolder>(DataDifferentiator) {
    // These theme colours are read from AMSThemeColorUtils once, when the adapter instance is
    // built, and stored in fields. Cards composed later use these stored values and do not read
    // the theme again.
    private var productBackColor = AMSThemeColorUtils.productBackColor
    private var titleTextColor = AMSThemeColorUtils.productTitleTextColor
    private var titleTextGridColor = AMSThemeColorUtils.productTitleTextGridColor
    private var pricingTextColor = AMSThemeColorUtils.productPricingTextColor
    private var pricingTextMainColor = AMSThemeColorUtils.productPricingTextMainColor
    private var ratingTextColor = AMSThemeColorUtils.productRatingTextColor
    // cartBorderColor serves two roles: it outlines the add and stepper boxes, and it is the tint
    // for their plus and minus icons.
    private var cartBorderColor = AMSThemeColorUtils.productAddCartColor
    private var cartTextColor = AMSThemeColorUtils.productAddCartTextColor
    // itemBackColor fills the grid tile, the image boxes and the inner list row. productBackColor
    // and borderColor are used only by the list row's outer box.
    private var itemBackColor = AMSThemeColorUtils.productItemBackColor
    private var borderColor = AMSThemeColorUtils.productBorderColor

    // ProductCard takes its ratio and corner shape from each item's own imageRatio and imageShape
    // fields, not from these adapter properties.
    var imageRatio = "1F"

    var imageShape = "soft_corner"

    // PagingDataAdapter.getItem returns null for a position whose page is not loaded yet when
    // placeholders are enabled, and the cast then throws. Binding therefore relies on loaded
    // items. setContent replaces whatever composition the recycled ComposeView held before, so no
    // state from the previous item carries over.
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val amsPostListValue = getItem(position) as AMSPostListValue
        holder.compView.setContent {
            ProductCard(amsPostListValue)
        }
    }

    // Each holder wraps a fresh ComposeView with no content. The view gets its composition only
    // when onBindViewHolder calls setContent.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = ComposeView(parent.context)
        return CustomViewHolder(view)
    }

    // Draws one product as a grid tile or as a list row. Both branches share the helpers below.
    // They differ in layout, in how the image and the wishlist heart are drawn, and in the cart
    // and title handling noted at each branch.
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun ProductCard(item: AMSPostListValue) {
        // Grid tile. A Column holds the image pager, title, rating and price. Discount, stock and
        // cart controls are overlaid on the same Box so they float over the tile's corners.
        if (isGrid) {
            val haptic = LocalHapticFeedback.current
            var width = "1"
            var height = "1"

            // imageRatio is expected as "width:height". For example "4:3" gives width "4" and
            // height "3", and the images use aspect ratio 4/3 ≈ 1.33. An empty value keeps 1:1. A
            // non-empty value without a colon makes split return one element, and index 1 then
            // throws.
            if (item.imageRatio.isNotEmpty()) {
                width = item.imageRatio.split(":")[0]
                height = item.imageRatio.split(":")[1]
            }

            // Only the exact string "soft_corner" gives rounded 10.dp corners. Any other shape
            // value, including an empty one, draws square corners.
            val radius = if (item.imageShape == "soft_corner") {
                10.dp
            } else {
                0.dp
            }

            // Local cart count keyed on both the item and its cartQuantity. When paging delivers a
            // new item or a changed quantity, the state is rebuilt from the item. Otherwise taps
            // on the cart controls change only this local value until the data updates.
            val tempCartQuantity = remember(item, item.cartQuantity) { mutableIntStateOf(item.cartQuantity) }
            // Keeps the local count at 0 whenever the bound item reports an empty cart.
            if (item.cartQuantity == 0) {
                tempCartQuantity.intValue = 0
            }

            // The clip comes before clickable, so the press ripple is confined to the rounded
            // tile.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(radius))
                    .clickable {
                        // AMSViewUtils.preventMultipleClicks gates the tap, so details open only
                        // when it returns true. A rapid second tap then does not open details
                        // twice.
                        if (AMSViewUtils.preventMultipleClicks()) {
                            onClick(item)
                        }
                    }
                    .background(itemBackColor, RoundedCornerShape(radius)),
            ) {
                // The outer Box stacks the content Column with the badge, stock label and cart
                // button. Later children draw on top of earlier ones.
                Box {
                    Column {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(itemBackColor, RoundedCornerShape(radius)),
                        ) {
                            // The pager starts at the item's currentImageIndex. pageState also
                            // drives the dots below, so the highlighted dot follows swipes.
                            val pageState = rememberPagerState(item.currentImageIndex)

                            // With no image paths, the pager is skipped and a placeholder image
                            // fills the same aspect-ratio box.
                            if (item.images.isNotEmpty()) {
                                val selectedImagePath =
                                    remember { mutableStateOf(item.images[0]) }
                                // One page per image path. Each page loads its own path through
                                // Coil and uses the tile's ratio and corner radius. Images use
                                // Crop when showCenterCropImages is set and Inside otherwise.
                                HorizontalPager(
                                    count = item.images.size,
                                    state = pageState,
                                ) { page ->
                                    selectedImagePath.value = item.images[pageState.currentPage]
                                    val painter = rememberAsyncImagePainter(item.images[page])
                                    Image(
                                        painter = painter,
                                        contentDescription = "",
                                        contentScale = if (item.showCenterCropImages)
                                            ContentScale.Crop else
                                            ContentScale.Inside,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(width.toFloat() / height.toFloat())
                                            .clip(RoundedCornerShape(radius)),
                                    )
                                }
                            } else {
                                // Placeholder box sized by the same width:height ratio, so tiles
                                // with and without images keep equal heights.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(width.toFloat() / height.toFloat())
                                        .clip(RoundedCornerShape(radius)),
                                ) {
                                    val painter = rememberAsyncImagePainter(AMSThemeColorUtils.placeHolderImage)
                                    Image(
                                        painter = painter,
                                        contentDescription = "",
                                        contentScale = if (item.showCenterCropImages)
                                            ContentScale.Crop else
                                            ContentScale.Inside,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .align(Alignment.TopCenter),
                                    )
                                }
                            }

                            // Local wishlist flag keyed on item.isWishListed. It is rebuilt
                            // whenever the data's flag changes and is flipped locally after the
                            // listener reports success.
                            if (item.showWishList) {
                                var isWishListed by
                                    remember(item.isWishListed) { mutableStateOf(item.isWishListed) }
                                // The red heart shows only when both the local flag and the item's
                                // own flag are true. Example: the item says false and a successful
                                // tap sets the local flag to true; the result is true && false, so
                                // ic_heart still shows until the data's flag changes.
                                val wishlistDrawable by remember(isWishListed, item.isWishListed) {
                                    derivedStateOf {
                                        if (isWishListed && item.isWishListed) {
                                            R.drawable.ic_heart_red
                                        } else {
                                            R.drawable.ic_heart
                                        }
                                    }
                                }
                                // Heart tap target: 42.dp outer size with 6.dp padding, anchored
                                // to the image's bottom-end corner.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .size(42.dp)
                                        .padding(6.dp)
                                        .clickable {
                                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            // Sends the opposite of the current local flag.
                                            // Example: local false → wishlistClicked(id, true).
                                            // The local flag flips only if the callback passes
                                            // true. item.itemId must be non-null here, or !!
                                            // throws on the tap.
                                            wishlistClicked(item.itemId!!, !isWishListed) { isSuccess ->
                                                if (isSuccess) {
                                                    isWishListed = !isWishListed
                                                }
                                            }
                                        },
                                ) {
                                    Image(
                                        painter = painterResource(wishlistDrawable),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(22.dp),
                                    )
                                }
                            }

                            // Dots sit 10.dp above the bottom edge of the image area. With an
                            // empty image list, totalDots is 0 and no dots are drawn.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp),
                            ) {
                                DotsIndicator(
                                    totalDots = item.images.size,
                                    selectedIndex = pageState.currentPage,
                                    selectedColor = Color(255, 255, 255),
                                    unSelectedColor = Color(207, 207, 207),
                                )
                            }
                        }

                        // Initial title: the stored translation if non-null, otherwise the
                        // HTML-decoded itemTitle, otherwise "". Because remember is keyed on item,
                        // a newly bound item starts again from its own fields.
                        var title by remember(item) {
                            mutableStateOf(
                                item.itemTitleTrans
                                    ?: item.itemTitle?.let { AMSViewUtils.asHtmlString(it) }
                                    ?: "",
                            )
                        }
                        // When no translation is stored, a translation of the decoded title is
                        // requested on each composition of this part of the card, and the callback
                        // overwrites the shown title. An empty but non-null itemTitleTrans also
                        // starts the title as "" and triggers this request.
                        if (item.itemTitleTrans.isNullOrEmpty()) {
                            AMSLanguageUtils.downloadLanguageModel(
                                item.itemTitle?.let { AMSViewUtils.asHtmlString(it) } ?: "",
                            ) { translated ->
                                title = translated
                            }
                        }

                        // minLines and maxLines are both 2, so every tile reserves exactly two
                        // title lines, and tiles in a row line up regardless of title length.
                        Text(
                            text = title,
                            color = titleTextGridColor,
                            modifier = Modifier
                                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2,
                            style = fontStyle.h6,
                        )

                        Row(
                            modifier = Modifier
                                .padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp),
                        ) {
                            // The rating row appears only when reviews are enabled. Within it, the
                            // star depends on enableRating, the average on a non-zero review
                            // value, and the count text on getRatingVisibility.
                            val ratingVisibility = getRatingVisibility(item)
                            val reviews = getReviews(item)
                            if (item.enableReviews) {
                                if (item.enableRating) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_star),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .width(14.dp)
                                            .height(14.dp),
                                    )
                                }
                                // getReviews returns a Float, whose toString always has a decimal
                                // part. "4" therefore displays as "4.0", and an empty or zero
                                // value gives "0.0", which hides the number.
                                if (reviews.toString() != "0.0" && reviews.toString() != "0") {
                                    Text(
                                        text = reviews.toString(),
                                        modifier = Modifier
                                            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                        color = ratingTextColor,
                                        style = fontStyle.h2,
                                    )
                                }
                                // Shows the rating count in parentheses, for example "(12)". It is
                                // an empty text when rating is disabled.
                                Text(
                                    text = ratingVisibility.second,
                                    modifier = Modifier
                                        .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                        .align(Alignment.CenterVertically),
                                    color = ratingTextColor,
                                    style = fontStyle.h2,
                                )
                            }
                        }

                        // getPrice returns (first, second). A non-empty second means a sale:
                        // second becomes the bold main price and first is shown struck through
                        // underneath.
                        val price = getPrice(item)
                        if (price.second.isNotEmpty()) {
                            Text(
                                text = price.second,
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                                color = pricingTextMainColor,
                                style = fontStyle.h1,
                            )
                            Text(
                                text = price.first,
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 1.3.dp, end = 0.dp, bottom = 10.dp),
                                color = pricingTextColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = fontStyle.h4,
                            )
                        } else {
                            Text(
                                text = price.first,
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                                color = pricingTextMainColor,
                                style = fontStyle.h1,
                            )
                            // Empty struck-through line with the same padding and style as the
                            // sale case. Tiles without a sale therefore keep the height of tiles
                            // with one.
                            Text(
                                text = "",
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 1.3.dp, end = 0.dp, bottom = 10.dp),
                                color = pricingTextColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = fontStyle.h4,
                            )
                        }
                    }

                    // Triple order is (badge colour, text colour, amount text).
                    // getDiscountPercentage is called three times here, once for each field.
                    val discountText = getDiscountPercentage(item).third
                    val badgeColor = getDiscountPercentage(item).first
                    val discountTextColor = getDiscountPercentage(item).second
                    // The badge shows only when all three parts are non-empty. A disabled discount
                    // returns three empty strings, which hides it, and so does a missing badge or
                    // text colour.
                    if (discountText.isNotEmpty() and badgeColor.isNotEmpty() and discountTextColor.isNotEmpty()) {
                        // A bare "%" gets a 20.dp badge. Any real amount, such as "25%", gets
                        // 30.dp, and longer text is cut off by the single-line ellipsis.
                        val badgeWidth = if (discountText == "%") 20.dp else 30.dp
                        val badgeHeight = 27.dp
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 13.dp, vertical = 0.dp)
                                .height(badgeHeight)
                                .width(badgeWidth),
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_discount_background),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentScale = ContentScale.FillBounds,
                                colorFilter = ColorFilter.tint(AMSThemeColorUtils.getProductDiscBadgeColor(badgeColor)),
                            )
                            Text(
                                text = discountText,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(start = 4.3.dp, top = 7.3.dp, end = 4.3.dp, bottom = 0.dp),
                                color = AMSThemeColorUtils.getProductDiscountTextColor(discountTextColor),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = fontStyle.h4,
                            )
                        }
                    }

                    // Stock label text starts as the raw stock string and is replaced by its
                    // translation when the callback fires. The request is made on each composition
                    // of this part of the card.
                    val stockString = getStockString(item)
                    var stockText by remember(item) { mutableStateOf(stockString) }
                    AMSLanguageUtils.downloadLanguageModel(stockString) { translated ->
                        stockText = translated
                    }
                    val stockTextColor = AMSThemeColorUtils.getProductStockTextColor(item.stockStatus)
                    val stockBackColor = AMSThemeColorUtils.getProductStockBackColor(item.stockStatus)

                    // The visibility check uses the untranslated string. An empty stock string
                    // hides the label even if a translation callback has set text.
                    if (stockString.isNotEmpty()) {
                        Text(
                            text = stockText,
                            color = stockTextColor,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(horizontal = 6.dp, vertical = 6.dp)
                                .background(stockBackColor, RoundedCornerShape(3.dp))
                                .padding(start = 4.dp, top = 0.7.dp, end = 4.dp, bottom = 0.dp),
                            style = fontStyle.h4,
                        )
                    }

                    // Cart controls appear only for in-stock, simple, cart-enabled products that
                    // do not render as web views; see getAddToCartVisibility.
                    if (getAddToCartVisibility(item)) {
                        // A zero count shows a single plus button. Any other count shows the
                        // minus, text field and plus stepper.
                        if (tempCartQuantity.intValue == 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .height(37.dp)
                                    .width(37.dp)
                                    .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                                    .border(1.dp, cartBorderColor, RoundedCornerShape(6.dp))
                                    .clickable {
                                        // The count is set to 1 and sent to the listener only
                                        // inside the isIAP callback. Nothing changes until the
                                        // listener calls back. itemId must be non-null, or !!
                                        // throws on the tap.
                                        isIAP(item.itemId!!) {
                                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            tempCartQuantity.intValue = 1
                                            addToCart(item, tempCartQuantity.intValue)
                                        }
                                    },
                            ) {
                                Image(
                                    painter = painterResource(
                                        R.drawable.ic_plus,
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(9.dp),
                                    colorFilter = ColorFilter.tint(cartBorderColor),
                                )
                            }
                        } else {
                            // Stepper box. Its own clickable takes taps that land in the box, so
                            // they give haptic feedback and do not reach the tile's clickable that
                            // opens details.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .height(37.dp)
                                    .width(82.dp)
                                    .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                                    .border(1.dp, cartBorderColor, RoundedCornerShape(6.dp))
                                    .clickable {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    },
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                ) {
                                    Image(
                                        painter = painterResource(
                                            R.drawable.ic_minus,
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(start = 9.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                                            .align(Alignment.CenterVertically)
                                            .size(8.dp)
                                            .clickable {
                                                // Minus stops at 0. Going from 1 to 0 sends quantity
                                                // 0 and switches the control back to the single plus
                                                // button.
                                                if (tempCartQuantity.intValue > 0) {
                                                    tempCartQuantity.intValue -= 1
                                                    addToCart(item, tempCartQuantity.intValue)
                                                }
                                            },
                                        colorFilter = ColorFilter.tint(cartBorderColor),
                                    )
                                    val focusManager = LocalFocusManager.current
                                    // Text shown in the field. It is remembered without a key, so
                                    // LaunchedEffect copies the count into it each time the count
                                    // changes.
                                    val tempTextCart =
                                        remember { mutableStateOf(tempCartQuantity.intValue.toString()) }
                                    // Without this effect, taps on plus or minus would change the
                                    // count while the field kept showing the old number.
                                    LaunchedEffect(tempCartQuantity.intValue) {
                                        tempTextCart.value = tempCartQuantity.intValue.toString()
                                    }
                                    // Typing only edits tempTextCart. The count changes and
                                    // reaches the listener on the keyboard's Done action, where
                                    // text that is not a valid Int, such as "" or "abc", becomes
                                    // 0.
                                    BasicTextField(
                                        value = tempTextCart.value,
                                        onValueChange = { tempTextCart.value = it },
                                        modifier = Modifier
                                            .weight(1f)
                                            .align(Alignment.CenterVertically),
                                        textStyle = fontStyle.h3.copy(
                                            color = cartTextColor,
                                            textAlign = TextAlign.Center,
                                        ),
                                        keyboardOptions = KeyboardOptions.Default.copy(
                                            keyboardType = KeyboardType.Number,
                                            imeAction = ImeAction.Done,
                                        ),
                                        keyboardActions = KeyboardActions(onDone = {
                                            tempCartQuantity.intValue =
                                                tempTextCart.value.toIntOrNull()
                                                    ?: 0
                                            addToCart(item, tempCartQuantity.intValue)
                                            focusManager.clearFocus()
                                        }),
                                        singleLine = true,
                                        decorationBox = { innerTextField -> innerTextField() },
                                    )
                                    Image(
                                        painter = painterResource(
                                            R.drawable.ic_plus,
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .weight(1f)
                                            .size(8.dp)
                                            .align(Alignment.CenterVertically)
                                            .clickable {
                                                // Each plus tap adds one and sends the new total,
                                                // for example 2 → 3 calls addToCart(item, 3). No
                                                // upper limit is applied here.
                                                tempCartQuantity.intValue += 1
                                                addToCart(item, tempCartQuantity.intValue)
                                            },
                                        colorFilter = ColorFilter.tint(cartBorderColor),
                                    )
                                }
                            }
                        }
                    }
                }
                // A weighted spacer below the tile's content.
                Spacer(Modifier.weight(1f))
            }
        } else {
            // List row. A fixed-width image column sits at the start and a text column beside it.
            // The discount badge and cart controls are overlaid on the outer Box.
            val haptic = LocalHapticFeedback.current
            var width = "1"
            var height = "1"

            if (item.imageRatio.isNotEmpty()) {
                width = item.imageRatio.split(":")[0]
                height = item.imageRatio.split(":")[1]
            }

            // Same keying as the grid count, but without the reset to 0. The local value follows
            // the item only when the item or its cartQuantity changes.
            val tempCartQuantity = remember(item, item.cartQuantity) { mutableIntStateOf(item.cartQuantity) }

            val radius = if (item.imageShape == "soft_corner") {
                10.dp
            } else {
                0.dp
            }

            // Local wishlist flag. It is rebuilt when item.isWishListed changes and flipped after
            // a successful listener callback.
            var isWishListed by remember(item.isWishListed) { mutableStateOf(item.isWishListed) }

            // Computed directly on each composition. As in the grid, red needs both the local flag
            // and item.isWishListed to be true.
            val wishlistDrawable =
                if (isWishListed && item.isWishListed) {
                    R.drawable.ic_heart_red
                } else {
                    R.drawable.ic_heart
                }

            // density converts the title's measured pixel height into dp for the spacer further
            // down.
            val density = LocalDensity.current
            // Written by the title's onTextLayout. The starting values, 0.dp and one line, mean
            // the first frame adds a zero-height spacer until layout reports the real
            // measurements.
            var textHeight by remember { mutableStateOf(0.dp) }
            var lineCount by remember { mutableIntStateOf(1) }

            // The outer box draws the 1.dp border and clip with the item's radius, and leaves
            // 10.dp of bottom padding as the gap between rows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
                    .border(1.dp, borderColor, RoundedCornerShape(radius))
                    .clip(RoundedCornerShape(radius))
                    .background(productBackColor)
                    .clickable {
                        if (AMSViewUtils.preventMultipleClicks()) {
                            onClick(item)
                        }
                    },
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(itemBackColor, RoundedCornerShape(10.dp)),
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                    ) {
                        // The image column is fixed at 124.dp wide, and its height follows the
                        // item's width:height ratio.
                        Box(
                            modifier = Modifier
                                .width(124.dp)
                                .wrapContentHeight()
                                .align(Alignment.CenterVertically)
                                .background(itemBackColor, RoundedCornerShape(radius)),
                        ) {
                            if (item.images.isNotEmpty()) {
                                val contentScale = if (item.showCenterCropImages) {
                                    ContentScale.Crop
                                } else {
                                    ContentScale.Fit
                                }
                                // Coil painter for the first image only. Load errors and a null
                                // model both fall back to the theme placeholder.
                                val painter = rememberAsyncImagePainter(
                                    model = item.images.first(),
                                    error = painterResource(AMSThemeColorUtils.placeHolderImage),
                                    fallback = painterResource(AMSThemeColorUtils.placeHolderImage),
                                )
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                ) {
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(radius)),
                                    ) {
                                        // An empty first path skips Coil and draws the placeholder
                                        // resource directly, with the same ratio and scale.
                                        if (item.images.first().isNotEmpty()) {
                                            Image(
                                                painter = painter,
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .aspectRatio(width.toFloat() / height.toFloat()),
                                                contentScale = contentScale,
                                            )
                                        } else {
                                            Image(
                                                painter = painterResource(AMSThemeColorUtils.placeHolderImage),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .aspectRatio(width.toFloat() / height.toFloat()),
                                                contentScale = contentScale,
                                            )
                                        }
                                        // While Coil reports Loading, a shimmer box covers the
                                        // image area. It is removed on the recomposition after the
                                        // state leaves Loading.
                                        if (painter.state is AsyncImagePainter.State.Loading) {
                                            Box(
                                                modifier = with(AMSViewUtils) {
                                                    Modifier
                                                        .matchParentSize()
                                                        .background(AMSShimmerCompose.shimmerColor)
                                                        .clip(RoundedCornerShape(radius))
                                                        .shimmerLoadingAnimation()
                                                },
                                            )
                                        }
                                    }
                                }
                            } else {
                                // With no images the placeholder uses Inside, not Fit, when crop
                                // is off.
                                val contentScale = if (item.showCenterCropImages) {
                                    ContentScale.Crop
                                } else {
                                    ContentScale.Inside
                                }
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    val painter = rememberAsyncImagePainter(AMSThemeColorUtils.placeHolderImage)
                                    Image(
                                        painter = painter,
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .aspectRatio(width.toFloat() / height.toFloat())
                                            .clip(RoundedCornerShape(radius))
                                            .align(Alignment.CenterHorizontally),
                                        contentScale = contentScale,
                                    )
                                }
                            }

                            // The heart sits at the image's top-end corner, unlike the grid's
                            // bottom-end position. A tap follows the same success-gated toggle as
                            // the grid.
                            if (item.showWishList) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(6.dp)
                                        .clickable {
                                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            wishlistClicked(item.itemId!!, !isWishListed) { isSuccess ->
                                                if (isSuccess) {
                                                    isWishListed = !isWishListed
                                                }
                                            }
                                        },
                                ) {
                                    Image(
                                        painter = painterResource(
                                            wishlistDrawable,
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(22.dp),
                                    )
                                }
                            }
                        }
                    }

                    Column(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp),
                    ) {
                        // Same title source and translation request as the grid tile.
                        var title by remember(item) {
                            mutableStateOf(
                                item.itemTitleTrans
                                    ?: item.itemTitle?.let { AMSViewUtils.asHtmlString(it) }
                                    ?: "",
                            )
                        }
                        if (item.itemTitleTrans.isNullOrEmpty()) {
                            AMSLanguageUtils.downloadLanguageModel(
                                item.itemTitle?.let { AMSViewUtils.asHtmlString(it) } ?: "",
                            ) { translated ->
                                title = translated
                            }
                        }

                        // The list title has no minLines. It reports its line count and pixel
                        // height so the spacer below can make up the missing second line.
                        Text(
                            text = title,
                            color = titleTextColor,
                            modifier = Modifier
                                .padding(start = 10.dp, top = 13.dp, end = 30.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            onTextLayout = { textLayoutResult ->
                                lineCount = textLayoutResult.lineCount
                                textHeight = with(density) { textLayoutResult.size.height.toDp() }
                            },
                            style = fontStyle.h6,
                        )

                        Row(
                            modifier = Modifier
                                .padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp),
                        ) {
                            val ratingVisibility = getRatingVisibility(item)
                            val reviews = getReviews(item)
                            if (item.enableReviews) {
                                if (item.enableRating) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_star),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .width(14.dp)
                                            .height(14.dp),
                                    )
                                }
                                if (reviews.toString() != "0.0" && reviews.toString() != "0") {
                                    Text(
                                        text = reviews.toString(),
                                        modifier = Modifier
                                            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                        color = ratingTextColor,
                                        style = fontStyle.h2,
                                    )
                                }
                                Text(
                                    text = ratingVisibility.second,
                                    modifier = Modifier
                                        .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                        .align(Alignment.CenterVertically),
                                    color = ratingTextColor,
                                    style = fontStyle.h2,
                                )
                            }
                        }

                        Row(
                            modifier = Modifier
                                .padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp),
                        ) {
                            val price = getPrice(item)
                            if (price.second.isNotEmpty()) {
                                Text(
                                    text = price.second,
                                    color = pricingTextMainColor,
                                    style = fontStyle.h1,
                                )
                                Text(
                                    text = price.first,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 5.3.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                    color = pricingTextColor,
                                    textDecoration = TextDecoration.LineThrough,
                                    style = fontStyle.h4,
                                )
                            } else {
                                Text(
                                    text = price.first,
                                    color = pricingTextMainColor,
                                    style = fontStyle.h1,
                                )
                            }
                        }

                        // Same stock translation as the grid, but shown inline under the price
                        // rather than as a badge on the image.
                        val stockString = getStockString(item)
                        var stockText by remember(item) { mutableStateOf(stockString) }
                        AMSLanguageUtils.downloadLanguageModel(stockString) { translated ->
                            stockText = translated
                        }
                        val stockTextColor = AMSThemeColorUtils.getProductStockTextColor(item.stockStatus)

                        // The stock Text is always laid out. An empty text is made invisible
                        // through alpha rather than removed, so rows keep the same vertical
                        // spacing.
                        Text(
                            text = stockText,
                            color = stockTextColor,
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 6.dp)
                                .padding(start = 4.dp, top = 0.7.dp, end = 4.dp, bottom = 0.dp)
                                .alpha(if (stockText.isEmpty()) 0f else 1f),
                            style = fontStyle.h4,
                        )

                        // Single-line titles get extra space so cards keep the same height
                        if (lineCount < 2) {
                            // textHeight holds the measured height of the one-line title, so the
                            // spacer adds about one line's height.
                            Spacer(
                                Modifier
                                    .height(textHeight)
                                    .background(Color.Red),
                            )
                        }
                    }
                }

                // Same badge rules as the grid: shown only when the colours and amount are all
                // non-empty, 20.dp wide for a bare "%" and 30.dp otherwise.
                val discountText = getDiscountPercentage(item).third
                val badgeColor = getDiscountPercentage(item).first
                val discountTextColor = getDiscountPercentage(item).second
                if (discountText.isNotEmpty() and badgeColor.isNotEmpty() and discountTextColor.isNotEmpty()) {
                    val badgeWidth = if (discountText == "%") 20.dp else 30.dp
                    val badgeHeight = 27.dp
                    // With no alignment modifier, the badge sits at the Box's default top-start
                    // corner, over the image.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 13.dp, vertical = 0.dp)
                            .height(badgeHeight)
                            .width(badgeWidth),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_discount_background),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                            colorFilter = ColorFilter.tint(AMSThemeColorUtils.getProductDiscBadgeColor(badgeColor)),
                        )
                        Text(
                            text = discountText,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 4.3.dp, top = 7.3.dp, end = 4.3.dp, bottom = 0.dp),
                            color = AMSThemeColorUtils.getProductDiscountTextColor(discountTextColor),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = fontStyle.h4,
                        )
                    }
                }

                // Same visibility rule as the grid. The order is reversed here: a non-zero count
                // shows the stepper, and zero shows the plus button.
                if (getAddToCartVisibility(item)) {
                    if (tempCartQuantity.intValue != 0) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .height(37.dp)
                                .width(82.dp)
                                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                                .border(1.dp, cartBorderColor, RoundedCornerShape(6.dp))
                                .clickable {
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                },
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxSize(),
                            ) {
                                Image(
                                    painter = painterResource(
                                        R.drawable.ic_minus,
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(start = 9.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                                        .align(Alignment.CenterVertically)
                                        .size(10.dp)
                                        .clickable {
                                            // This minus has no lower bound check. From 1 it sends
                                            // 0, and the next composition shows the plus button.
                                            tempCartQuantity.intValue -= 1
                                            addToCart(item, tempCartQuantity.intValue)
                                        },
                                    colorFilter = ColorFilter.tint(cartBorderColor),
                                )
                                val focusManager = LocalFocusManager.current
                                val tempTextCart =
                                    remember { mutableStateOf(tempCartQuantity.intValue.toString()) }
                                // Keeps the field text matched to the count after button taps, the
                                // same as in the grid stepper.
                                LaunchedEffect(tempCartQuantity.intValue) {
                                    tempTextCart.value = tempCartQuantity.intValue.toString()
                                }
                                BasicTextField(
                                    value = tempTextCart.value,
                                    onValueChange = { tempTextCart.value = it },
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically),
                                    textStyle = fontStyle.h3.copy(
                                        color = cartTextColor,
                                        textAlign = TextAlign.Center,
                                    ),
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done,
                                    ),
                                    keyboardActions = KeyboardActions(onDone = {
                                        tempCartQuantity.intValue =
                                            tempTextCart.value.toIntOrNull()
                                                ?: 0
                                        addToCart(item, tempCartQuantity.intValue)
                                        focusManager.clearFocus()
                                    }),
                                    singleLine = true,
                                    decorationBox = { innerTextField -> innerTextField() },
                                )
                                Image(
                                    painter = painterResource(
                                        R.drawable.ic_plus,
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically)
                                        .size(10.dp)
                                        .clickable {
                                            tempCartQuantity.intValue += 1
                                            addToCart(item, tempCartQuantity.intValue)
                                        },
                                    colorFilter = ColorFilter.tint(cartBorderColor),
                                )
                            }
                        }
                    } else {
                        // Single add button. As in the grid, the count becomes 1 and is sent only
                        // after the isIAP callback returns. itemId must be non-null.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .height(37.dp)
                                .width(37.dp)
                                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                                .border(1.dp, cartBorderColor, RoundedCornerShape(6.dp))
                                .clickable {
                                    isIAP(item.itemId!!) {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        tempCartQuantity.intValue = 1
                                        addToCart(item, tempCartQuantity.intValue)
                                    }
                                },
                        ) {
                            Image(
                                painter = painterResource(
                                    R.drawable.ic_plus,
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(9.dp),
                                colorFilter = ColorFilter.tint(cartBorderColor),
                            )
                        }
                    }
                }
            }
        }
    }

    // Every cart change in both layouts goes through here, passing the full item and the new
    // absolute quantity, not a difference.
    private fun addToCart(item: AMSPostListValue, quantity: Int) {
        amsProductListener.addToCart(item, quantity)
    }

    // All conditions must hold. Stock quantity is non-zero, stockString is not exactly "Out of
    // stock", type is exactly "simple", enableAddToCart is true and renderAsWebView is false. Any
    // other product type hides the cart controls.
    private fun getAddToCartVisibility(item: AMSPostListValue): Boolean {
        return (
                (
                        (item.stockQuantity != 0) &&
                                item.stockString != "Out of stock" &&
                                item.type.isNotEmpty() &&
                                item.type == "simple" &&
                                item.enableAddToCart &&
                                !item.renderAsWebView
                        )
                )
    }

    // Returns (badge colour, text colour, amount). A disabled discount yields three empty strings,
    // which hides the badge.
    private fun getDiscountPercentage(item: AMSPostListValue): Triple<String, String, String> {
        return if (item.enableDiscount) {
            val backColor = item.discountBadgeColor
            val textColor = item.discountTextColor
            var amount = "%"
            // The amount is left as a bare "%" unless showDiscountPercentage is non-zero and
            // discountPercentage holds a non-zero integer. For example "25" gives "25%", while "0"
            // or "" keeps "%".
            if (item.showDiscountPercentage != 0) {
                // toInt requires an integer string. A value such as "12.5" or "abc" throws
                // NumberFormatException here.
                if (item.discountPercentage.isNotEmpty() &&
                    item.discountPercentage.toInt() != 0
                ) {
                    amount = "${item.discountPercentage}%"
                }
            }

            Triple(backColor, textColor, amount)
        } else {
            Triple("", "", "")
        }
    }

    // A getter, so it builds a new FontFamily on every read. With dynamic fonts it prefers the
    // current paragraph font. Otherwise it maps the Outfit resources to Light, Normal, Medium and
    // SemiBold.
    private val fontName: FontFamily
        get() = if (AMSFontUtils.hasDynamicFonts) {
            AMSFontUtils.currentParagraphFont ?: FontFamily(
                Font(R.font.outfit_regular, FontWeight.Light),
                Font(R.font.outfit_regular, FontWeight.Normal),
                Font(R.font.outfit_regular, FontWeight.Medium),
                Font(R.font.outfit_bold, FontWeight.Bold),
            )
        } else {
            FontFamily(
                Font(R.font.outfit_regular, FontWeight.Normal),
                Font(R.font.outfit_light, FontWeight.Light),
                Font(R.font.outfit_medium, FontWeight.Medium),
                Font(R.font.outfit_semi_bold, FontWeight.SemiBold),
            )
        }

    // Rebuilt on every access, so each fontStyle.hN read during composition sees the current
    // AMSFontUtils settings. The card uses h6 for titles, h1 for the main price, h2 for rating, h3
    // for the cart field and h4 for small texts.
    private val fontStyle: Typography
        get() {
            return if (AMSFontUtils.hasDynamicFonts) {
                // Headings fall back to the paragraph font. If both are null, fontFamily is null,
                // and the text uses the default font family.
                val headingFont = AMSFontUtils.currentHeadingFont
                    ?: AMSFontUtils.currentParagraphFont
                val bodyRegular = AMSFontUtils.currentParagraphFont
                Typography(
                    h1 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = headingFont),
                    h2 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = bodyRegular),
                    h3 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = bodyRegular),
                    h4 = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Normal, fontFamily = bodyRegular),
                    h5 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = bodyRegular),
                    h6 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = headingFont),
                )
            } else {
                Typography(
                    h1 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fontName),
                    h2 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = fontName),
                    h3 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontName),
                    h4 = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Normal, fontFamily = fontName),
                    h5 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontName),
                    h6 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontName),
                )
            }
        }

    // Returns (first, second). On a sale, first is the regular price and second the sale price.
    // Otherwise first is the only price and second comes from an empty Spanned. The card switches
    // layouts on whether second is empty.
    private fun getPrice(data: AMSPostListValue): Pair<String, String> {
        // priceNum that does not parse, including an empty one, counts as 0. A zero regular price
        // disables the sale layout even when onSale is true.
        val priceNumeric = data.priceNum.toFloatOrNull() ?: 0.0f
        var price = data.price
        var salePrice = data.salePrice
        var mainPrice = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        var suggestedPrice = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)

        // Sale case, example: price "20", salePrice "15", priceNum "20", onSale true → first "20",
        // second from "15". If onSale is false or priceNum is 0, the sale price becomes the only
        // price.
        if (data.salePrice.isNotEmpty()) {
            if (priceNumeric != 0.0f && data.onSale) {
                mainPrice = Html.fromHtml(
                    "<s>" +
                        "<font color='#a1a1a1'>" + price + "</font>" +
                        "</s>",
                    Html.FROM_HTML_MODE_COMPACT,
                )
                suggestedPrice = Html.fromHtml(
                    "<font color='#000000'> " +
                        salePrice +
                        "</font>",
                    Html.FROM_HTML_MODE_COMPACT,
                )
            } else {
                // The sale price stands alone as first, and second stays empty.
                mainPrice = Html.fromHtml(
                    "<font color='#000000'> " +
                        salePrice +
                        "</font>",
                    Html.FROM_HTML_MODE_COMPACT,
                )
            }
        } else if (data.price.isNotEmpty()) {
            // Without a sale price, the regular price is used. If both fields are empty, both
            // results come from empty Spanned values.
            mainPrice = Html.fromHtml(
                "<font color='#000000'>" +
                    price +
                    "</font>",
                Html.FROM_HTML_MODE_COMPACT,
            )
        }

        // Spanned.toString keeps only the characters, so the markup colours and strike tags do not
        // carry over. On screen, colour and line-through come from the Text parameters in
        // ProductCard.
        return Pair(
            AMSViewUtils.asHtmlString2(mainPrice.toString()),
            AMSViewUtils.asHtmlString2(suggestedPrice.toString()),
        )
    }

    // With rating enabled the text is the count in parentheses, for example 12 → "(12)". Disabled
    // rating gives (false, "").
    private fun getRatingVisibility(item: AMSPostListValue): Pair<Boolean, String> {
        return if (item.enableRating) {
            if (item.ratingCount.toString().isNotEmpty()) {
                Pair(true, "(" + item.ratingCount + ")")
            } else {
                Pair(true, "")
            }
        } else {
            Pair(false, "")
        }
    }

    // Non-empty reviews must parse as a Float. "4.5" gives 4.5f, a non-numeric value throws
    // NumberFormatException, and an empty value gives 0.0f.
    private fun getReviews(item: AMSPostListValue): Float {
        return if (item.reviews.isNotEmpty()) {
            item.reviews.toFloat()
        } else {
            0.0f
        }
    }

    // The stock text shows only when showOutOfStock equals exactly 1 and a stock string exists.
    // Otherwise it is "", which hides the grid label and makes the list label invisible.
    private fun getStockString(item: AMSPostListValue): String {
        return if (item.showOutOfStock == 1 &&
            item.stockString.isNotEmpty()
        ) {
            item.stockString
        } else {
            ""
        }
    }

    // Passes the listener's Boolean result through to the caller's block unchanged. Callers run
    // their cart update inside that block.
    private fun isIAP(id: String, function: (Boolean) -> Unit) {
        amsProductListener.isIAP(id) {
            function(it)
        }
    }

    // Opens details with the full item. Both layouts call this only after preventMultipleClicks
    // returns true.
    private fun onClick(data: AMSPostListValue) {
        amsProductListener.openProductDetails(data)
    }

    // Forwards the desired new state (isAdded) and relays the listener's success flag. The cards
    // toggle their local heart only on true.
    private fun wishlistClicked(itemId: String, isAdded: Boolean, isSuccess: (Boolean) -> Unit) {
        amsProductListener.wishlistClicked(itemId, isAdded) {
            isSuccess(it)
        }
    }

    // Holds the row's ComposeView. Each bind replaces its content with a new card.
    class CustomViewHolder(view: ComposeView) : RecyclerView.ViewHolder(view) {
        val compView: ComposeView = view
    }

    // Tells paging which rows to reuse and which to redraw when a new page of items arrives.
    object DataDifferentiator : DiffUtil.ItemCallback<AMSPostListValue>() {
        override fun areItemsTheSame(
            oldItem: AMSPostListValue,
            newItem: AMSPostListValue,
        ): Boolean {
            // Identity is itemId alone. Two entries with the same id, including two null ids,
            // count as the same item.
            return oldItem.itemId == newItem.itemId
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: AMSPostListValue,
            newItem: AMSPostListValue,
        ): Boolean {
            // Contents are compared with AMSPostListValue's equals. Any difference it detects
            // causes a rebind, which resets the card's remembered state.
            return oldItem == newItem
        }
    }

    // Draws one dot per image, centred in a full-width row. The dot whose index equals
    // selectedIndex takes selectedColor.
    @Composable
    fun DotsIndicator(
        totalDots: Int,
        selectedIndex: Int,
        selectedColor: Color,
        unSelectedColor: Color,
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Each dot is 8.dp with 4.dp corners, which makes it a circle. An index outside 0
            // until totalDots matches no dot.
            items(totalDots) { index ->
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            shape = RoundedCornerShape(4.dp),
                            color = if (index == selectedIndex) selectedColor else unSelectedColor,
                        ),
                )
            }
        }
    }
}
