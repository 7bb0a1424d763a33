/*
 * Every setter writes a Compose state field, so the single ComposeView built in init redraws the
 * bar on its own; the listener is a plain field read only when a click happens. Any setter can be
 * called before or after the view is shown. The content runs top to bottom: the left icon, then a
 * weighted middle slot (search field or heading), then one icon per right button.
 */
package com.obvomex.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * Title bar of the AMS screens: a left button (back or side menu), the heading or a search field,
 * and the right buttons (search, bookmarks). Clicks go to the [AMSTitleBarListener].
 */
class AMSTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * NONE draws no left icon. BACK and MENU pick the icon and its description, and the same value
     * is passed back in onLeftButtonClick.
     */
    enum class LeftButtonType { BACK, MENU, NONE }

    /**
     * NONE entries are skipped in the row. SEARCH gets the search icon, and any other value gets
     * the bookmark icon.
     */
    enum class RightButtonType { SEARCH, BOOK, NONE }

    /**
     * While center is null the heading is shown. SEARCH is the only other case.
     */
    enum class CenterType { SEARCH }

    /**
     * Not Compose state: each click lambda reads it at click time, so a listener set after the
     * first draw still receives clicks. While it is null, clicks do nothing.
     */
    private var listener: AMSTitleBarListener? = null
    /**
     * These are backed by mutableStateOf, so assigning them from the setters recomposes TitleBar
     * without any explicit invalidate.
     */
    private var heading by mutableStateOf("")
    private var headingVisible by mutableStateOf(true)
    /**
     * Defaults to BACK, so a bar that is never configured shows a back icon.
     */
    private var leftType by mutableStateOf(LeftButtonType.BACK)
    /**
     * An empty list by default, so no right icons are drawn.
     */
    private var rightButtons by mutableStateOf(emptyList<RightButtonType>())
    private var center by mutableStateOf<CenterType?>(null)

    /**
     * The ComposeView fills the width and wraps its height, so the bar's height comes from the
     * Row's height modifier.
     */
    init {
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        composeView.setContent { TitleBar() }
    }

    fun setTitleBarListener(listener: AMSTitleBarListener) {
        this.listener = listener
    }

    fun setTitleBarHeading(heading: String) {
        this.heading = heading
    }

    /**
     * Writes the same state as setTitleBarHeading; the two calls behave the same.
     */
    fun setTitleBarStaticHeading(heading: String) {
        this.heading = heading
    }

    /** Shows or hides the heading ([View.VISIBLE], [View.GONE]). */
    fun setTitleVisibility(visibility: Int) {
        // Any value other than VISIBLE hides the heading, INVISIBLE included. The Text is then not
        // emitted at all.
        headingVisible = visibility == View.VISIBLE
    }

    fun setLeftButton(leftButton: LeftButtonType) {
        leftType = leftButton
    }

    fun setRightButton(rightButton: RightButtonType) {
        // Replaces the whole list with this one entry; passing NONE leaves no icon.
        rightButtons = listOf(rightButton)
    }

    fun setRightButton(rightButtons: List<RightButtonType?>) {
        // Null entries are dropped and the order is kept, which sets the left-to-right order of
        // the icons.
        this.rightButtons = rightButtons.filterNotNull()
    }

    /** [CenterType.SEARCH] puts a search field in place of the heading. */
    fun setCenterType(centerType: CenterType) {
        // No method here sets center back to null, so once SEARCH is set the heading is not drawn
        // again.
        center = centerType
    }

    @Composable
    private fun TitleBar() {
        // The pixel height is turned into dp with the current density. For example, the default 56
        // dp at density 2.75 is 154 px, which converts back to 56 dp when both densities match.
        val height = with(LocalDensity.current) { AMSColorUtils.getTitleHeight().toDp() }
        val iconColor = AMSThemeColorUtils.getMergeTextColor()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(AMSThemeColorUtils.getDefaultBackgroundColor())
                .padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once into a local, so the drawn icon and the value reported on click are the
            // same type.
            val left = leftType
            if (left != LeftButtonType.NONE) {
                // clickable comes before padding, so the whole 40 dp square takes the touch, while
                // the glyph is drawn in the inner 24 dp.
                Icon(
                    painter = painterResource(if (left == LeftButtonType.BACK) R.drawable.ams_ic_back else R.drawable.ams_ic_menu),
                    contentDescription = stringResource(if (left == LeftButtonType.BACK) R.string.ams_back else R.string.ams_menu),
                    tint = iconColor,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable { listener?.onLeftButtonClick(left) }
                        .padding(8.dp)
                )
            }
            // weight(1f) gives this slot all the width the icons leave. The search field takes
            // priority over the heading, and headingVisible matters only when there is no search
            // field.
            Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                if (center == CenterType.SEARCH) {
                    SearchField()
                } else if (headingVisible) {
                    Text(text = heading, maxLines = 1, overflow = TextOverflow.Ellipsis, style = headingStyle(18))
                }
            }
            // The list order sets the icon order. Duplicate entries draw duplicate icons.
            for (right in rightButtons) {
                if (right == RightButtonType.NONE) continue
                Icon(
                    painter = painterResource(if (right == RightButtonType.SEARCH) R.drawable.ams_ic_search else R.drawable.ams_ic_bookmark),
                    contentDescription = stringResource(if (right == RightButtonType.SEARCH) R.string.ams_search else R.string.ams_bookmarks),
                    tint = iconColor,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable { listener?.onRightButtonClick(right) }
                        .padding(8.dp)
                )
            }
        }
    }

    @Composable
    private fun SearchField() {
        // Local remembered state: it lives only while SearchField stays in composition, and none
        // of the bar's setters touch it.
        var text by remember { mutableStateOf("") }
        // The IME Search action sends the current text to onSearchFinished. onSearchBarClicked
        // fires each time the field gains focus, not only on a tap.
        BasicTextField(
            value = text,
            onValueChange = { text = it },
            singleLine = true,
            textStyle = paragraphStyle(15, AMSThemeColorUtils.searchTextColor),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { listener?.onSearchFinished(text) }),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) listener?.onSearchBarClicked() },
            decorationBox = { field ->
                Row(
                    modifier = Modifier
                        .background(AMSThemeColorUtils.getSearchDefaultBackColor(), RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decorative only, so it has no content description and no click handler.
                    Icon(
                        painter = painterResource(R.drawable.ams_ic_search),
                        contentDescription = null,
                        tint = AMSThemeColorUtils.searchLeftImageColor,
                        modifier = Modifier.size(18.dp)
                    )
                    // The hint is placed in the same Box before the field, so the typed text is
                    // drawn over it. Once the text is not empty, the hint is gone.
                    Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                        if (text.isEmpty()) {
                            Text(stringResource(R.string.ams_search), style = paragraphStyle(15, AMSThemeColorUtils.searchLeftImageColor))
                        }
                        field()
                    }
                    // The clear icon appears only while there is text to clear.
                    if (text.isNotEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ams_ic_close),
                            contentDescription = stringResource(R.string.ams_clear),
                            tint = AMSThemeColorUtils.searchCloseImageColor,
                            modifier = Modifier
                                .size(18.dp)
                                .clickable {
                                    // The local text is emptied first; the listener is then told,
                                    // without being given any text.
                                    text = ""
                                    listener?.onSearchClearClicked()
                                }
                        )
                    }
                }
            }
        )
    }
}
