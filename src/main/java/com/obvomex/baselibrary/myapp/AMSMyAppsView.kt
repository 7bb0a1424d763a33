/*
 * Hosts a Compose screen inside a FrameLayout that shows paged apps with a search field and action
 * buttons. The host pushes PagingData through updateListView or updateGridView; each call sets the
 * layout mode and replaces the apps flow's value, and the composable re-collects that flow. Every
 * user action reaches the host through the listener given to setListener. Search text stays inside
 * the composable and is sent only when the keyboard's search action fires.
 */
package com.obvomex.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSActionButton
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The admin's apps (demo build): a search field, the paged apps as a list or a grid, and the
 * create, skip and logout buttons. Picking an app loads it ([AMSMyAppListener.loadApp]).
 */
class AMSMyAppsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This is null until setListener is called. Every call site uses ?., so taps made before then
     * are ignored.
     */
    private var listener: AMSMyAppListener? = null
    /**
     * Starts as empty PagingData, so the screen composes with no items before the first update.
     * Each new value assigned here is picked up by collectAsLazyPagingItems.
     */
    private val apps = MutableStateFlow<PagingData<AMSAllAppValue>>(PagingData.empty())
    /**
     * This is Compose state, so changing it in an update method recomposes MyApps with the other
     * layout.
     */
    private var isGrid by mutableStateOf(false)

    init {
        val composeView = ComposeView(context)
        // The ComposeView fills this layout. Its content reads apps and isGrid, which the update
        // methods change later.
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        composeView.setContent { MyApps() }
    }

    fun setListener(listener: AMSMyAppListener) {
        this.listener = listener
    }

    /**
     * Shows data as a single-column list.
     */
    fun updateListView(data: PagingData<AMSAllAppValue>) {
        isGrid = false
        apps.value = data
    }

    /**
     * Same as updateListView, but the items are laid out in a fixed three-column grid.
     */
    fun updateGridView(data: PagingData<AMSAllAppValue>) {
        isGrid = true
        apps.value = data
    }

    @Composable
    private fun MyApps() {
        // Collects the apps flow into lazy paging items. Reading items[index] also lets paging
        // load more pages as the user scrolls toward the end.
        val items = apps.collectAsLazyPagingItems()
        Column(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor())) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.ams_my_apps), style = headingStyle(20), modifier = Modifier.weight(1f))
                Text(
                    stringResource(R.string.ams_logout),
                    style = paragraphStyle(14),
                    modifier = Modifier.clickable { listener?.onLogoutClicked() }.padding(8.dp)
                )
            }
            SearchField()
            // weight(1f) gives the apps area all the height left between the header, the search
            // field and the bottom buttons, which keeps the buttons pinned at the bottom.
            Box(modifier = Modifier.weight(1f)) {
                if (isGrid) {
                    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
                        // items[index] can be null for a placeholder that has not loaded yet, and
                        // such slots render nothing.
                        items(items.itemCount) { index -> items[index]?.let { AppTile(it) } }
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(items.itemCount) { index -> items[index]?.let { AppRow(it) } }
                    }
                }
            }
            // Both buttons have weight 1f, so they split the row evenly with 12 dp between them.
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AMSActionButton(stringResource(R.string.ams_skip), Modifier.weight(1f)) { listener?.onSkipButtonClicked() }
                AMSActionButton(stringResource(R.string.ams_create_app), Modifier.weight(1f)) { listener?.onCreateButtonClicked() }
            }
        }
    }

    @Composable
    private fun SearchField() {
        // remember keeps the typed text across recompositions. The host never sees it while the
        // user types.
        var text by remember { mutableStateOf("") }
        BasicTextField(
            value = text,
            onValueChange = { text = it },
            singleLine = true,
            textStyle = paragraphStyle(15, AMSThemeColorUtils.searchTextColor),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { listener?.onSearchClicked(text) }),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            decorationBox = { field ->
                Row(
                    modifier = Modifier
                        .border(1.dp, AMSThemeColorUtils.getPostBorderColor(), RoundedCornerShape(6.dp))
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint is drawn in the same Box as the field, so it sits under the
                        // cursor only while the text is empty.
                        if (text.isEmpty()) Text(stringResource(R.string.ams_search), style = paragraphStyle(15, AMSThemeColorUtils.searchLeftImageColor))
                        field()
                    }
                    // The clear icon appears only when there is text. Tapping it empties the field
                    // and then tells the host that the search was closed.
                    if (text.isNotEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ams_ic_close),
                            contentDescription = stringResource(R.string.ams_clear),
                            tint = AMSThemeColorUtils.searchCloseImageColor,
                            modifier = Modifier.size(18.dp).clickable {
                                text = ""
                                listener?.onCloseSearch()
                            }
                        )
                    }
                }
            }
        )
    }

    @Composable
    private fun AppIcon(app: AMSAllAppValue) {
        Image(
            painter = rememberAsyncImagePainter(app.app_icon),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(10.dp)).background(AMSThemeColorUtils.getPostImageColor())
        )
    }

    @Composable
    private fun AppRow(app: AMSAllAppValue) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { listener?.loadApp(app) }.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(app)
            // A null name renders as empty text, and the row keeps its icon.
            Text(app.app_name ?: "", style = paragraphStyle(15), modifier = Modifier.padding(start = 12.dp))
        }
    }

    @Composable
    private fun AppTile(app: AMSAllAppValue) {
        Column(
            modifier = Modifier.clickable { listener?.loadApp(app) }.padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppIcon(app)
            // Grid tiles are narrow, so names are cut to two lines and end with an ellipsis.
            Text(app.app_name ?: "", maxLines = 2, overflow = TextOverflow.Ellipsis, style = paragraphStyle(12), modifier = Modifier.padding(top = 6.dp))
        }
    }
}
