package com.obvomex.baselibrary.custompost

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Paging adapter for the **Related Products** section.
 *
 * Each product card is rendered with Jetpack Compose inside a [ComposeView]. It is backed by
 * [PagingDataAdapter].
 *
 * Rendering behavior depends on [isGrid]:
 * - `false`: **slider/list** style card layout
 * - `true`: **grid** style card layout
 *
 * The adapter uses cached theme colors from [AMSThemeColorUtils] to style different card parts
 * (background, title, pricing, rating, cart button, borders).
 *
 * @property context Context passed to the product card composables.
 * @property isGrid Whether to render grid-style cards (true) or slider-style cards (false).
 * @property amsProductListener Optional listener responsible for product navigation and add-to-cart actions.
 * @property onItemClicked Click callback for product items.
 *
 * @see PagingDataAdapter
 * @see CustomViewHolder
 */
class AMSRelatedProductsPagingAdapter(
    var context: Context,
    private var isGrid: Boolean,
    private var amsProductListener: AMSProductListener? = null,
    private var onItemClicked: (AMSPostListValue, Boolean, Int) -> Unit
) : PagingDataAdapter<AMSPostListValue, AMSRelatedProductsPagingAdapter.CustomViewHolder>(
    DataDifferentiator
) {
    /** Cached background color for the product card container. */
    private var productBackColor: Color

    /** Cached color for product title text. */
    private var titleTextColor: Color

    /** Cached color for pricing text. */
    private var pricingTextColor: Color

    /** Cached color for main pricing text. */
    private var pricingTextMainColor: Color

    /** Cached color for rating text. */
    private var ratingTextColor: Color

    /** Cached color for the add-to-cart button. */
    private var cartBorderColor: Color

    /** Cached background color for the product card item. */
    private var itemBackColor: Color

    /** Cached border color around the product card item. */
    private val itemBorderColor: Color

    /**
     * Theme colors are read once at construction. A later change in AMSThemeColorUtils reaches the
     * cards only through a new adapter. productBackColor and itemBackColor read the same source,
     * and only itemBackColor is passed to the cards.
     */
    init {
        // Load theme colors once when the adapter is created.
        productBackColor = AMSThemeColorUtils.productItemBackColor
        titleTextColor = AMSThemeColorUtils.productTitleTextColor
        pricingTextColor = AMSThemeColorUtils.productPricingTextColor
        pricingTextMainColor = AMSThemeColorUtils.productPricingTextMainColor
        ratingTextColor = AMSThemeColorUtils.productRatingTextColor
        cartBorderColor = AMSThemeColorUtils.productAddCartColor
        itemBackColor = AMSThemeColorUtils.productItemBackColor
        itemBorderColor = AMSThemeColorUtils.productDetailBorderColor

    }

    /**
     * Binds the data for the given [position] into the ViewHolder's ComposeView.
     *
     * The card UI is built using Compose and chooses:
     * - grid layout when [isGrid] = true
     * - list/slider layout when [isGrid] = false
     *
     * @param holder ViewHolder containing the [ComposeView] used for Compose rendering.
     * @param position Index of the current product item in the paged list.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // The cast throws if getItem returns null, as it does for an unloaded paging placeholder,
        // so every bound position must hold a loaded item.
        val data = getItem(position) as AMSPostListValue
        // setContent replaces the holder's previous composition on each bind, so a recycled holder
        // never keeps the old card. The lambdas below capture this bind's data, so clicks and cart
        // actions target the item now shown.
        holder.compView.setContent {
            if (isGrid) {
                // Grid-style product card
                RelatedProductGridItem(
                    item = data,
                    amsViewUtils = AMSViewUtils,
                    productBackColor = itemBackColor,
                    pricingTextColor = pricingTextColor,
                    pricingTextMainColor = pricingTextMainColor,
                    titleTextColor = titleTextColor,
                    ratingTextColor = ratingTextColor,
                    itemBorderColor = itemBorderColor,
                    context = context,
                    onClick = {
                        onClick(data)
                    },
                    addToWishList = { itemId, isAdded ->
                        addToWishList(itemId) {
                            isAdded(it)
                        }
                    },
                    removeFromWishList = { itemId, isRemoved ->
                        removeFromWishList(itemId) {
                            isRemoved(it)
                        }
                    },

                    cartColor = cartBorderColor,
                    isFrom = "RelatedProducts",
                    onAddToCart = { quantity ->
                        addToCart(data, quantity)
                    }
                )
            } else {
                // List/slider-style product card
                RelatedProductItem(
                    item = data,
                    amsViewUtils = AMSViewUtils,
                    productBackColor = itemBackColor,
                    pricingTextColor = pricingTextColor,
                    pricingTextMainColor = pricingTextMainColor,
                    titleTextColor = titleTextColor,
                    ratingTextColor = ratingTextColor,
                    itemBorderColor = itemBorderColor,
                    onClick = {
                        onClick(data)
                    },
                    addToWishList = { itemId, isAdded ->
                        addToWishList(itemId) {
                            isAdded(it)
                        }
                    },
                    removeFromWishList = { itemId, isRemoved ->
                        removeFromWishList(itemId) {
                            isRemoved(it)
                        }
                    },
                    context = context,
                    cartColor = cartBorderColor,
                    isFrom = "RelatedProducts",
                    onAddToCart = {
                        addToCart(data, it)
                    }
                )
            }
        }
    }

    /**
     * Adds the given [item] to cart with the specified [quantity].
     *
     * Actual add-to-cart behavior is delegated to [amsProductListener].
     *
     * @param item Product data for the item being added to cart.
     * @param quantity Quantity selected by the user.
     */
    private fun addToCart(item: AMSPostListValue, quantity: Int) {
        // With no listener, add-to-cart is ignored and nothing reports back.
        amsProductListener?.apply {
            addToCart(item, quantity)
        }
    }

    /**
     * Adds the product to the wishlist. Currently does nothing.
     *
     * @param itemId Product identifier to be added to wishlist.
     * @param isAdded Result callback.
     */
    private fun addToWishList(itemId: String, isAdded: (Boolean) -> Unit) {

    }

    /**
     * Removes the product from the wishlist. Currently does nothing.
     *
     * @param itemId Product identifier to be removed from wishlist.
     * @param isRemoved Result callback.
     */
    private fun removeFromWishList(itemId: String, isRemoved: (Boolean) -> Unit) {

    }

    /**
     * Creates and returns a new [CustomViewHolder] backed by a [ComposeView].
     *
     * @param parent The RecyclerView container that this view will be added to.
     * @param viewType The view type of the new view.
     * @return A [CustomViewHolder] wrapping a new Compose-capable [ComposeView].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // The view is built from the parent's context, not from the adapter's context property.
        val composeView = ComposeView(parent.context)
        return CustomViewHolder(composeView)
    }

    /**
     * ViewHolder holding a [ComposeView] so each item can be rendered using Jetpack Compose.
     *
     * @property compView Compose view used to render Compose UI inside RecyclerView.
     */
    class CustomViewHolder(view: ComposeView) : RecyclerView.ViewHolder(view) {
        /** Compose host view for rendering the related product card. */
        val compView = view
    }


    /**
     * DiffUtil callback used by [PagingDataAdapter] to update the list.
     *
     * - [areItemsTheSame] checks if the same backing entity is represented (by itemId).
     * - [areContentsTheSame] checks full data equality to decide whether refresh is needed.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<AMSPostListValue>() {
        /**
         * Uniquely identifies a list item.
         *
         * @param oldItem Previous item.
         * @param newItem New item.
         * @return `true` if both items represent the same product entity.
         */
        override fun areItemsTheSame(oldItem: AMSPostListValue, newItem: AMSPostListValue): Boolean =
            oldItem.itemId == newItem.itemId

        /**
         * Determines whether the UI for an item should be re-bound.
         *
         * Uses object equality; implemented via lint-suppressed DiffUtil comparison.
         *
         * @param oldItem Previous item.
         * @param newItem New item.
         * @return `true` if the displayed content is identical.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: AMSPostListValue,
            newItem: AMSPostListValue
        ): Boolean = oldItem == newItem

    }

    /**
     * Returns the base [Typography] used by Compose components in this adapter.
     *
     * Priority order:
     * 1) Dynamic heading font ([AMSFontUtils.currentHeadingFont]) → paragraph fallback
     * 2) Dynamic paragraph font ([AMSFontUtils.currentParagraphFont])
     * 3) App default font family ([getFontName])
     *
     * @return Compose [Typography] configured with h1..h6 mapping.
     */
    private fun getFontStyle(): Typography {
        return Typography(
            h1 = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = if (AMSFontUtils.hasDynamicFonts) {
                    // With dynamic fonts, headings fall back to the paragraph font. If both are
                    // null, the style gets no font family and uses the default.
                    AMSFontUtils.currentHeadingFont ?: AMSFontUtils.currentParagraphFont
                } else {
                    getFontName()
                }
            ),
            h2 = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = if (AMSFontUtils.hasDynamicFonts) {
                    AMSFontUtils.currentParagraphFont
                } else {
                    getFontName()
                }
            ),
            h3 = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = if (AMSFontUtils.hasDynamicFonts) {
                    AMSFontUtils.currentParagraphFont
                } else {
                    getFontName()
                }
            ),
            h4 = TextStyle(
                fontSize = 9.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = if (AMSFontUtils.hasDynamicFonts) {
                    AMSFontUtils.currentParagraphFont
                } else {
                    getFontName()
                }
            ),
            h5 = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = if (AMSFontUtils.hasDynamicFonts) {
                    AMSFontUtils.currentParagraphFont
                } else {
                    getFontName()
                }
            ),
            h6 = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = if (AMSFontUtils.hasDynamicFonts) {
                    // This uses the same heading-then-paragraph fallback as h1. Only h1 and h6 use
                    // the heading font.
                    AMSFontUtils.currentHeadingFont ?: AMSFontUtils.currentParagraphFont
                } else {
                    getFontName()
                }
            )
        )
    }

    /**
     * Returns the dynamic paragraph font when dynamic fonts are enabled, falling back to a
     * [FontFamily] built from the bundled Outfit font resources.
     *
     * @return Compose [FontFamily] to use for paragraph text.
     */
    private fun getFontName(): FontFamily {
        val fontName: FontFamily

        if (AMSFontUtils.hasDynamicFonts) {
            // Light, Normal and Medium all map to outfit_regular, and only Bold has its own file.
            fontName = AMSFontUtils.currentParagraphFont
                ?: FontFamily(
                    Font(R.font.outfit_regular, weight = FontWeight.Light),
                    Font(R.font.outfit_regular, weight = FontWeight.Normal),
                    Font(R.font.outfit_regular, weight = FontWeight.Medium),
                    Font(R.font.outfit_bold, weight = FontWeight.Bold)
                )
        } else {
            // There is no Bold entry in this family, so a Bold request resolves to the closest
            // listed weight, SemiBold.
            fontName = FontFamily(
                Font(R.font.outfit_regular, weight = FontWeight.Normal),
                Font(R.font.outfit_light, weight = FontWeight.Light),
                Font(R.font.outfit_medium, weight = FontWeight.Medium),
                Font(R.font.outfit_semi_bold, weight = FontWeight.SemiBold),
            )
        }

        return fontName
    }

    /**
     * Computes visibility and display text for a rating block.
     *
     * Rules:
     * - If [AMSPostListValue.enableRating] is `false`, returns hidden.
     * - If enabled:
     *   - shows text `"(rating_count)"` when [AMSPostListValue.ratingCount] is non-empty
     *   - otherwise shows empty text
     *
     * @param data Product data containing rating settings.
     * @return [Pair] of visibility and the rating text to render.
     */
    private fun getRatingVisibility(data: AMSPostListValue): Pair<Boolean, String> {
        val value1: Boolean
        val value2: String
        // A disabled rating gives (false, ""). An enabled rating is always visible, and a count of
        // 12 gives "(12)".
        if (data.enableRating) {
            if (data.ratingCount.toString().isNotEmpty()) {
                value1 = true
                value2 = "(${data.ratingCount})"
            } else {
                value1 = true
                value2 = ""
            }
        } else {
            value1 = false
            value2 = ""
        }

        return Pair(value1, value2)
    }

    /**
     * Builds the regular and sale price texts from HTML markup.
     *
     * Pricing rules:
     * - When a sale price is present, the product is on sale and `priceNum` is non-zero:
     *   - first text is the regular price, struck-through in grey
     *   - second text is the sale price in black
     * - When a sale price is present otherwise:
     *   - first text is the sale price in black
     * - If no sale price is present, the regular price (if any) is the first text.
     *
     * @param data Product data providing price values and sale flags.
     * @return [Pair] of the first and second price texts.
     */
    private fun getPrice(data: AMSPostListValue): Pair<String, String> {
        // A missing or unparsable price becomes 0f, and a zero price shows only the sale price.
        // For example, "abc" or "0" give 0f.
        val priceNum = data.priceNum.toFloatOrNull() ?: 0f
        data.salePriceNum.toFloatOrNull()

        val regularPrice = data.price
        val salePrice = data.salePrice

        // Both texts start as empty Spanned values, so any branch that sets only the first text
        // returns "" as the second.
        var firstPrice: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
        var secondPrice: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)

        if (!data.salePrice.isNullOrEmpty()) {
            // Two texts appear only when there is a sale price, priceNum is non-zero and onSale is
            // true. For example, price "$20", sale "$15", priceNum "20" and onSale true give "$20"
            // then " $15". Any other case with a sale price puts just the sale price first. The
            // sale markup adds a leading space.
            if (priceNum == 0f || !data.onSale) {
                // Only the sale price
                firstPrice = Html.fromHtml(
                    "<font color='#000000'> $salePrice</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                // Struck-through regular price followed by the sale price
                firstPrice = Html.fromHtml(
                    "<s><font color='#a1a1a1'>$regularPrice</font></s>",
                    Html.FROM_HTML_MODE_COMPACT
                )
                secondPrice = Html.fromHtml(
                    "<font color='#000000'> $salePrice</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        } else if (data.price.isNotEmpty()) {
            // Only regular price available
            firstPrice = Html.fromHtml(
                "<font color='#000000'>$regularPrice</font>",
                Html.FROM_HTML_MODE_COMPACT
            )
        }

        // Spanned.toString keeps only the text, so the font colors and strike-through built above
        // do not reach the strings returned here. Only the choice and order of the texts carries
        // through, for example ("$20", " $15") for an on-sale item.
        return Pair(
            AMSViewUtils.asHtmlString2(firstPrice.toString()),
            AMSViewUtils.asHtmlString2(secondPrice.toString())
        )
    }


    /**
     * Decides whether the add-to-cart button should be visible for this item.
     *
     * Visibility depends on:
     * - stock availability (`stockQuantity != 0` and `stockString != "Out of stock"`)
     * - product type must be `"simple"`
     * - [AMSPostListValue.enableAddToCart] must be enabled
     * - product must not be rendered as WebView (`renderAsWebView = false`)
     *
     * @param data Product data.
     * @return `true` if add-to-cart should be shown; otherwise `false`.
     */
    private fun getAddToCartVisibility(data: AMSPostListValue): Boolean {
        // This logs the inputs at error level on every call, before the decision is made.
        SentryLogcatAdapter.e(
            "ValueOfCartVisibility",
            data.stockString + " :: " + data.stockQuantity + " :: " + data.type + " :: " + data.enableAddToCart + " :: " + data.renderAsWebView
        )
        // All conditions must hold. The stock text comparison is exact and case-sensitive, so "out
        // of stock" does not hide the button. A type of "variable", or stockQuantity 0, hides it.
        return data.stockQuantity != 0 && data.stockString != "Out of stock"
                && !data.type.isNullOrEmpty() && data.type == "simple" && data.enableAddToCart && !data.renderAsWebView
    }

    /**
     * Resolves the discount badge colors and label.
     *
     * Display rules:
     * - If discount is disabled: all values are empty.
     * - If the discount percentage should be shown and
     *   [AMSPostListValue.discountPercentage] is a non-zero number, the label is that value
     *   followed by "%".
     * - Otherwise the label is "%".
     *
     * @param data Product data containing discount settings.
     * @return [Triple] of badge color, text color and label text.
     */
    private fun getDiscountPercentage(data: AMSPostListValue): Triple<String, String, String> {
        val backgroundColor: String
        val discountText: String
        val strikeThroughColor: String
        if (data.enableDiscount) {
            backgroundColor = data.discountBadgeColor
            // Both branches use the same text color. Only the label differs, and it shows the
            // number only when showDiscountPercentage is non-zero.
            if (data.showDiscountPercentage != 0) {
                strikeThroughColor = data.discountTextColor
                // discountPercentage must be an integer string once non-empty, because toInt
                // throws for text such as "12.5" or "15%". For example, "15" gives "15%", and "0"
                // gives a bare "%".
                if (data.discountPercentage.isNotEmpty() && data.discountPercentage.toInt() != 0) {
                    discountText = "${data.discountPercentage}%"
                } else {
                    discountText = "%"
                }
            } else {
                strikeThroughColor = data.discountTextColor
                discountText = "%"
            }
        } else {
            backgroundColor = ""
            strikeThroughColor = ""
            discountText = ""
        }

        return Triple(
            backgroundColor,
            strikeThroughColor,
            discountText

        )
    }

    /**
     * Returns a stock status text if stock messaging is allowed.
     *
     * - Shows stock label only if [AMSPostListValue.showOutOfStock] equals 1
     *   and [AMSPostListValue.stockString] is not empty.
     * - Otherwise returns an empty string.
     *
     * @param data Product data.
     * @return Stock status text or empty string when hidden.
     */
    private fun getStockString(data: AMSPostListValue): String {
        // Only a value of exactly 1 shows the stock text. Any other number, or empty stock text,
        // gives "".
        return if (data.showOutOfStock == 1 && data.stockString.isNotEmpty()) {
            data.stockString
        } else {
            ""
        }
    }

    /**
     * Resolves stock status colors based on [AMSPostListValue.stockStatus].
     *
     * Supported styles:
     * - In-stock: text `#58D16C`, background `#eefff4`
     * - Out-of-stock: text `#ff0000`, background `#fff1f2`
     *
     * @param data Product data.
     * @return [Pair] of text and background hex colors.
     */
    private fun getStockStatusColor(data: AMSPostListValue): Pair<String, String> {
        // stockStatus true gives the green pair and false gives the red pair. Text color comes
        // first, then background.
        return Pair(
            if (data.stockStatus) "#58D16C" else "#ff0000",
            if (data.stockStatus) "#eefff4" else "#fff1f2"
        )
    }

    /**
     * Parses [AMSPostListValue.reviews].
     *
     * - Returns the parsed float if the reviews string is present
     * - Returns `0f` if it is null or empty
     *
     * @param data Product data.
     * @return Review value as [Float].
     */
    private fun getReviews(data: AMSPostListValue): Float {
        return if (!data.reviews.isNullOrEmpty()) {
            // The reviews string must be numeric, since toFloat throws otherwise. For example,
            // "4.5" gives 4.5f.
            data.reviews.toString().toFloat()
        } else {
            0f // Default to 0 if reviews is null or empty
        }
    }

    /**
     * Dispatches this item click to the [AMSProductListener] to open product details.
     *
     * @param data The clicked product data.
     */
    private fun onClick(data: AMSPostListValue) {
        // With no listener, a tap on the card does nothing.
        amsProductListener?.apply {
            openProductDetails(data)
        }
    }

}
