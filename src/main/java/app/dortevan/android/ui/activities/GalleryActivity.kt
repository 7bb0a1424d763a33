/*
 * Shows a swipeable, full-screen pager of image URLs taken from the launching intent, with pinch
 * and double-tap zoom. Below the pager it shows either page dots or a Compose thumbnail row. The
 * zoom listeners and the page listener are each given this activity, and the public fields below
 * are the state they can reach through it. Setting currentPage moves the pager, and imageView()
 * finds the page that is currently laid out for it.
 */
package app.dortevan.android.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.databinding.ActivityGalleryBinding
import coil.load
import home.DotIndicatorPageListener
import home.DoubleTapZoomListener
import home.PinchZoomListener

/**
 * Full-screen images of a post or page: swipe between them, pinch or double-tap to zoom, and below them page
 * dots or (with "show_image_tile") a row of thumbnails to jump to an image.
 * Extras: "imageList", "viewPosition", "show_tile", "show_image_tile", "image_shape".
 */
class GalleryActivity : BaseActivity() {

    private lateinit var binding: ActivityGalleryBinding

    var images: List<String> = emptyList()

    /** The image shown; setting it (e.g. from a thumbnail) turns the pager to it. */
    var currentPage: Int = 0
        set(value) {
            field = value
            // Moves the pager only when it shows another page, and the one-argument setter
            // animates the move. Must not be set before onCreate assigns binding, because binding
            // is lateinit.
            if (binding.imageViewPager.currentItem != value) binding.imageViewPager.currentItem = value
        }

    /** Thumbnails (Compose row in [composeView]) instead of dots. */
    var useCompose: Boolean = false
    /**
     * Null unless thumbnails are on; in that case it is the layout's cvSmallTile view.
     */
    var composeView: ComposeView? = null
    /**
     * Holds one blank ImageView per image in dot mode, and stays empty in thumbnail mode.
     */
    var ivArrayDotsPager: Array<ImageView> = emptyArray()
    val dotTint: Color = Color.White

    /** The thumbnails' shape ("image_shape", AMSViewUtils.imageShape key). */
    var shapeKey: String = ""

    /**
     * Start unzoomed, at scale 1. Nothing in this class changes them, so they change only through
     * code that holds this activity.
     */
    var isZoomed: Boolean = false
    var scale: Float = 1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null entries are dropped and a missing extra gives an empty list, so images never holds
        // null.
        images = intent.getStringArrayListExtra("imageList")?.filterNotNull() ?: emptyList()
        useCompose = intent.getBooleanExtra("show_image_tile", false)
        shapeKey = intent.getStringExtra("image_shape") ?: ""
        binding.amstitlebar.visibility = View.GONE
        binding.imgAllApps.visibility = View.GONE
        binding.imageCross.setOnClickListener { finish() }

        // Both detectors are created once and shared by every page, so gesture state is not kept
        // separately for each page.
        val scaleDetector = ScaleGestureDetector(this, PinchZoomListener(this))
        val tapDetector = GestureDetector(this, DoubleTapZoomListener(this))
        // Every touch on a page goes to both detectors: the scale detector sees pinches and the
        // tap detector sees double taps.
        binding.imageViewPager.adapter = ImagePagerAdapter(images) { event ->
            scaleDetector.onTouchEvent(event)
            tapDetector.onTouchEvent(event)
        }

        // The indicator area shows only with two or more images, and only when "show_tile" is not
        // false; it defaults to shown. For example, a single image hides it.
        binding.paging.visibility =
            if (intent.getBooleanExtra("show_tile", true) && images.size > 1) View.VISIBLE else View.GONE
        // Thumbnail mode hides the dots and dot mode hides the Compose view, so only one kind of
        // indicator is set up.
        if (useCompose) {
            composeView = binding.cvSmallTile
            binding.pagerDots.visibility = View.GONE
        } else {
            binding.cvSmallTile.visibility = View.GONE
            // One dot per image, so five images give five dots. setMargins takes pixels, so the 6
            // side margins are pixels, not dp.
            ivArrayDotsPager = Array(images.size) { ImageView(this) }
            for (dot in ivArrayDotsPager) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(6, 0, 6, 0)
                binding.pagerDots.addView(dot, params)
            }
        }
        // Registered before the start page is set, so a jump to a non-zero start page is reported
        // to the listener.
        binding.imageViewPager.registerOnPageChangeCallback(DotIndicatorPageListener(this))
        // Clamps the requested start into range. With 4 images, 7 becomes 3 and -2 becomes 0. With
        // no images the upper bound is raised to 0, so coerceIn still gets a valid range.
        val start = intent.getIntExtra("viewPosition", 0).coerceIn(0, (images.size - 1).coerceAtLeast(0))
        // Jumps there without animation, so the pager opens directly on the chosen image.
        binding.imageViewPager.setCurrentItem(start, false)
    }

    /** The image on show (the one zoom applies to). */
    fun imageView(): View {
        // ViewPager2 keeps its pages in a RecyclerView as its first child. The holder for
        // currentPage exists only while that page is laid out; otherwise the pager itself is
        // returned.
        val pages = binding.imageViewPager.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(currentPage)?.itemView ?: binding.imageViewPager
    }

    /** One page per image; [onTouch] gets the page's touches (the zoom gestures). */
    class ImagePagerAdapter(
        private val images: List<String>,
        private val onTouch: (MotionEvent) -> Unit
    ) : RecyclerView.Adapter<ImagePagerAdapter.PageHolder>() {

        class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            /**
             * Returning true consumes each touch on the image, so the detectors receive whole
             * gestures starting from the first down event.
             */
            image.setOnTouchListener { _, event ->
                onTouch(event)
                true
            }
            return PageHolder(image)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Holders are recycled between pages, so any scale left from zooming another image is
            // reset before the new image loads.
            holder.image.scaleX = 1f
            holder.image.scaleY = 1f
            // Coil loads the URL into this view asynchronously, replacing any earlier request made
            // for the same view.
            holder.image.load(images[position])
        }

        override fun getItemCount(): Int = images.size
    }
}
