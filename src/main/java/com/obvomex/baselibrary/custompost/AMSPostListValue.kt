/*
 * Holds one card's data for either a post list or a product list: the first group of fields serves
 * posts, the second products. Every field has a default, so a card with only some fields set can
 * still be drawn.
 */
package com.obvomex.baselibrary.custompost

/**
 * One card of a post list (and of a product list): what to show and how.
 */
class AMSPostListValue {
    // post
    var itemId: String? = null
    var itemTitle: String? = null
    var itemDesc: String? = null
    var content: String? = null
    var itemTitleTrans: String? = null
    var itemDescTrans: String? = null
    var itemDate: String? = null
    var dateString: String? = null
    var itemImageUrl: String? = null
    var authorName: String? = null
    var authorImage: String? = null
    /**
     * AMSPostFeed overwrites the ratio and shape with the view's values when those are set;
     * otherwise a card keeps 1:1 and soft_corner.
     */
    var imageRatio: String = "1:1"
    var imageShape: String? = "soft_corner"
    var isCenterCrop: Boolean = true
    var isFeatured: Boolean = false
    var showDate: Boolean = false
    var showAuthor: Boolean = false
    var showAuthorImage: Boolean = false
    var showExcerpt: Boolean = false
    var showBookMark: Boolean = false
    var bookMarkStatus: Boolean = false

    /**
     * Reads the same value as bookMarkStatus.
     */
    fun isBookmarked(): Boolean = bookMarkStatus

    // product
    var id: String? = null
    /**
     * Product text fields default to empty strings and counts to 0, never null.
     */
    var type: String = ""
    var price: String = ""
    var priceNum: String = ""
    var salePrice: String = ""
    var salePriceNum: String = ""
    var onSale: Boolean = false
    var images: List<String> = emptyList()
    /**
     * Starts at the first image; nothing here keeps it below images.size.
     */
    var currentImageIndex: Int = 0
    var cartQuantity: Int = 0
    var stockQuantity: Int = 0
    var stockString: String = ""
    var stockStatus: Boolean = false
    var showOutOfStock: Int = 0
    var enableAddToCart: Boolean = false
    var renderAsWebView: Boolean = false
    var enableDiscount: Boolean = false
    var enableRating: Boolean = false
    var enableReviews: Boolean = false
    var discountPercentage: String = ""
    var showDiscountPercentage: Int = 0
    var discountBadgeColor: String = ""
    var discountTextColor: String = ""
    var ratingCount: String = ""
    var reviews: String = ""
    var productImage: String? = null
    var isFav: Boolean = false
    var isWishListed: Boolean = false
    var showWishList: Boolean = false
    var showCenterCropImages: Boolean = false
}
