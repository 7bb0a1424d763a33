package com.obvomex.baselibrary.floatingIcon

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import kotlin.math.abs

/**
 * A floating round icon over a screen. A tap runs the action given to [setOnIconClick];
 * a drag moves the icon, kept inside the parent given there.
 */
class AMSFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val composeView = ComposeView(context)
    private var bounds: ViewGroup? = null
    private var onClick: (() -> Unit)? = null
    /**
     * Moves within this many pixels on both axes still count as a tap and reach the icon's click.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        addView(composeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the icon [drawableRes] on the model's background colour, the view's content description under it. */
    fun createFloatIcon(model: AMSFloatingModel, drawableRes: Int) {
        val background = AMSComposeViewUtils.getComposeBackgroundColor(model.viewBackgroundColor)
        composeView.setContent {
            AMSFloatingComposeView(contentDescription?.toString().orEmpty(), drawableRes, null, false, false, background) { onClick?.invoke() }
        }
    }

    /**
     * A tap runs [onClick] on [activity]'s main thread; the icon can be dragged within [parent].
     * With an [anchorView] the icon starts just above it.
     */
    fun setOnIconClick(parent: ViewGroup, anchorView: View?, activity: Activity, onClick: () -> Unit) {
        bounds = parent
        // The tap is posted to the activity's main thread, whichever thread delivers the click.
        this.onClick = { activity.runOnUiThread(onClick) }
        // Posted so that height is measured first. The icon's top is placed at the anchor's top
        // minus its own height.
        anchorView?.let { anchor -> post { y = anchor.y - height } }
    }

    /**
     * Once the finger passes the slop, this returns true and the gesture is taken from the
     * ComposeView, so a drag never fires the tap.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view itself moves, and view-local
                // coordinates would shift with it.
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            // Without bounds from setOnIconClick the icon never starts a drag.
            MotionEvent.ACTION_MOVE -> if (bounds != null &&
                (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no bounds set, touches get default handling and the icon stays put.
        val parent = bounds ?: return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            // Keeps the icon inside the parent. With a parent 1080 px wide and an icon 150 px
            // wide, x stays in 0..930. coerceAtLeast(0) keeps the range valid when the icon is
            // larger than the parent.
            x = (x + event.rawX - downX).coerceIn(0f, (parent.width - width).toFloat().coerceAtLeast(0f))
            y = (y + event.rawY - downY).coerceIn(0f, (parent.height - height).toFloat().coerceAtLeast(0f))
            // The reference point is reset so the next move adds only its own delta.
            downX = event.rawX
            downY = event.rawY
        }
        return true
    }
}
