/*
 * Models one content block as an order number, a status, an item type string, a payload and a
 * style. Every part is nullable and null by default.
 */
package app.dortevan.android.network.response

/** One content block of a post or page. */
data class Content(
    val orderNo: Int? = null,
    val status: Int? = null,
    val itemType: String? = null,
    val value: Value? = null,
    val style: Style? = null
)

/**
 * Gives each payload kind a block can carry its own nullable field: ad ids, several kinds of
 * video, a button, a gallery, an image, and heading, paragraph, code and title text.
 */
data class Value(
    val adID: String? = null,
    val adName: String? = null,
    val customVideo: CustomVideo? = null,
    val button: ButtonValue? = null,
    val facebookVideo: FacebookVideo? = null,
    val youtubeVideo: VideoId? = null,
    val vimeoVideo: VideoId? = null,
    val gallery: List<Image>? = null,
    val image: Image? = null,
    val heading: TextValue? = null,
    val paragraph: TextValue? = null,
    val code: TextValue? = null,
    val title: TextValue? = null
)

/**
 * The video's file, URL and thumbnail all reuse Image, so each one is read through its sourceFile.
 */
data class CustomVideo(
    val videoSourceFile: Image? = null,
    val videoSourceUrl: Image? = null,
    val imageThumbNail: Image? = null
)

data class ButtonValue(
    val text: String? = null,
    val link: String? = null,
    val target: String? = null
)

data class FacebookVideo(
    val videoUrl: String? = null
)

data class VideoId(
    val videoId: String? = null
)

data class TextValue(
    val text: String? = null
)

/**
 * Keeps sizes and alignment as strings. Each color is held twice: once as a plain string and once
 * as a ColorObject.
 */
data class Style(
    val height: String? = null,
    val width: String? = null,
    val aspectRatio: String? = null,
    val column: String? = null,
    val textAlign: String? = null,
    val buttonColor: String? = null,
    val textColor: String? = null,
    val color: String? = null,
    val buttonColorObject: ColorObject? = null,
    val textColorObject: ColorObject? = null,
    val colorObject: ColorObject? = null
)
