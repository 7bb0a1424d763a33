package stubs.cms;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the CMS server the app reads (settings, posts, pages, tags, bookmarks, users): a local HTTP
 * server on the JDK's HttpServer that serves the sample site of {@code cms/site.json} under the paths of
 * the app's ApiInterface / AdminInterface. Master tokens come from the client credentials; an unknown
 * master token is answered with 419, an unknown user token with 401. State (users, tokens, bookmarks)
 * lives in memory for the life of the server. {@code /terms} is the site's terms page.
 * Start: {@code mvn -q -pl stubs compile exec:java [-Dport=8080]}; from tests: {@code new CmsServer(0).start()}.
 */
public final class CmsServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /** The site's terms page (settings' website_terms_conditions_page_url); its button shares through the app's AMSInterface. */
    private static final String TERMS_HTML = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Terms and conditions</title></head>
            <body>
            <h1>Terms and conditions</h1>
            <p>Use the Dortevan Blog for your own reading. Posts stay the property of their authors.</p>
            <button onclick="AMSInterface.handleShareText(JSON.stringify({title: document.title, url: location.href}))">Share</button>
            </body></html>
            """;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String url;
    private final JsonObject site;
    private final Set<String> masterTokens = new HashSet<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Set<String> adminTokens = new HashSet<>();
    private final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
    private final Map<String, Set<String>> bookmarks = new HashMap<>();

    /** A server on the loopback address; port 0 picks a free port. */
    public CmsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://localhost:" + server.getAddress().getPort() + "/";
        try (InputStream in = CmsServer.class.getResourceAsStream("/cms/site.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${BASE_URL}", url);
            site = JsonParser.parseString(text).getAsJsonObject();
        }
        for (JsonElement u : site.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            usersByEmail.put(user.get("email_address").getAsString().toLowerCase(), user);
        }
        for (Map.Entry<String, JsonElement> e : site.getAsJsonObject("bookmarks").entrySet()) {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsString());
            bookmarks.put(e.getKey(), ids);
        }
        for (JsonElement a : site.getAsJsonArray("admins")) adminTokens.add(a.getAsJsonObject().get("token").getAsString());
        server.createContext("/", this::handle);
    }

    public CmsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://localhost:PORT/": the app's base URL for this server. */
    public String url() {
        return url;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        CmsServer cms = new CmsServer(port).start();
        System.out.println("Local CMS server on " + cms.url() + " (client_id dortevan-app; user reader@example.com / reader-pass); Ctrl+C stops it");
    }

    // ── Dispatch ────────────────────────────────────────────────────────────

    private static final class HttpError extends Exception {
        final int code;
        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                send(ex, 200, "image/png", PIXEL_PNG);
                return;
            }
            if (path.equals("/terms")) {
                send(ex, 200, "text/html; charset=utf-8", TERMS_HTML.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object body;
            synchronized (this) {
                body = route(ex.getRequestMethod(), path, query(ex), ex);
            }
            send(ex, 200, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (HttpError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            JsonArray errors = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("message", e.getMessage());
            errors.add(first);
            error.add("errors", errors);
            send(ex, e.code, JSON, error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, JSON, ("{\"message\":\"Bad request\",\"errors\":[]}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String method, String path, Map<String, String> q, HttpExchange ex) throws HttpError, IOException {
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        String key = method + " " + String.join("/", Arrays.copyOfRange(p, 0, Math.min(p.length, 3)));
        switch (key) {
            case "POST api/v1/auth": return masterToken(body(ex));
            case "POST admin/v1/logout": return adminLogout(ex);
            case "GET admin/v1/apps": return apps(ex, q);
            default: break;
        }
        if (!path.startsWith("/api/v1/")) throw new HttpError(404, "Not found");
        checkMaster(ex);
        String id = p.length > 3 ? p[3] : null;
        switch (key) {
            case "GET api/v1/app": return "init".equals(id) ? init() : site.get("settings");
            case "GET api/v1/posts": return id == null ? posts(ex, q, false) : item("posts", id);
            case "GET api/v1/pages": return item("pages", id);
            case "GET api/v1/bookmarks": return posts(ex, q, true);
            case "POST api/v1/bookmarks": return changeBookmarks(ex, true);
            case "DELETE api/v1/bookmarks": return changeBookmarks(ex, false);
            case "GET api/v1/attributes": return attributes();
            case "GET api/v1/tags": return "all".equals(id) ? tags(q, false) : tags(q, true);
            case "POST api/v1/users": return users(id, ex);
            case "GET api/v1/users": if ("profile".equals(id)) return profile(ex); break;
            case "PUT api/v1/users": if ("profile".equals(id)) return updateProfile(ex); break;
            case "DELETE api/v1/users": if ("account".equals(id)) return deleteAccount(ex); break;
            default: break;
        }
        throw new HttpError(404, "Not found");
    }

    // ── Tokens ──────────────────────────────────────────────────────────────

    private Object masterToken(JsonObject body) throws HttpError {
        String id = str(body, "client_id"), secret = str(body, "client_secret");
        for (JsonElement c : site.getAsJsonArray("clients")) {
            JsonObject client = c.getAsJsonObject();
            if (str(client, "client_id").equals(id) && str(client, "client_secret").equals(secret)) {
                String token = "mt-" + UUID.randomUUID();
                masterTokens.add(token);
                return Map.of("access_token", token, "token_type", "Bearer");
            }
        }
        throw new HttpError(401, "Invalid client credentials.");
    }

    /** The content calls take the master token, or a signed-in user's token, in Authorization. */
    private void checkMaster(HttpExchange ex) throws HttpError {
        String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
        if (!masterTokens.contains(token) && !userTokens.containsKey(token)) {
            throw new HttpError(419, "Unauthenticated. Invalid Master token.");
        }
    }

    /** The signed-in user's id; null when no user token was sent, 401 when it is not (or no longer) valid. */
    private String user(HttpExchange ex, boolean required) throws HttpError {
        String token = bearer(ex.getRequestHeaders().getFirst("X-User-Token"));
        if (token.isEmpty()) {
            if (required) throw new HttpError(401, "Unauthenticated.");
            return null;
        }
        String id = userTokens.get(token);
        if (id == null) throw new HttpError(401, "Unauthenticated.");
        return id;
    }

    private static String bearer(String header) {
        if (header == null) return "";
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private String issueUserToken(String userId) {
        String token = "ut-" + UUID.randomUUID();
        userTokens.put(token, userId);
        return token;
    }

    // ── App ─────────────────────────────────────────────────────────────────

    private Object init() {
        return Map.of("_id", str(site.getAsJsonObject("settings"), "_id"), "init_updated_at", str(site, "init_updated_at"));
    }

    // ── Posts, pages, bookmarks ─────────────────────────────────────────────

    private Object posts(HttpExchange ex, Map<String, String> q, boolean onlyBookmarks) throws HttpError {
        String userId = user(ex, onlyBookmarks);
        Set<String> marked = userId == null ? Set.of() : bookmarks.getOrDefault(userId, Set.of());
        String search = q.getOrDefault("search", "").trim().toLowerCase();
        String author = q.get("author");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : site.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (!"publish".equals(status(post))) continue;
            if (onlyBookmarks && !marked.contains(str(post, "id"))) continue;
            if (!search.isEmpty() && !(str(post, "title") + " " + str(post, "excerpt") + " " + str(post, "description")).toLowerCase().contains(search)) continue;
            if (author != null && !author.equals(str(post.getAsJsonObject("authorData"), "id"))) continue;
            if (!matchesFilters(post, q)) continue;
            found.add(post);
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> str(o, "createdAt")).reversed();
        switch (q.getOrDefault("sorting", "desc")) {
            case "asc": found.sort(newest.reversed()); break;
            case "featured": found.sort(Comparator.comparing((JsonObject o) -> !bool(o, "isFeatured")).thenComparing(newest)); break;
            default: found.sort(newest); break;
        }
        int skip = Math.max(0, intParam(q, "skip", 0));
        int limit = Math.max(0, intParam(q, "limit", 10));
        JsonArray list = new JsonArray();
        for (JsonObject post : found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size()))) {
            list.add(withBookmark(post, marked));
        }
        JsonObject result = new JsonObject();
        result.add("listposts", list);
        result.add("attributes", attributes());
        result.addProperty("postCount", found.size());
        return result;
    }

    /** filter[category], filter[post_tag], filter[is_featured] and filter[&lt;attribute id&gt;]: a post matches one of the ids of each. */
    private boolean matchesFilters(JsonObject post, Map<String, String> q) {
        for (Map.Entry<String, String> f : q.entrySet()) {
            if (!f.getKey().startsWith("filter[") || !f.getKey().endsWith("]") || f.getValue().isEmpty()) continue;
            String name = f.getKey().substring(7, f.getKey().length() - 1);
            List<String> wanted = Arrays.asList(f.getValue().split(","));
            Set<String> has = new HashSet<>();
            switch (name) {
                case "category": ids(post.getAsJsonArray("categories"), has); break;
                case "post_tag": ids(post.getAsJsonArray("tags"), has); break;
                case "is_featured": has.add(bool(post, "isFeatured") ? "1" : "0"); break;
                default:
                    JsonArray data = post.getAsJsonArray("attributesData");
                    if (data != null) {
                        for (JsonElement a : data) {
                            if (name.equals(str(a.getAsJsonObject(), "id"))) ids(a.getAsJsonObject().getAsJsonArray("terms"), has);
                        }
                    }
            }
            if (wanted.stream().noneMatch(has::contains)) return false;
        }
        return true;
    }

    private JsonObject withBookmark(JsonObject post, Set<String> marked) {
        JsonObject copy = post.deepCopy();
        copy.addProperty("isBookmarked", marked.contains(str(post, "id")) ? 1 : 0);
        if (!copy.has("status")) copy.addProperty("status", "publish");
        return copy;
    }

    private Object item(String kind, String id) throws HttpError {
        for (JsonElement e : site.getAsJsonArray(kind)) {
            JsonObject item = e.getAsJsonObject();
            if (str(item, "id").equals(id) && "publish".equals(status(item))) return withBookmark(item, Set.of());
        }
        throw new HttpError(404, ("posts".equals(kind) ? "Post" : "Page") + " not found.");
    }

    private Object changeBookmarks(HttpExchange ex, boolean add) throws HttpError, IOException {
        String userId = user(ex, true);
        JsonArray ids = body(ex).getAsJsonArray("post_ids");
        if (ids == null || ids.isEmpty()) throw new HttpError(422, "The post ids field is required.");
        Set<String> marked = bookmarks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        for (JsonElement id : ids) {
            if (add) marked.add(id.getAsString()); else marked.remove(id.getAsString());
        }
        return Map.of("status", true, "message", add ? "Bookmarked." : "Bookmark removed.");
    }

    /** The filter attributes: categories, tags and the custom attributes. */
    private JsonArray attributes() {
        JsonArray list = new JsonArray();
        list.add(attribute("category", "Categories", site.getAsJsonArray("categories")));
        list.add(attribute("post_tag", "Tags", site.getAsJsonArray("tags")));
        for (JsonElement a : site.getAsJsonArray("attributes")) list.add(a);
        return list;
    }

    private JsonObject attribute(String id, String label, JsonArray terms) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("label", label);
        a.addProperty("icon_name", "");
        JsonArray values = new JsonArray();
        for (JsonElement t : terms) {
            JsonObject v = new JsonObject();
            v.addProperty("id", str(t.getAsJsonObject(), "id"));
            v.addProperty("name", str(t.getAsJsonObject(), "name"));
            values.add(v);
        }
        a.add("values", values);
        return a;
    }

    private Object tags(Map<String, String> q, boolean paged) {
        String search = q.getOrDefault("search", "").trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement t : site.getAsJsonArray("tags")) {
            JsonObject tag = t.getAsJsonObject();
            if (search.isEmpty() || str(tag, "name").toLowerCase().contains(search) || str(tag, "slug").contains(search)) found.add(tag);
        }
        if (!paged) return found;
        int skip = Math.max(0, intParam(q, "skip", 0)), limit = Math.max(0, intParam(q, "limit", 20));
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(found.size(), skip + limit); i++) page.add(found.get(i));
        JsonObject result = new JsonObject();
        result.add("tagsList", page);
        return result;
    }

    // ── Users ───────────────────────────────────────────────────────────────

    private Object users(String action, HttpExchange ex) throws HttpError, IOException {
        if ("logout".equals(action)) {
            user(ex, true);
            userTokens.remove(bearer(ex.getRequestHeaders().getFirst("X-User-Token")));
            return Map.of("status", true, "message", "Logged out.");
        }
        if ("change-password".equals(action)) return changePassword(ex);
        JsonObject body = body(ex);
        String email = str(body, "email_address").trim().toLowerCase();
        if (email.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "Please enter a valid email address.");
        JsonObject user = usersByEmail.get(email);
        switch (action == null ? "" : action) {
            case "check-email":
                return Map.of("status", user != null);
            case "register":
                if (user != null) throw new HttpError(422, "The email address has already been taken.");
                return login(createUser(email, str(body, "password"), 0));
            case "login":
                if ("1".equals(str(body, "login_type"))) {
                    if (str(body, "social_access_token").isEmpty()) throw new HttpError(422, "The social access token is required.");
                    return login(user != null ? user : createUser(email, "", 1));
                }
                if (user == null || !str(user, "password").equals(str(body, "password"))) {
                    throw new HttpError(422, "These credentials do not match our records.");
                }
                return login(user);
            case "forgot-password":
                if (user == null) throw new HttpError(422, "We can't find a user with that email address.");
                return Map.of("message", "We have emailed your password reset link to " + email + ".");
            default:
                throw new HttpError(404, "Not found");
        }
    }

    private JsonObject createUser(String email, String password, int registerType) throws HttpError {
        if (registerType == 0 && password.length() < 8) throw new HttpError(422, "The password must be at least 8 characters.");
        JsonObject user = new JsonObject();
        user.addProperty("id", "r" + (usersByEmail.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8));
        user.addProperty("firstName", "");
        user.addProperty("lastName", "");
        user.addProperty("email_address", email);
        user.addProperty("password", password);
        user.addProperty("registerType", registerType);
        usersByEmail.put(email, user);
        return user;
    }

    private Object login(JsonObject user) {
        return Map.of("token_type", "Bearer", "access_token", issueUserToken(str(user, "id")));
    }

    private Object profile(HttpExchange ex) throws HttpError {
        String id = user(ex, true);
        JsonObject user = byId(id).deepCopy();
        user.remove("password");
        JsonObject result = new JsonObject();
        result.add("user", user);
        return result;
    }

    /** Body: { firstName, lastName }; the answer is the profile. */
    private Object updateProfile(HttpExchange ex) throws HttpError, IOException {
        JsonObject user = byId(user(ex, true)), body = body(ex);
        user.addProperty("firstName", str(body, "firstName").trim());
        user.addProperty("lastName", str(body, "lastName").trim());
        return profile(ex);
    }

    /** Body: { password (the current one), new_password }. */
    private Object changePassword(HttpExchange ex) throws HttpError, IOException {
        JsonObject user = byId(user(ex, true)), body = body(ex);
        if (!str(user, "password").equals(str(body, "password"))) throw new HttpError(422, "The current password is incorrect.");
        String password = str(body, "new_password");
        if (password.length() < 8) throw new HttpError(422, "The password must be at least 8 characters.");
        user.addProperty("password", password);
        return Map.of("status", true, "message", "Your password has been changed.");
    }

    private Object deleteAccount(HttpExchange ex) throws HttpError {
        String id = user(ex, true);
        usersByEmail.values().removeIf(u -> str(u, "id").equals(id));
        userTokens.values().removeIf(id::equals);
        bookmarks.remove(id);
        return Map.of("status", true, "message", "Account deleted.");
    }

    private JsonObject byId(String id) throws HttpError {
        for (JsonObject u : usersByEmail.values()) if (str(u, "id").equals(id)) return u;
        throw new HttpError(401, "Unauthenticated.");
    }

    // ── Admin ───────────────────────────────────────────────────────────────

    private String admin(HttpExchange ex) throws HttpError {
        String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
        if (!adminTokens.contains(token)) throw new HttpError(401, "Unauthenticated.");
        return token;
    }

    private Object apps(HttpExchange ex, Map<String, String> q) throws HttpError {
        admin(ex);
        String search = q.getOrDefault("search", "").trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement a : site.getAsJsonArray("apps")) {
            if (str(a.getAsJsonObject(), "app_name").toLowerCase().contains(search)) found.add(a);
        }
        int skip = Math.max(0, intParam(q, "skip", 0)), limit = Math.max(0, intParam(q, "limit", 20));
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(found.size(), skip + limit); i++) page.add(found.get(i));
        JsonObject result = new JsonObject();
        result.add("apps", page);
        result.addProperty("total", found.size());
        return result;
    }

    private Object adminLogout(HttpExchange ex) throws HttpError {
        adminTokens.remove(admin(ex));
        return Map.of("status", true, "message", "Logged out.");
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    private static String status(JsonObject item) {
        return item.has("status") ? item.get("status").getAsString() : "publish";
    }

    private static void ids(JsonArray items, Set<String> into) {
        if (items != null) for (JsonElement e : items) into.add(str(e.getAsJsonObject(), "id"));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int intParam(Map<String, String> q, String key, int def) {
        try {
            return Integer.parseInt(q.getOrDefault(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
