package app.dortevan.android.network

/**
 * Build settings of the app: bundle/preference keys, paging limits, client credentials, tokens and the
 * CMS base URLs of each environment ("dev" is this machine: the `dortevan.cms.url` system property,
 * default http://localhost:8080/; the others name placeholder hosts).
 */
object API {
    const val FROM_BOTTOM = "fromBottom"
    const val FROM_SPLASH = "fromSplash"
    const val FROM_START = "fromStart"
    const val FROM_SEARCH = "fromSearch"
    const val FROM_TAGS = "fromTags"
    const val FROM_CATEGORY = "fromCategory"
    const val FROM_POST = "fromPost"
    const val POST_TITLE = "postTitle"
    const val POST_ID = "postId"
    const val PAGE_ID = "pageId"
    const val CATEGORY_ID = "categoryId"
    const val TAG_ID = "tagId"
    const val SEARCH_VALUE = "searchValue"
    const val ALL_POSTS = "allPosts"
    const val LANG = "lang"
    const val DEFAULT_LANG = "defaultLang"

    const val POST_LIMIT = 10
    const val TAG_LIMIT = 20
    const val PASSWORD_CHARACTER_LIMIT = 8

    const val APP_ID = "1"
    const val APP_CODE_VERSION = "1.0"
    /** The language named when the settings give no default language. */
    const val DEFAULT_LANGUAGE_NAME = "English"
    /** The demo build (getting started, the admin's apps, admin settings): the `dortevan.demo` system property. */
    val IS_DEMO get() = System.getProperty("dortevan.demo").toBoolean()

    /** 1 when the app subscribes to push notifications. */
    @JvmField val isPushNotificationEnable = 1
    /**
     * Java callers can read the field or call this; both give the same value.
     */
    fun isPushNotificationEnable(): Int = isPushNotificationEnable

    @JvmField var AMS_CLIENT_ID = "dortevan-app"
    @JvmField var AMS_CLIENT_SECRET = "dortevan-app-secret"
    @JvmField var AMS_DEMO_CLIENT_ID = ""
    @JvmField var AMS_DEMO_CLIENT_SECRET = ""
    @JvmField var amsMasterToken = ""
    @JvmField var AMSAdminToken = ""
    @JvmField var AMSAdminTokenType = ""
    @JvmField var UDID = ""
    @JvmField var APPETIZE_BUILD = false

    @JvmField var AMS_ENVIRONMENT = "dev"

    /**
     * Read on every access; a URL without a trailing slash gets one, so relative API paths join
     * onto it.
     */
    private val devHost: String
        get() = (System.getProperty("dortevan.cms.url") ?: "http://localhost:8080/").let { if (it.endsWith("/")) it else "$it/" }

    val DEV_BASE_URL get() = devHost
    val DEV_ADMIN_BASE_URL get() = devHost
    val DEV_CLIENT_PORTAL_URL get() = devHost + "portal/"
    const val STAGE_BASE_URL = "https://cms.stage.dortevan.example/"
    const val STAGE_ADMIN_BASE_URL = "https://admin.stage.dortevan.example/"
    const val STAGE_CLIENT_PORTAL_URL = "https://portal.stage.dortevan.example/"
    const val TEST_BASE_URL = "https://cms.test.dortevan.example/"
    const val TEST_ADMIN_BASE_URL = "https://admin.test.dortevan.example/"
    const val TEST_CLIENT_PORTAL_URL = "https://portal.test.dortevan.example/"
    const val LIVE_BASE_URL = "https://cms.dortevan.example/"
    const val LIVE_ADMIN_BASE_URL = "https://admin.dortevan.example/"
    const val LIVE_CLIENT_PORTAL_URL = "https://portal.dortevan.example/"

    /**
     * Set once when the object initialises, from the dev host; they change only when reassigned,
     * not when AMS_ENVIRONMENT or the system property changes.
     */
    @JvmField var BASE_URL = DEV_BASE_URL
    @JvmField var ADMIN_BASE_URL = DEV_ADMIN_BASE_URL
    @JvmField var CLIENT_PORTAL_URL = DEV_CLIENT_PORTAL_URL
}
