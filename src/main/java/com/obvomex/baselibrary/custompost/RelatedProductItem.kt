/*
 * Draws a product as a card for the related-products grid or the horizontal slider. Both public
 * functions pass their colours and callbacks straight to one private card composable and differ
 * only in the width modifier: full width for the grid, a fixed 160dp for the slider. The card
 * keeps one piece of local state, whether the item is wished. That state is seeded from the item
 * and changed only after a wishlist callback reports success. Taps on the card body go to onClick,
 * taps on the heart go to the wishlist callbacks, and taps on the add-to-cart label call
 * onAddToCart with a quantity of one.
 */
package com.obvomex.baselibrary.custompost

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle

/** A related product as a grid card. */
@Composable
fun RelatedProductGridItem(
    item: AMSPostListValue,
    amsViewUtils: AMSViewUtils,
    productBackColor: Color,
    pricingTextColor: Color,
    pricingTextMainColor: Color,
    titleTextColor: Color,
    ratingTextColor: Color,
    itemBorderColor: Color,
    context: Context,
    onClick: () -> Unit,
    addToWishList: (String, (Boolean) -> Unit) -> Unit,
    removeFromWishList: (String, (Boolean) -> Unit) -> Unit,
    cartColor: Color,
    isFrom: String,
    onAddToCart: (Int) -> Unit
) = ProductCard(
    item, amsViewUtils, Modifier.fillMaxWidth(), productBackColor, pricingTextColor, pricingTextMainColor, titleTextColor,
    ratingTextColor, itemBorderColor, onClick, addToWishList, removeFromWishList, cartColor, onAddToCart
)

/** A related product as a card of the horizontal slider. */
@Composable
fun RelatedProductItem(
    item: AMSPostListValue,
    amsViewUtils: AMSViewUtils,
    productBackColor: Color,
    pricingTextColor: Color,
    pricingTextMainColor: Color,
    titleTextColor: Color,
    ratingTextColor: Color,
    itemBorderColor: Color,
    context: Context,
    onClick: () -> Unit,
    addToWishList: (String, (Boolean) -> Unit) -> Unit,
    removeFromWishList: (String, (Boolean) -> Unit) -> Unit,
    cartColor: Color,
    isFrom: String,
    onAddToCart: (Int) -> Unit
) = ProductCard(
    item, amsViewUtils, Modifier.width(160.dp), productBackColor, pricingTextColor, pricingTextMainColor, titleTextColor,
    ratingTextColor, itemBorderColor, onClick, addToWishList, removeFromWishList, cartColor, onAddToCart
)

/**
 * Image (with the wishlist heart), title, price (a sale crosses out the regular price), rating and,
 * for a simple product in stock, an add-to-cart button adding one.
 */
@Composable
private fun ProductCard(
    item: AMSPostListValue,
    viewUtils: AMSViewUtils,
    modifier: Modifier,
    backColor: Color,
    pricingTextColor: Color,
    pricingTextMainColor: Color,
    titleTextColor: Color,
    ratingTextColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
    addToWishList: (String, (Boolean) -> Unit) -> Unit,
    removeFromWishList: (String, (Boolean) -> Unit) -> Unit,
    cartColor: Color,
    onAddToCart: (Int) -> Unit
) {
    // The same 12dp shape is given to InCardView and to the border, so both follow the same
    // corners.
    val shape = RoundedCornerShape(12.dp)
    // Keyed on item.id, so the state is recreated from isWishListed when the card shows another
    // product. For the same id, a recomposition keeps the locally toggled value even if
    // item.isWishListed has changed.
    val wished = remember(item.id) { mutableStateOf(item.isWishListed) }
    // Padding comes before the border, so the border is drawn 6dp inside the space the caller
    // gives, and neighbouring cards keep a gap between their borders.
    InCardView(modifier = modifier.padding(6.dp).border(1.dp, borderColor, shape), shape = shape, enableShadow = false) {
        // The background comes before clickable, so the whole card, image included, sends taps to
        // onClick. The heart and the cart label have their own clickable and take their taps
        // first.
        Column(modifier = Modifier.background(backColor).clickable(onClick = onClick)) {
            Box {
                // The image at currentImageIndex is used when that index exists in images.
                // getOrNull gives null for an index outside the list (say index 3 of two images),
                // and productImage is loaded instead. A failed load shows no_image, and
                // aspectRatio(1f) keeps the image square at the card width.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = item.images.getOrNull(item.currentImageIndex) ?: item.productImage,
                        error = painterResource(R.drawable.no_image)
                    ),
                    contentDescription = null,
                    contentScale = if (item.showCenterCropImages) ContentScale.Crop else ContentScale.Fit,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                )
                // The heart is a later child of the same Box, so it is drawn over the top-right
                // corner of the image.
                if (item.showWishList) {
                    Image(
                        painter = painterResource(if (wished.value) R.drawable.ic_heart_red else R.drawable.ic_heart),
                        contentDescription = stringResource(R.string.ams_wishlist),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(22.dp)
                            .clickable {
                                // Without an id there is nothing to send, so the tap is ignored
                                // and the heart stays as it is.
                                val id = item.id ?: return@clickable
                                // The heart flips only when the callback reports true; on false it
                                // keeps its old look. The flip reads wished when the callback
                                // runs, so it inverts whatever the state is at that moment.
                                val done: (Boolean) -> Unit = { ok -> if (ok) wished.value = !wished.value }
                                // The current state picks the call: a red heart asks to remove the
                                // item, an empty heart asks to add it.
                                if (wished.value) removeFromWishList(id, done) else addToWishList(id, done)
                            }
                    )
                }
            }
            // Markup in the title is stripped, a null title shows as empty text, and a long title
            // stops at two lines with an ellipsis.
            Text(
                text = viewUtils.removeHtmlTags(item.itemTitle ?: ""),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = headingStyle(13, titleTextColor),
                modifier = Modifier.padding(10.dp, 8.dp, 10.dp, 4.dp)
            )
            Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                // The regular price is crossed out only when there is a sale price, the item is
                // flagged onSale and priceNum parses to a non-zero number. For example, salePrice
                // "8", onSale true and priceNum "10" show price struck through next to "8". With
                // priceNum "abc" or "0" the parse gives 0 and only "8" is shown.
                val onSale = !item.salePrice.isNullOrEmpty() && item.onSale && (item.priceNum.toFloatOrNull() ?: 0f) != 0f
                if (onSale) {
                    Text(
                        text = viewUtils.removeHtmlTags(item.price),
                        style = paragraphStyle(12, pricingTextColor).copy(textDecoration = TextDecoration.LineThrough),
                        modifier = Modifier.padding(end = 6.dp)
                    )
                }
                // The main price prefers salePrice whenever it is non-empty, even when onSale is
                // false, and otherwise falls back to price.
                Text(
                    text = viewUtils.removeHtmlTags(if (!item.salePrice.isNullOrEmpty()) item.salePrice!! else item.price),
                    style = headingStyle(13, pricingTextMainColor)
                )
            }
            if (item.enableRating) {
                Row(modifier = Modifier.padding(10.dp, 4.dp, 10.dp, 0.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = painterResource(R.drawable.ic_star), contentDescription = null, modifier = Modifier.size(12.dp))
                    // The leading space separates the text from the star: reviews 4.5 and
                    // ratingCount 12 read " 4.5 (12)".
                    Text(text = " ${item.reviews} (${item.ratingCount})", style = paragraphStyle(11, ratingTextColor))
                }
            }
            // The button appears only for a product of type "simple" with add-to-cart enabled and
            // not rendered as a web view, whose stockQuantity is not 0 and whose stockString is
            // not exactly "Out of stock".
            val canAdd = item.stockQuantity != 0 && item.stockString != "Out of stock" && item.type == "simple" &&
                item.enableAddToCart && !item.renderAsWebView
            if (canAdd) {
                // The outer padding sits outside the border and the inner padding inside it, so
                // the clickable area is the bordered label itself. Each tap asks for one unit.
                Text(
                    text = stringResource(R.string.ams_add_to_cart),
                    style = headingStyle(12, cartColor),
                    modifier = Modifier
                        .padding(10.dp)
                        .border(1.dp, cartColor, RoundedCornerShape(6.dp))
                        .clickable { onAddToCart(1) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            } else {
                // Keeps 10dp of empty space at the bottom of the card when no button is shown.
                Box(modifier = Modifier.size(10.dp))
            }
        }
    }
}
