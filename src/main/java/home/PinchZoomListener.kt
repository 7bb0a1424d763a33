/*
 * Pinch gestures scale the shown image through the activity's scale field, which double tap also
 * sets.
 */
package home

import android.view.ScaleGestureDetector
import app.dortevan.android.ui.activities.GalleryActivity
import kotlin.math.max
import kotlin.math.min

/**
 * Handles pinch-to-zoom gestures via scale detection
 */
class PinchZoomListener(private val activity: GalleryActivity) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        activity.apply {
            scale *= detector.scaleFactor
            // The result is clamped to 1x–10x. For example, scale 8 with factor 1.5 gives 12,
            // which is stored as 10.
            scale = max(1f, min(scale, 10f))
            imageView().scaleX = scale
            imageView().scaleY = scale
        }
        return true
    }
}
