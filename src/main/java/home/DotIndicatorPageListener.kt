/*
 * Keeps the gallery's indicator in step with a ViewPager2. Each selected page becomes the
 * activity's current page. Then either the dot images are redrawn, or the Compose thumbnail row is
 * rebuilt so its tiles read the new page.
 */
package home

import androidx.compose.ui.graphics.toArgb
import androidx.viewpager2.widget.ViewPager2
import app.dortevan.android.R
import app.dortevan.android.ui.activities.GalleryActivity

/**
 * Updates dot indicators and Compose gallery row on page change
 */
class DotIndicatorPageListener(private val activity: GalleryActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentPage = position
        if (!activity.useCompose) {
            // Every dot is reset first, so the previously active dot needs no tracking.
            // ivArrayDotsPager must hold at least images.size entries.
            for (i in activity.images.indices) {
                activity.ivArrayDotsPager[i].apply {
                    setImageResource(R.drawable.inactive_dot)
                    setColorFilter(activity.dotTint.toArgb())
                }
            }
            activity.ivArrayDotsPager[position].apply {
                setImageResource(R.drawable.active_dot)
                setColorFilter(activity.dotTint.toArgb())
            }
        } else {
            activity.composeView!!.setContent { GalleryRowContent(activity) }
        }
    }
}
