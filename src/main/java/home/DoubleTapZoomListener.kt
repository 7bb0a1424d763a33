/*
 * A double tap switches the shown image between 1x and 2x zoom.
 */
package home

import android.view.GestureDetector
import android.view.MotionEvent
import app.dortevan.android.ui.activities.GalleryActivity

/**
 * Handles double-tap to zoom toggle
 */
class DoubleTapZoomListener(private val activity: GalleryActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        activity.apply {
            isZoomed = !isZoomed
            // Pinch zoom leaves isZoomed unchanged, so after pinching to 5x this still picks 2x or
            // 1x from the flag alone.
            scale = if (isZoomed) 2f else 1f
            imageView().scaleX = scale
            imageView().scaleY = scale
        }
        return true
    }
}
