/*
 * Models the app settings as nested data classes in which every section and field is nullable. A
 * section missing from the response reads as null instead of failing. Flags are Int values rather
 * than Booleans. Readers compare them with 1, as HomeActivity does with a menu's status and an
 * entry's is_default, so null and 0 both count as off. Colours come wrapped in ColorObject and are
 * read through its app_data.
 */
package app.dortevan.android.network.response.settingsResponse

import app.dortevan.android.network.response.ColorObject

/** The app settings: look, feature flags and add-ons. Flags are 0/1. */
data class SettingsResponse(
    val _id: String? = null,
    val user_id: String? = null,
    val app_id: String? = null,
    val aws_url: String? = null,
    val aws_directory: AwsDirectory? = null,
    val implementationVersion: String? = null,
    val general1: General? = null,
    val post_settings: PostSettings? = null,
    val cms_settings: CmsSettings? = null,
    val tagsSettings: TagsSettings? = null,
    val appearance: Appearance? = null,
    val billing: Billing? = null,
    val app_monetization: AppMonetization? = null,
    val appMonetizationData: List<Ad>? = null,
    val bottom_menu: HomeMenu? = null,
    val side_menu: HomeMenu? = null
)

/** A menu of the home screen (the bottom bar's tabs, the side menu's entries); shown when [status] is 1. */
data class HomeMenu(
    val status: Int? = null,
    val items: List<HomeMenuItem>? = null
)

/**
 * A menu entry: [item_type] names its screen ("posts", "page" with the page id [item_id], "tags", "bookmarks",
 * "profile", "settings", "chat"); [is_default] 1 marks the tab the home screen opens with (else the first).
 */
data class HomeMenuItem(
    val item_name: String? = null,
    val item_type: String? = null,
    val item_id: String? = null,
    val item_icon: String? = null,
    val is_default: Int? = null
)

/**
 * Holds only the login screen's entry under SettingsResponse.aws_directory.
 */
data class AwsDirectory(
    val login_screen: LoginScreenDirectory? = null
)

/**
 * A single string for the login screen background, or null when absent.
 */
data class LoginScreenDirectory(
    val background: String? = null
)

/**
 * Mixes strings with Int flags. The login options sit one level deeper in login_settings, so a
 * null General also leaves every login flag null.
 */
data class General(
    val default_language: String? = null,
    val enable_auto_translate: Int? = null,
    val enable_language_selection: Int? = null,
    val enable_offline_mode: Int? = null,
    val force_app_to_update_latest_version: Int? = null,
    val website_terms_conditions_page_url: String? = null,
    val login_settings: LoginSettings? = null
)

/**
 * Every field is an Int flag. A reader testing for 1 treats a missing flag the same as 0.
 */
data class LoginSettings(
    val disable_login_signup_module: Int? = null,
    val guest_browsing_allowed_bool: Int? = null,
    val is_login_first_screen: Int? = null,
    val social_login_google_allowed_bool: Int? = null,
    val social_login_fb_allowed_bool: Int? = null,
    val enable_login_with_email: Int? = null,
    val user_registration_allowed_bool: Int? = null
)

/**
 * Display toggles are Int flags. Ratios, shapes, the view style, relatedTo and the four
 * detail-page margins are kept as strings, not numbers.
 */
data class PostSettings(
    val enablePostSearch: Int? = null,
    val enableBookmarking: Int? = null,
    val showBookmarkIconOnPostListingPage: Int? = null,
    val showFilter: Int? = null,
    val showSort: Int? = null,
    val showTotalCount: Int? = null,
    val postsViewStyle: String? = null,
    val imageRatioOnPostListingPage: String? = null,
    val imageShapeOnPostListingPage: String? = null,
    val showPublishDateListing: Int? = null,
    val showAuthorOnPost: Int? = null,
    val showExcerpt: Int? = null,
    val showCategories: Int? = null,
    val showTags: Int? = null,
    val showAuthor: Int? = null,
    val showRelatedPosts: Int? = null,
    val showPublishDate: Int? = null,
    val relatedTo: String? = null,
    val showAttributesOnDetailPage: Int? = null,
    val showAttributesTermsAsListOnDetailPage: Int? = null,
    val imageShapeOnPostDetailPage: String? = null,
    val imageRatioOnPostDetailPage: String? = null,
    val showCenterCropImagesOnPostDetailPage: Int? = null,
    val sectionLeftMarginOnPostDetailPage: String? = null,
    val sectionRightMarginOnPostDetailPage: String? = null,
    val sectionTopMarginOnPostDetailPage: String? = null,
    val sectionBottomMarginOnPostDetailPage: String? = null,
    val showMediaFullScreen: Int? = null,
    val showMediaThumbScreen: Int? = null
)

/**
 * Carries the page detail screen's shape, centre-crop, margin and media settings, with the margins
 * again as strings.
 */
data class CmsSettings(
    val imageShapeOnPageDetail: String? = null,
    val showCenterCropImagesOnDetailPage: Int? = null,
    val sectionLeftMarginOnDetailPage: String? = null,
    val sectionRightMarginOnDetailPage: String? = null,
    val sectionTopMarginOnDetailPage: String? = null,
    val sectionBottomMarginOnDetailPage: String? = null,
    val showMediaFullScreen: Int? = null,
    val showMediaThumbScreen: Int? = null
)

/**
 * The three colours are ColorObject wrappers, so each colour value is one level deeper, in
 * app_data.
 */
data class TagsSettings(
    val showSearchInHeader: Int? = null,
    val layout: String? = null,
    val backgroundColorObject: ColorObject? = null,
    val textColorObject: ColorObject? = null,
    val textBgColorObject: ColorObject? = null
)

/**
 * Groups fonts in base_style and the login screen look in login_module, and either may be null on
 * its own.
 */
data class Appearance(
    val base_style: BaseStyle? = null,
    val login_module: LoginModule? = null
)

/**
 * Font locations for headings and paragraphs, as strings.
 */
data class BaseStyle(
    val theme_heading_font_url: String? = null,
    val theme_paragraph_font_url: String? = null
)

/**
 * Four colours as ColorObject, plus layout and icon shape strings and an Int stack status.
 */
data class LoginModule(
    val login_screen_bg_image: String? = null,
    val login_screen_layout: String? = null,
    val login_screen_social_icons_shape: String? = null,
    val login_screen_social_icons_stack_status: Int? = null,
    val login_screen_button_color_object: ColorObject? = null,
    val login_screen_button_text_color_object: ColorObject? = null,
    val login_screen_primary_text_color_object: ColorObject? = null,
    val login_screen_secondary_text_color_object: ColorObject? = null
)

/**
 * Wraps only subscription_add_ons. When this is null, no add-on can be read.
 */
data class Billing(
    val subscription_add_ons: SubscriptionAddOns? = null
)

/**
 * Language support has only a status. The consent form and customer support add-ons carry data of
 * their own beside their status.
 */
data class SubscriptionAddOns(
    val language_support_feature: FeatureStatus? = null,
    val consent_form_feature: ConsentFormFeature? = null,
    val multisite_support_feature: MultisiteSupportFeature? = null,
    val customer_support_modules: CustomerSupportModules? = null
)

/**
 * An add-on with nothing beyond its status Int.
 */
data class FeatureStatus(
    val status: Int? = null
)

/**
 * The status and the data are separate fields, so the status can be set while data is null.
 */
data class ConsentFormFeature(
    val status: Int? = null,
    val data: ConsentFormData? = null
)

data class ConsentFormData(
    val form_bool: Int? = null
)

/**
 * The add-on's status, its chat link options and a module list. The list may be null or empty.
 */
data class CustomerSupportModules(
    val status: Int? = null,
    val chatSetting: ChatSetting? = null,
    val data: List<SupportModule>? = null
)

/**
 * Whether the settings screen shows a chat link, and the link's text.
 */
data class ChatSetting(
    val showChatLinkInSettings: Int? = null,
    val chatLinkTextInSettings: String? = null
)

/**
 * Each support module exposes only its module_status Int.
 */
data class SupportModule(
    val module_status: Int? = null
)

/**
 * Only an android branch is modelled here.
 */
data class AppMonetization(
    val android: AndroidMonetization? = null
)

/**
 * Each placement pairs an Int toggle with a list of WebViewAds. They are separate fields, so a
 * list may be present while its toggle is 0.
 */
data class AndroidMonetization(
    val blogListsPageToggle: Int? = null,
    val blogListsPageAds: List<WebViewAds>? = null,
    val pageOrBlogDetailPageToggle: Int? = null,
    val pageOrBlogDetailPageAds: List<WebViewAds>? = null
)

/** An app-level ad of `appMonetizationData` (e.g. type "app_open", adStatus "active"). */
data class Ad(
    val adStatus: String? = null,
    val type: String? = null
)
