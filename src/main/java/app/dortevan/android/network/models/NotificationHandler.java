/*
 * Holds, as nullable strings with getters and setters, the reference that a push notification
 * carries to the item it should open: identifiers, type, an optional web page URL and post routing
 * values. Every field stays null until its setter runs.
 */
package app.dortevan.android.network.models;

/** Push-notification payload (OneSignal additionalData / launch extras). */
public class NotificationHandler {
    private String item_title;
    private String item_id;
    private String slug;
    private String item_type;
    private String web_view_url;
    private String post_type;
    private String rest_base;

    public String getItem_title() { return item_title; }
    public void setItem_title(String item_title) { this.item_title = item_title; }
    public String getItem_id() { return item_id; }
    public void setItem_id(String item_id) { this.item_id = item_id; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public String getItem_type() { return item_type; }
    public void setItem_type(String item_type) { this.item_type = item_type; }
    public String getWeb_view_url() { return web_view_url; }
    public void setWeb_view_url(String web_view_url) { this.web_view_url = web_view_url; }
    public String getPost_type() { return post_type; }
    public void setPost_type(String post_type) { this.post_type = post_type; }
    public String getRest_base() { return rest_base; }
    public void setRest_base(String rest_base) { this.rest_base = rest_base; }

    /**
     * Writes out every field, with unset ones shown as the text null by string concatenation. A
     * whole payload can therefore be read in a single log line.
     */
    @Override
    public String toString() {
        return "NotificationHandler{item_title=" + item_title + ", item_id=" + item_id + ", slug=" + slug
                + ", item_type=" + item_type + ", web_view_url=" + web_view_url + ", post_type=" + post_type
                + ", rest_base=" + rest_base + "}";
    }
}
