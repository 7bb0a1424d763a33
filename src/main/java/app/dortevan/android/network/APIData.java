/*
 * Keeps one shared instance that caches server settings, user data and lists, both in fields and
 * in a private SharedPreferences file. Each stored value is written as JSON text by write and
 * parsed back by read. getSettingsData fills its field from the store on first use; the login,
 * profile, bookmark and search getters read the store on every call. Every prefs call also records
 * an application context, which setBookmarkList needs because it takes none. The URL builders call
 * setImageResources themselves while the media base is still empty.
 */
package app.dortevan.android.network;

import android.content.Context;
import android.content.SharedPreferences;
import app.dortevan.android.MainApplication;
import app.dortevan.android.network.models.AttributeValues;
import app.dortevan.android.network.models.login.LoginData;
import app.dortevan.android.network.models.userProfile.ProfileData;
import app.dortevan.android.network.response.GetAllPagesResponseList;
import app.dortevan.android.network.response.settingsResponse.Ad;
import app.dortevan.android.network.response.settingsResponse.General;
import app.dortevan.android.network.response.settingsResponse.PostSettings;
import app.dortevan.android.network.response.settingsResponse.SettingsResponse;
import app.dortevan.android.network.response.settingsResponse.SubscriptionAddOns;
import com.google.gson.Gson;
import com.obvomex.baselibrary.custompost.AMSPostListValue;
import com.obvomex.baselibrary.utils.AMSLanguageUtils;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's cache of server data: the settings, tokens, login and profile, bookmark ids and the bookmark
 * changes not yet sent (post id -> added), search histories, post/page/attribute caches and media URLs.
 * Kept in memory and in the "CMS_SHARED_PREFERENCES" store; the master token in the encrypted store.
 */
public class APIData {
    /**
     * Name of the private file that holds everything here except the master token.
     */
    public static final String PREFS = "CMS_SHARED_PREFERENCES";
    private static final String KEY_SETTINGS = "settingsData";
    private static final String KEY_LOGIN = "login_data";
    private static final String KEY_PROFILE = "user_profile_data";
    private static final String KEY_MASTER_TOKEN = "masterToken";
    private static final String KEY_BOOKMARK_IDS = "bookmark_ids";
    private static final String KEY_BOOKMARK_PENDING = "bookmark_pending";
    private static final String KEY_TAGS_SEARCH = "tags_search_history";
    private static final String KEY_CATEGORY_SEARCH = "category_search_history";
    private static final String KEY_POST_SEARCH = "post_search_history";
    private static final String KEY_ADS = "advertisements_data";

    /**
     * Created eagerly when the class loads; the field and getInstance return the same object, so
     * all callers share one set of caches.
     */
    public static final APIData instance = new APIData();

    public static APIData getInstance() {
        return instance;
    }

    public enum SORTING { ASC, DESC, FEATURE }

    private final Gson gson = new Gson();
    /**
     * Set as a side effect of every prefs call and never cleared. Until some context-taking method
     * has run it stays null, and setBookmarkList then skips its write.
     */
    private Context appContext;

    /**
     * setSettingsData changes only this field, and nothing in this class writes KEY_SETTINGS, so
     * the store is read only while this is null.
     */
    private SettingsResponse settingsData;
    /**
     * Null means not yet computed. isLanguageEnabled fills it once; removeSettingsData or
     * setLanguageEnabled(null) makes it recompute.
     */
    private Boolean languageEnabled;
    /**
     * Both URL bases start empty and are filled by setImageResources; removeSettingsData leaves
     * them unchanged.
     */
    private String mediaUrl = "";
    private String awsUrl = "";
    /**
     * The getters hand out these live maps, so callers share and change them directly; the setters
     * replace the whole reference.
     */
    private HashMap<String, GetAllPagesResponseList> postListHash = new HashMap<>();
    private HashMap<String, GetAllPagesResponseList> pageListHash = new HashMap<>();
    private HashMap<String, AttributeValues> attributeListHash = new HashMap<>();
    private String postID = "";
    /**
     * Plain memory values that start at 0 and are never stored.
     */
    private Integer showPublishDateListing = 0;
    private Integer showAuthor = 0;

    /**
     * Records the application context, or the given context when getApplicationContext returns
     * null. The store is opened from the given context, which is the same file either way.
     */
    private SharedPreferences prefs(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private <T> T read(Context context, String key, Type type) {
        // The default "0" stands for a missing key. A stored "0", an empty string or an absent key
        // all read as null, so setLoginData(ctx, "0") makes getLoginData return null.
        String json = prefs(context).getString(key, "0");
        if (json == null || json.isEmpty() || json.equals("0")) return null;
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private void write(Context context, String key, Object value) {
        // apply writes asynchronously. A null value is stored as the text null, which read parses
        // back to null.
        prefs(context).edit().putString(key, gson.toJson(value)).apply();
    }

    // ── Settings ────────────────────────────────────────────────────────────

    public SettingsResponse getSettingsData(Context context) {
        // Only a call made while no copy is cached reads the store; later calls return the field
        // even if the store changes.
        if (settingsData == null) {
            settingsData = read(context, KEY_SETTINGS, SettingsResponse.class);
        }
        return settingsData;
    }

    /**
     * Returns null until getSettingsData(context) or setSettingsData has supplied a value.
     */
    public SettingsResponse getSettingsData() {
        return settingsData;
    }

    public void setSettingsData(SettingsResponse settingsData) {
        this.settingsData = settingsData;
    }

    public void removeSettingsData(Context context) {
        // Clears the stored copy, the memory copy and the language flag, so the next
        // isLanguageEnabled recomputes from fresh settings.
        prefs(context).edit().remove(KEY_SETTINGS).apply();
        settingsData = null;
        languageEnabled = null;
    }

    /** Takes the media locations (aws_url/user_id/app_id) of the settings. */
    public void setImageResources(SettingsResponse settings) {
        // A null settings object leaves the current URLs as they are.
        if (settings == null) return;
        awsUrl = trimSlash(settings.getAws_url());
        // Example: aws_url base/ with user_id 7 and app_id 3 gives awsUrl base and mediaUrl
        // base/7/3/. A null aws_url gives mediaUrl /7/3/.
        mediaUrl = awsUrl + "/" + settings.getUser_id() + "/" + settings.getApp_id() + "/";
    }

    public Boolean getLanguageEnabled() {
        return languageEnabled;
    }

    public void setLanguageEnabled(Boolean languageEnabled) {
        this.languageEnabled = languageEnabled;
    }

    /** True when the language add-on is on and the settings allow choosing a language or auto-translation. */
    public boolean isLanguageEnabled(Context context) {
        // Computed once and cached. If settings are not loaded yet the result is false, and it
        // stays false until the cache is reset.
        if (languageEnabled == null) {
            SettingsResponse settings = getSettingsData(context);
            boolean enabled = false;
            if (settings != null && settings.getBilling() != null && settings.getGeneral1() != null) {
                SubscriptionAddOns addOns = settings.getBilling().getSubscription_add_ons();
                General general = settings.getGeneral1();
                // Needs an add-on status of 1 and at least one of the two general flags at 1. For
                // example, status 1 with selection 0 and auto-translate 1 gives true, while status
                // 0 gives false whatever the flags.
                enabled = addOns != null && addOns.getLanguage_support_feature() != null
                        && isOne(addOns.getLanguage_support_feature().getStatus())
                        && (isOne(general.getEnable_language_selection()) || isOne(general.getEnable_auto_translate()));
            }
            languageEnabled = enabled;
            // the library translates only when told so
            AMSLanguageUtils.INSTANCE.setLanguageEnabled(enabled);
        }
        return languageEnabled;
    }

    public void setAdvertisementsData(Context context, List<Ad> ads) {
        // Stored as a JSON array under KEY_ADS; this class has no reader for it.
        write(context, KEY_ADS, ads);
    }

    // ── Tokens ──────────────────────────────────────────────────────────────

    public String getMasterToken(Context context) {
        // Reads the encrypted store owned by the application object, so the cast throws unless the
        // application is a MainApplication. A missing token gives "" rather than null.
        String token = ((MainApplication) context.getApplicationContext()).getEncryptedSharedPrefs().getString(KEY_MASTER_TOKEN, "");
        return token == null ? "" : token;
    }

    public void saveMasterToken(Context context, String token) {
        ((MainApplication) context.getApplicationContext()).getEncryptedSharedPrefs().putString(KEY_MASTER_TOKEN, token);
        // Also copies the token into the static field that getTokenMaster returns.
        API.amsMasterToken = token;
    }

    /** The master token in use. */
    public String getTokenMaster() {
        // Reads the static field rather than the encrypted store, so it holds whatever was last
        // assigned there and can differ from getMasterToken.
        return API.amsMasterToken;
    }

    // ── Login and profile ───────────────────────────────────────────────────

    public LoginData getLoginData(Context context) {
        return read(context, KEY_LOGIN, LoginData.class);
    }

    public void setLoginData(Context context, String json) {
        // Stores the caller's JSON text unchanged. It is parsed only when getLoginData reads it,
        // and text that does not parse as LoginData reads back as null; setUserProfileData works
        // the same way for ProfileData.
        prefs(context).edit().putString(KEY_LOGIN, json).apply();
    }

    public ProfileData getUserProfileData(Context context) {
        return read(context, KEY_PROFILE, ProfileData.class);
    }

    public void setUserProfileData(Context context, String json) {
        prefs(context).edit().putString(KEY_PROFILE, json).apply();
    }

    // ── Bookmarks ───────────────────────────────────────────────────────────

    /** The ids of the user's bookmarked posts. */
    public List<String> getBookmarkData(Context context) {
        List<String> ids = read(context, KEY_BOOKMARK_IDS, new TypeToken<ArrayList<String>>() {}.getType());
        // A missing or unreadable list becomes a new empty list, so this never returns null,
        // unlike the search-history getters.
        return ids == null ? new ArrayList<>() : ids;
    }

    public void setBookmarkData(Context context, List<String> ids) {
        // Drops duplicates but keeps the first position of each id: [a, b, a] is stored as [a, b].
        write(context, KEY_BOOKMARK_IDS, new ArrayList<>(new java.util.LinkedHashSet<>(ids)));
    }

    /** Bookmark changes made while offline or logged out, not yet sent: post id -> added (true) or removed (false). */
    public Map<String, Boolean> getBookmarkList(Context context) {
        Map<String, Boolean> map = read(context, KEY_BOOKMARK_PENDING, new TypeToken<LinkedHashMap<String, Boolean>>() {}.getType());
        // Asking for a LinkedHashMap keeps insertion order through the JSON round trip; a missing
        // entry gives an empty map.
        return map == null ? new LinkedHashMap<>() : map;
    }

    public void saveBookmarkList(Map<String, ?> map, Context context) {
        // Values may be of any type; toBooleanMap turns them into booleans before they are stored.
        write(context, KEY_BOOKMARK_PENDING, toBooleanMap(map));
    }

    /** Drops the sent ids from the pending changes and stores what is left. */
    public void setBookmarkList(ArrayList<String> sentIds, Map<String, Boolean> pending) {
        // Works on a copy, so the caller's map is not changed. For example, pending {p1=true,
        // p2=false} with sent [p1] stores {p2=false}.
        LinkedHashMap<String, Boolean> left = toBooleanMap(pending);
        for (String id : sentIds) left.remove(id);
        // With no context passed in, the write relies on appContext from an earlier prefs call and
        // is skipped while that is null.
        if (appContext != null) write(appContext, KEY_BOOKMARK_PENDING, left);
    }

    private static LinkedHashMap<String, Boolean> toBooleanMap(Map<String, ?> map) {
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            Object v = e.getValue();
            // Only Boolean.TRUE, or a value whose text is exactly true, becomes true; "TRUE",
            // "yes", 1 and null all become false.
            result.put(e.getKey(), Boolean.TRUE.equals(v) || "true".equals(String.valueOf(v)));
        }
        return result;
    }

    // ── Search histories ────────────────────────────────────────────────────

    public ArrayList<String> getTagsSearchData(Context context) {
        // The three history getters return null, not an empty list, when nothing is stored or the
        // JSON does not parse.
        return read(context, KEY_TAGS_SEARCH, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void storeTagsSearchData(Context context, ArrayList<String> history) {
        write(context, KEY_TAGS_SEARCH, history);
    }

    public ArrayList<String> getCategorySearchData(Context context) {
        return read(context, KEY_CATEGORY_SEARCH, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void storeCategorySearchData(Context context, ArrayList<String> history) {
        write(context, KEY_CATEGORY_SEARCH, history);
    }

    public ArrayList<String> getPostSearchData(Context context) {
        return read(context, KEY_POST_SEARCH, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void storePostSearchData(Context context, ArrayList<String> history) {
        write(context, KEY_POST_SEARCH, history);
    }

    // ── Caches ──────────────────────────────────────────────────────────────

    public HashMap<String, GetAllPagesResponseList> getPostListHash() { return postListHash; }
    public void setPostListHash(HashMap<String, GetAllPagesResponseList> postListHash) { this.postListHash = postListHash; }
    public HashMap<String, GetAllPagesResponseList> getPageListHash() { return pageListHash; }
    public void setPageListHash(HashMap<String, GetAllPagesResponseList> pageListHash) { this.pageListHash = pageListHash; }
    public HashMap<String, AttributeValues> getAttributeListHash() { return attributeListHash; }
    public void setAttributeListHash(HashMap<String, AttributeValues> attributeListHash) { this.attributeListHash = attributeListHash; }
    /** The post on screen, left out of its related posts. */
    public String getPostID() { return postID; }
    public void setPostID(String postID) { this.postID = postID; }
    public Integer getShowPublishDateListing() { return showPublishDateListing; }
    public void setShowPublishDateListing(Integer show) { this.showPublishDateListing = show; }
    public Integer getShowAuthor() { return showAuthor; }
    public void setShowAuthor(Integer show) { this.showAuthor = show; }

    /** A new post-list item with the list's look from the settings; the paging source fills one per post. */
    public AMSPostListValue getPostListSetting() {
        AMSPostListValue value = new AMSPostListValue();
        // Uses only the memory settings and never the store, so before settings are loaded the
        // item keeps its class defaults.
        PostSettings postSettings = settingsData != null ? settingsData.getPost_settings() : null;
        if (postSettings != null) {
            if (postSettings.getImageRatioOnPostListingPage() != null) value.setImageRatio(postSettings.getImageRatioOnPostListingPage());
            if (postSettings.getImageShapeOnPostListingPage() != null) value.setImageShape(postSettings.getImageShapeOnPostListingPage());
            // Turns the author image on only when showAuthorOnPost is 1; null or any other value
            // turns it off.
            value.setShowAuthorImage(isOne(postSettings.getShowAuthorOnPost()));
        }
        return value;
    }

    // ── Media URLs ──────────────────────────────────────────────────────────

    /** URL of a media file of the app (a post's image, a gallery item, a video); absolute URLs pass through. */
    public String getAPIPageUrl(String path, Context context) {
        // Checks in order: an empty path gives "", an http or https URL is returned as it is, and
        // any other path is appended to mediaUrl.
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        // Tries to fill mediaUrl first from the stored settings, then from the memory copy. If
        // both fail, the result is the bare path. Example: mediaUrl base/7/3/ and path /img/a.png
        // give base/7/3/img/a.png.
        if (mediaUrl.isEmpty() && context != null) setImageResources(getSettingsData(context));
        if (mediaUrl.isEmpty() && settingsData != null) setImageResources(settingsData);
        return mediaUrl + trimLeadingSlash(path);
    }

    public String getAPIPageIconUrl(String iconName) {
        if (iconName == null || iconName.isEmpty()) return "";
        if (iconName.startsWith("http://") || iconName.startsWith("https://")) return iconName;
        // With no context, only the memory settings can fill mediaUrl. Icons sit in an icons/
        // folder under it, for example base/7/3/icons/star.png.
        if (mediaUrl.isEmpty() && settingsData != null) setImageResources(settingsData);
        return mediaUrl + "icons/" + trimLeadingSlash(iconName);
    }

    /** URL of an author's profile picture; "" when there is none. */
    public String getProfileImageUrl(String userId, String image) {
        if (image == null || image.isEmpty()) return "";
        if (image.startsWith("http://") || image.startsWith("https://")) return image;
        if (awsUrl.isEmpty() && settingsData != null) setImageResources(settingsData);
        // Built on awsUrl rather than mediaUrl and uses the caller's userId: userId 42 and image
        // /p.jpg give base/42/profile/p.jpg.
        return awsUrl + "/" + userId + "/profile/" + trimLeadingSlash(image);
    }

    private static String trimSlash(String url) {
        if (url == null) return "";
        // Removes a single trailing slash, so a// becomes a/.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String trimLeadingSlash(String path) {
        // Strips at most one leading slash; the callers have already ruled out null and empty
        // paths.
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static boolean isOne(Integer value) {
        // Null counts as not 1, so a missing flag reads as off.
        return value != null && value == 1;
    }
}
