/*
 * Shows a list of related products in a RecyclerView, drawing each row as a Compose card inside a
 * ComposeView. onCreateViewHolder builds an empty ComposeView per holder, and onBindViewHolder
 * fills it. Helper methods turn the item's raw fields into what the card shows: cart visibility,
 * price strings, discount badge colors and text, and stock colors. User actions go out through the
 * optional AMSProductListener. Card and image taps open product details, and the heart icon asks
 * the listener to change the wishlist, setting item.isFav only when the callback reports success.
 * Theme colors are read once when the adapter is built, while fonts are read from AMSFontUtils
 * again on every getFontStyle call.
 */
package com.obvomex.baselibrary.custompost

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView

import coil.compose.rememberAsyncImagePainter

import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.CommonUtils

import io.sentry.android.core.SentryLogcatAdapter

/**
 * RecyclerView adapter over a fixed, read-only productsList, indexed directly by adapter position.
 * Without amsProductListener (it defaults to null), taps and wishlist toggles reach nothing
 * outside the adapter.
 */
class AMSRelatedProductAdapter(var context: Context, private var isGrid: Boolean,
                               private var amsProductListener: AMSProductListener? = null,
                               private val productsList: List<AMSPostListValue>,
                               private var onItemClicked: (AMSPostListValue, isAdd: Boolean, removeItemIndex: Int) -> Unit) :
      RecyclerView.Adapter<AMSRelatedProductAdapter.CustomViewHolder>() {

    /**
     * These theme colors are copied from AMSThemeColorUtils once, at construction. A theme change
     * made afterwards is not seen by an adapter that already exists; it must be recreated to pick
     * it up.
     */
    private var productBackColor = AMSThemeColorUtils.productItemBackColor
    private var titleTextColor = AMSThemeColorUtils.productTitleTextColor
    private var pricingTextColor = AMSThemeColorUtils.productPricingTextColor
    private var pricingTextMainColor = AMSThemeColorUtils.productPricingTextMainColor
    private var ratingTextColor = AMSThemeColorUtils.productRatingTextColor
    private val itemBorderColor = AMSThemeColorUtils.productDetailBorderColor
    private var cartBorderColor = AMSThemeColorUtils.productAddCartColor
    private var itemBackColor = AMSThemeColorUtils.productItemBackColor


    /**
     * The holder keeps only its ComposeView, so each bind replaces that view's whole content
     * instead of updating child views.
     */
    class CustomViewHolder(val compView: ComposeView) :
        RecyclerView.ViewHolder(compView)


    /**
     * The row count is the list size, so an empty list shows no cards and onBindViewHolder is
     * never called.
     */
    override fun getItemCount(): Int {
        return productsList.size
    }

    /**
     * Binds one product card. Values are worked out from the item inside setContent, so a
     * recomposition of this holder runs the helpers again.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Logs the list size on every bind, so it logs once per visible or recycled row.
        CommonUtils.showLogsError("List size inside the adapter of related products is ----------------" + productsList.size)
        val item = productsList[position]
        // Calling setContent on a recycled holder throws away the previous product's composition
        // and builds the card for the new item.
        holder.compView.setContent {

            var addToCartVisibilityFlag = getAddToCartVisibility(item)
            var onSale = item.onSale

            var ratingPair = getRatingVisibility(item)
            var ratingVisibility = ratingPair.first
            var ratingCount = ratingPair.second

            var rating = getReviews(item)


            // The first value is the price text to show (struck through when there is a sale
            // price), and the second is the sale price or empty.
            var pricePair = getPrice(item)
            var price = pricePair.first
            var salePrice = pricePair.second

            // The Triple holds badge color, badge text color and badge text. All three are empty
            // when discounts are off, and that empty badge color hides the badge below.
            var discountPair = getDiscountPercentage(item)
            var discountBadgeColor = discountPair.first
            var discountTextColor = discountPair.second
            var discountPercentage = discountPair.third


            var stockString = getStockString(item)

            // The first value is the text color and the second the background color, both as hex
            // strings.
            var stockPair = getStockStatusColor(item)
            var stockTextColor = stockPair.first
            var stockBackColor = stockPair.second


            // The card has a fixed width of 195dp, a 1dp themed border and 12dp rounded corners.
            // The content is clipped to the same shape so the background does not spill past the
            // rounded border, and shadow is turned off.
            InCardView(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = itemBorderColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clip(shape = RoundedCornerShape(12.dp))
                    .width(195.dp),
                shape = RoundedCornerShape(12.dp),
                enableShadow = false
            ) {

                // A tap anywhere on the card body logs the item's title, type and id, then opens
                // product details through onClick.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(itemBackColor)
                    .clickable {
                        CommonUtils.showLogsError(
                            "related item is clicked for the item >>>>>>>>>> " + item.itemTitle
                        )
                        CommonUtils.showLogsError("The type of post title is >>>>>>>>>> ${item.type}")
                        CommonUtils.showLogsError("The ID of post title is >>>>>>>>>> ${item.id}")
                        onClick(item)
                    }) {
                    // The image area is a 195x160dp box with only its top corners rounded,
                    // matching the card's top edge. The discount badge is drawn on top of the
                    // image in its bottom-right corner.
                    Box(
                        modifier = Modifier
                            .width(195.dp)
                            .height(160.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 12.dp, topEnd = 12.dp, bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                            .background(itemBackColor)
                    ) {

                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .background(Color.Transparent)
                        ) {

                            // Both branches draw the same image and open product details on tap.
                            // In the first branch the tap also checks addToCartVisibilityFlag,
                            // which is always true there.
                            if (addToCartVisibilityFlag) {
                                Image(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .height(250.dp)
                                        .width(200.dp)
                                        .background(itemBackColor)
                                        .clickable {
                                            if (addToCartVisibilityFlag) {
                                                onClick(item)
                                            }
                                        }
                                        .clip(RoundedCornerShape(12.dp)),
                                    painter = if (item.productImage.isNullOrEmpty()) {
                                        painterResource(id = R.drawable.no_image)
                                    } else {
                                        rememberAsyncImagePainter(item.productImage)
                                    },
                                    contentDescription = "logo",
                                    contentScale = ContentScale.Fit
                                )
                            } else {
                                Image(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .height(250.dp)
                                        .width(200.dp)
                                        .background(itemBackColor)
                                        .clickable {
                                            onClick(item)
                                        }
                                        .clip(RoundedCornerShape(12.dp)),
                                    painter = if (item.productImage.isNullOrEmpty()) {
                                        painterResource(id = R.drawable.no_image)
                                    } else {
                                        rememberAsyncImagePainter(item.productImage)
                                    },
                                    contentDescription = "logo",
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }

                        // The badge appears only when three things hold: the badge color is
                        // non-empty, it has exactly the "#RRGGBB" form of a '#' plus six
                        // characters (for example "#12AB34" passes and "#FFF" does not), and the
                        // item is on sale. The badge color is used at 60% alpha for the border and
                        // 12.5% alpha for the fill.
                        if (discountBadgeColor != "") {
                            if (discountBadgeColor.startsWith("#") && discountBadgeColor.length == 7) {
                                if (onSale) {
                                    Text(modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .padding(horizontal = 4.dp)
                                        .border(
                                            width = 1.dp,
                                            color = Color(
                                                android.graphics.Color.parseColor(discountBadgeColor)
                                            ).copy(alpha = 0.6f),
                                            shape = RoundedCornerShape(6.dp)
                                        )
                                        .background(
                                            color = Color(
                                                android.graphics.Color.parseColor(discountBadgeColor)
                                            ).copy(alpha = 0.125f),
                                            shape = RoundedCornerShape(6.dp)
                                        )
                                        .padding(horizontal = 6.dp, vertical = 3.dp),
                                        text = discountPercentage,
                                        style = getFontStyle().h3,
                                        color = Color(android.graphics.Color.parseColor(discountTextColor)))
                                }
                            }


                        }
                    }

                    // The text block has a fixed height of 96dp, so the title, price and
                    // sale-price lines share that space, and overflow is cut by the ellipsis
                    // settings.
                    Column(
                        modifier = Modifier
                            .height(96.dp)
                            .background(itemBackColor)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title has weight 1f, so it takes what space is left after the
                            // heart icon and wraps to at most two lines, then ends with an
                            // ellipsis. A null title shows as empty text.
                            Text(
                                modifier = Modifier
                                    .padding(16.dp, 4.dp, 4.dp, 0.dp)
                                    .weight(1f),
                                text = item.itemTitle ?: "",
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = getFontStyle().h5.copy(
                                    color = titleTextColor,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 10.sp
                                ),
                            )

                            // The heart sends the opposite of the current isFav state to the
                            // listener, and flips item.isFav only when the callback reports
                            // success. With no listener the callback never runs, so isFav stays as
                            // it was.
                            Image(
                                modifier = Modifier
                                    .padding(4.dp)
                                    .clickable {
                                        if (item.isFav) {
                                            wishlistClicked(
                                                item.id.toString(), false
                                            ) { isSuccess ->
                                                if (isSuccess) {
                                                    item.isFav = false
                                                }
                                            }
                                        } else {
                                            wishlistClicked(
                                                item.id.toString(), true
                                            ) { isSuccess ->
                                                if (isSuccess) {
                                                    item.isFav = true
                                                }
                                            }
                                        }

                                    }
                                    .size(width = 20.dp, height = 20.dp)
                                    .wrapContentWidth(),
                                painter = if (item.isFav) {
                                    painterResource(id = R.drawable.fill_heart)
                                } else {
                                    painterResource(id = R.drawable.love1)
                                },
                                contentDescription = "logo",
                            )

                        }


                        // Cart-eligible products show their price in the pricing color at 12sp
                        // medium weight. Other products use the title color at 10sp bold.
                        val pricingColor =
                            if (addToCartVisibilityFlag) pricingTextColor else titleTextColor
                        val pricingFontSize = if (addToCartVisibilityFlag) 12.sp else 10.sp
                        val fontWeight =
                            if (addToCartVisibilityFlag) FontWeight.Medium else FontWeight.Bold



                        // The first price line is struck through whenever a sale price string
                        // exists. The strike comes from this TextDecoration, because getPrice
                        // returns plain text with no markup.
                        Text(
                            modifier = Modifier.padding(16.dp, 4.dp, 0.dp, 0.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            text = price,
                            textDecoration = if (salePrice.isNotEmpty()) {
                                TextDecoration.LineThrough
                            } else TextDecoration.None,
                            style = getFontStyle().h5.copy(
                                color = pricingColor,
                                fontWeight = fontWeight,
                                fontSize = pricingFontSize
                            )
                        )


                        // The second line shows the sale price in the pricing color. When getPrice
                        // leaves it empty, the line is blank but still takes its padding.
                        Text(
                            modifier = Modifier.padding(16.dp, 4.dp, 0.dp, 0.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            text = salePrice,
                            style = getFontStyle().h5.copy(
                                color = pricingTextColor,
                                fontWeight = FontWeight.Medium,
                                fontSize = 10.sp
                            )
                        )

                    }
                }

            }
        }
    }

    /**
     * Creates a bare ComposeView that fills the parent's width and wraps its height. The card sets
     * its own 195dp width inside it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val composeView = ComposeView(parent.context)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CustomViewHolder(composeView)
    }


    /**
     * Forwards a quantity to the listener's cart method, and does nothing when there is no
     * listener.
     */
    private fun addToCart(
        item: AMSPostListValue, qty: Int
    ) {
        amsProductListener?.addToCart(item, qty)
    }


    /**
     * Decides whether the product counts as cart-eligible, which changes the price styling. Stock
     * is checked first: a quantity of exactly 0, an empty stock string, or the literal "Out of
     * stock" returns false.
     */
    private fun getAddToCartVisibility(
        item: AMSPostListValue
    ): Boolean {
        // Logs every input to the decision through Sentry's logcat adapter at error level, on each
        // call.
        SentryLogcatAdapter.e(
            "ValueOfCartVisibility",
            item.itemTitle + " ->>>>>>>>> " + item.stockString + " :: " + item.stockQuantity + " :: " + item.type + " :: " + item.enableAddToCart + " :: " + item.renderAsWebView
        )

        if (item.stockQuantity == 0 || item.stockString.isEmpty() || item.stockString == "Out of stock") {
            return false
        }

        // A missing type is rejected before the string comparison below.
        if (item.type.isNullOrEmpty()) return false

        // Only "simple" products with add-to-cart enabled and not shown as a web view qualify. For
        // example, stockQuantity 5, stockString "In stock", type "simple", enableAddToCart true
        // and renderAsWebView false gives true, while the same item with type "variable" gives
        // false.
        return item.type == "simple" && item.enableAddToCart && !item.renderAsWebView
    }

    /**
     * Builds the badge color, badge text color and badge text from the item's discount fields.
     */
    private fun getDiscountPercentage(item: AMSPostListValue): Triple<String, String, String> {
        var discountBadgeColor = ""
        var discountTextColor = ""
        var discountPercentage = ""

        // When discounts are disabled, all three values stay empty and the card draws no badge.
        if (item.enableDiscount) {
            discountBadgeColor = item.discountBadgeColor
            // The default badge text is a bare "%". It stays that way when showDiscountPercentage
            // is 0, or when the percentage is empty or zero.
            discountPercentage = "%"
            if (item.showDiscountPercentage == 0) {
                discountTextColor = item.discountTextColor

            } else if (item.discountPercentage.isNotEmpty() && item.discountPercentage.toInt() != 0) {
                discountTextColor = item.discountTextColor
                discountPercentage = "${item.discountPercentage}%"

            } else {
                discountTextColor = item.discountTextColor
            }
        }
        return Triple(discountBadgeColor, discountTextColor, discountPercentage)
    }

    // First value is the regular (or struck-through) price, second the sale price.
    private fun getPrice(data: AMSPostListValue): Pair<String, String> {
        // Numeric forms of the prices; text that cannot be parsed counts as 0f. A regular price of
        // 0 makes the sale price show alone, with no struck-through price.
        val dataPriceValue = data.priceNum.toFloatOrNull() ?: 0f
        val salePriceVal = data.salePriceNum.toFloatOrNull() ?: 0f

        val regularPrice = data.price
        val salePrice = data.salePrice

        // Both outputs start as empty Spanned values, so a product with neither price returns two
        // empty strings.
        var priceStrike = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        var salePriceFinal = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)

        // With a sale price, there are two cases. If the regular price is zero or the item is not
        // on sale, only the sale price goes into the first slot. Otherwise the regular price goes
        // first and the sale price second. For example, priceNum "20", price "$20", salePrice
        // "$15" and onSale true give ("$20", " $15").
        if (!data.salePrice.isNullOrEmpty()) {
            if (dataPriceValue == 0f || !data.onSale) {
                priceStrike = Html.fromHtml(
                    "<font color='#000000'> ${salePrice}</font>", Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                priceStrike = Html.fromHtml(
                    "<s><font color='#a1a1a1'>$regularPrice</font></s>", Html.FROM_HTML_MODE_COMPACT
                )
                salePriceFinal = Html.fromHtml(
                    "<font color='#000000'> ${salePrice}</font>", Html.FROM_HTML_MODE_COMPACT
                )
            }
        } else if (data.price.isNotEmpty()) {
            priceStrike = Html.fromHtml(
                "<font color='#000000'>${regularPrice}</font>", Html.FROM_HTML_MODE_COMPACT
            )
        }

        // Calling toString on a Spanned keeps only its text, so the HTML color and strike markup
        // is dropped here. The leading space in the sale-price template is kept. Each result then
        // goes through AMSViewUtils.asHtmlString2.
        val price = AMSViewUtils.asHtmlString2(priceStrike.toString())
        val salePriceStr = AMSViewUtils.asHtmlString2(salePriceFinal.toString())

        return price to salePriceStr
    }

    /**
     * The visibility flag equals enableRating. When it is on, the count is wrapped in parentheses,
     * so 12 becomes "(12)"; when it is off, the count is empty.
     */
    private fun getRatingVisibility(item: AMSPostListValue): Pair<Boolean, String> {
        return if (item.enableRating) {
            item.ratingCount.toString().let {
                if (it.isNotEmpty()) true to "(${item.ratingCount})" else true to ""
            }
        } else {
            false to ""
        }

    }

    /**
     * Null or empty reviews give 0f. Any other value is parsed with toFloat.
     */
    private fun getReviews(item: AMSPostListValue): Float {
        return item.reviews.let {
            if (it.isNullOrEmpty()) 0f else item.reviews.toFloat()
        }
    }

    // Returns the stock text color and the stock background color.
    private fun getStockStatusColor(item: AMSPostListValue): Pair<String, String> {

        // Each color is picked only by the boolean stockStatus; the stock quantity and stock
        // string are not consulted.
        val backColor = if (item.stockStatus) "#eefff4" else "#fff1f2"

        val textColor = if (item.stockStatus) "#58D16C" else "#ff0000"

        return textColor to backColor
    }

    /**
     * The stock text is shown only when showOutOfStock is exactly 1 and the item has a non-empty
     * stock string. Any other flag value hides it.
     */
    private fun getStockString(item: AMSPostListValue): String {
        return if (item.showOutOfStock == 1 && item.stockString.isNotEmpty()) {
            item.stockString
        } else {
            ""
        }
    }

    /**
     * Opens product details through the listener. With no listener, a tap does nothing.
     */
    private fun onClick(data: AMSPostListValue) {

        amsProductListener?.openProductDetails(data)
    }

    /**
     * Answers through done in both paths. Without a listener it reports false right away, so
     * callers always get exactly one reply from this method.
     */
    private fun isIAP(id: String, done: (Boolean) -> Unit) {
        val listener = amsProductListener
        if (listener != null) {
            listener.isIAP(id) { done(it) }
        } else {
            done.invoke(false)
        }
    }

    /**
     * Passes the listener's result straight to isSuccess. Without a listener the callback is never
     * called, which is why the heart keeps its state.
     */
    private fun wishlistClicked(itemId: String, isAdded: Boolean, isSuccess: (Boolean) -> Unit) {
        amsProductListener?.wishlistClicked(itemId, isAdded) { isSuccess(it) }
    }

    /**
     * With dynamic fonts, it returns the current paragraph font, or falls back to an Outfit family
     * that maps Light, Normal and Medium to the regular face and Bold to the bold face. Without
     * dynamic fonts, it returns a fixed family of regular, light, medium and semi-bold faces.
     */
    private fun getFontName(): FontFamily {
        return if (AMSFontUtils.hasDynamicFonts) {
            AMSFontUtils.currentParagraphFont ?: FontFamily(
                Font(R.font.outfit_regular, FontWeight.Light),
                Font(R.font.outfit_regular, FontWeight.Normal),
                Font(R.font.outfit_regular, FontWeight.Medium),
                Font(R.font.outfit_bold, FontWeight.Bold)
            )
        } else {
            FontFamily(
                Font(R.font.outfit_regular, FontWeight.Normal),
                Font(R.font.outfit_light, FontWeight.Light),
                Font(R.font.outfit_medium, FontWeight.Medium),
                Font(R.font.outfit_semi_bold, FontWeight.SemiBold),
            )
        }
    }

    /**
     * Builds a new Typography on each call, reading AMSFontUtils each time, so changes to the
     * dynamic fonts show up at the next composition. The card uses h5, with overrides, for the
     * title and prices, and h3 for the badge.
     */
    private fun getFontStyle(): Typography {
        // With dynamic fonts, a missing heading font falls back to the paragraph font. If both are
        // null, the font family is null and Compose uses its default font.
        val headingFont = if (AMSFontUtils.hasDynamicFonts) {
            AMSFontUtils.currentHeadingFont ?: AMSFontUtils.currentParagraphFont
        } else {
            getFontName()
        }

        val paragraphFont = if (AMSFontUtils.hasDynamicFonts) {
            AMSFontUtils.currentParagraphFont
        } else {
            getFontName()
        }

        // Only the h1 to h6 slots are set here; every other style keeps the Material Typography
        // defaults.
        return Typography(
            h1 = TextStyle(
                fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = headingFont
            ), h2 = TextStyle(
                fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = paragraphFont
            ), h3 = TextStyle(
                fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = paragraphFont
            ), h4 = TextStyle(
                fontSize = 9.sp, fontWeight = FontWeight.Normal, fontFamily = paragraphFont
            ), h5 = TextStyle(
                fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = paragraphFont
            ), h6 = TextStyle(
                fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = headingFont
            )
        )
    }

}
