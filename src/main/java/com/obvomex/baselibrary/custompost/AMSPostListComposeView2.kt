/*
 * Shows a paged list of posts, either as a two-column grid or as a single list, under a header
 * with Sort, Filter, a count badge and a grid/list toggle. Both the constructor and initView
 * inflate one layout, hold its ComposeViews and message images, and show a spinner or shimmer
 * placeholder until data arrives. Callers pick the mode and header buttons with a createPostList
 * overload and pass a LazyPagingItems to setUpGridView, which stores it so the header toggle can
 * redraw it through loadGridView. The plain isGrid flag is read by the header, the shimmer and
 * setUpGridView whenever they compose. User actions go out through amsListener, so setListener
 * must be called first for clicks, sorting, filtering and refresh to reach the host.
 */
package com.obvomex.baselibrary.custompost

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R as ResourceIds
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.AMSViewUtils.shimmerLoadingAnimation
import com.obvomex.baselibrary.utils.CommonUtils

/**
 * Open so a subclass can override loadGridView and updatePostListCount, and reach the protected
 * listener and showCount flag.
 */
open class AMSPostListComposeView2 : RelativeLayout {
    /**
     * Header host found in initView. showHeader replaces its content and disableHeader empties it;
     * both use !!, so initView must have found it.
     */
    private var listCompose: ComposeView? = null
    /**
     * A plain field, not Compose state, so setting it does not redraw anything by itself. It is
     * read only when Header, ShimmerList or the setUpGridView content composes, which is why the
     * toggle calls loadGridView after flipping it.
     */
    var isGrid = false
    /**
     * Hosts the grid or list content. showTimeOut and showNoPost set it to GONE.
     */
    private var postListComposeView: ComposeView? = null
    /**
     * Shown in place of progressBar when isShimmerOn is true; hideProgressBar hides both.
     */
    private var composeShimmer: ComposeView? = null
    private var progressBar: ProgressBar? = null
    private var relativeTop: RelativeLayout? = null
    private var postRecList: AMSPostListComposeAdapter? = null
    private var postRecGrid: AMSPostListComposeAdapter? = null
    protected var amsListener: AMSPostListListener? = null
    var imgNoBlog: ImageView? = null
    var imgNoInternet: ImageView? = null
    /**
     * Nothing in this class assigns it, so the count badge in Header shows only when a subclass
     * sets this to true.
     */
    protected var showCount = false
    var isSwipeRefresh = true
    /**
     * Read once when the view is built; showProgressBar uses it to choose between the shimmer and
     * the spinner.
     */
    private var isShimmerOn = AMSColorUtils.isShimmerEffect()
    /**
     * Checked by showProgressBar. The createPostList overloads assign it.
     */
    private var mShowProgress = true
    /**
     * Last list given to setUpGridView. It stays null until then, so loadGridView does nothing
     * before a list has been set.
     */
    private var postList: LazyPagingItems<AMSPostListValue>? = null
    /**
     * Compose state, so writing it through updatePostListCount updates the Header badge without
     * calling showHeader again.
     */
    private var updateListCount by mutableStateOf("0")
    /**
     * Plain field: updateFilterIcon must call showHeader after setting it so the red marker dot is
     * redrawn.
     */
    private var isUpdateFilter: Boolean = false
    /**
     * Together with isFilter, decides whether Header draws the Sort and Filter buttons. Both start
     * true and are changed only by the createPostList overloads that take them.
     */
    private var isSort = true;
    private var isFilter = true;
    /**
     * Plain field like isUpdateFilter; updateSortIcon calls showHeader after setting it.
     */
    private var isUpdateSort: Boolean = false
    private var isRefresh = false

    /**
     * Has no color, so each Text that uses it passes its own. Used for the header labels, the
     * count badge and the grid card description.
     */
    internal val fontStylePara: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AMSFontUtils.getCurrentParagraphFont(),
    )

    /**
     * Uses the paragraph font when getCurrentHeadingFont returns null.
     */
    internal val fontStyleTitle: TextStyle = TextStyle(
        color = Color(31, 31, 31),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AMSFontUtils.getCurrentHeadingFont()
            ?: AMSFontUtils.getCurrentParagraphFont(),
    )

    /**
     * Title style for GridCard. It is 2sp smaller and slightly darker than fontStyleTitle, with
     * the same heading-font fallback.
     */
    private val fontStyleTitleGrid: TextStyle = TextStyle(
        color = Color(26, 26, 26),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AMSFontUtils.getCurrentHeadingFont()
            ?: AMSFontUtils.getCurrentParagraphFont(),
    )

    /**
     * Used for the author name and the date line in GridCard.
     */
    internal val fontStyleAuth: TextStyle = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AMSFontUtils.getCurrentParagraphFont(),
    )

    /**
     * Set by both constructors. The pull-to-refresh callbacks pass it with !! to checkForInternet.
     */
    private var appContext: Context? = null

    /**
     * Stores the context and then runs initView, so all view fields are looked up before any
     * public method can run.
     */
    constructor(context: Context) : super(context) {
        appContext = context
        initView(context)
    }

    /**
     * Same as the one-argument constructor; attrs go only to RelativeLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        appContext = context
        initView(context)
    }

    /**
     * Each showHeader call creates a new composition, so these remembered values reset then.
     * currentGridStatus starts from isGrid as it is at that moment.
     */
    @Composable
    private fun Header() {
        var currentFilterStatus by remember {
            mutableStateOf(false)
        }
        var currentSortStatus by remember {
            mutableStateOf(false)
        }
        // This state, not isGrid, picks the toggle icon and label, because changes to isGrid
        // cannot cause a recompose. Every toggle flips both together.
        var currentGridStatus by remember {
            mutableStateOf(isGrid)
        }

        Box {
            // The height of 45dp minus 14dp top and 14dp bottom padding leaves 17dp for content,
            // which matches the 17dp sort and filter icons.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .background(Color.Transparent)
                    .padding(start = 15.dp, top = 14.dp, end = 15.dp, bottom = 14.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // A click records the local status and calls onSortingClicked. With no listener
                // set, nothing leaves this view.
                if (isSort) {
                    Box(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = {
                                currentSortStatus = true
                                amsListener?.onSortingClicked()
                            })
                    ) {
                        // When updateSortIcon(true) was called, a 4dp red dot is drawn at the
                        // top-end corner of the box, over the icon.
                        if (isUpdateSort) {
                            Image(
                                painter = painterResource(id = ResourceIds.drawable.nc_post_sort),
                                contentDescription = "",
                                modifier = Modifier.size(17.dp)
                            )
                            Box(
                                modifier = Modifier
                                    .size(4.dp)
                                    .background(Color(255, 77, 95), CircleShape)
                                    .align(Alignment.TopEnd)
                            )
                        } else {
                            Image(
                                painter = painterResource(id = ResourceIds.drawable.nc_post_sort),
                                contentDescription = null,
                                Modifier.size(17.dp)
                            )
                        }
                        // The 21dp start padding is the 17dp icon plus a 4dp gap, so the label
                        // sits to the right of the icon inside the same Box.
                        Text("Sort", Modifier.align(Alignment.CenterStart).padding(start = 21.dp), Color(111, 111, 111), style = fontStylePara)
                    }
                }

                // Same pattern as Sort. The 15dp start padding keeps it apart from the Sort
                // button, and onFilterClicked is sent to the listener.
                if (isFilter) {

                    Box(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = {
                                currentFilterStatus = true
                                amsListener?.onFilterClicked()
                            })
                    ) {
                        if (isUpdateFilter) {
                            Image(
                                painter = painterResource(id = ResourceIds.drawable.nc_post_filter),
                                contentDescription = null,
                                Modifier.size(17.dp)
                            )
                            Box(
                                modifier = Modifier
                                    .size(4.dp)
                                    .background(Color(255, 77, 95), CircleShape)
                                    .align(Alignment.TopEnd)
                            )
                        } else {
                            Image(
                                painter = painterResource(id = ResourceIds.drawable.nc_post_filter),
                                contentDescription = null,
                                Modifier.size(17.dp)
                            )
                        }
                        Text("Filter", Modifier.align(Alignment.CenterStart).padding(start = 21.dp), Color(111, 111, 111), style = fontStylePara)
                    }
                }

                // fillMaxWidth takes the width left after Sort and Filter, and Arrangement.End
                // pushes the badge and the toggle to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // A 20dp box with 20dp corner radius is fully rounded into a circle. The text
                    // reads the updateListCount state.
                    if (showCount) {
                        Box(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                                .align(Alignment.CenterVertically)
                                .size(20.dp)
                                .background(Color(111, 111, 111), RoundedCornerShape(20.dp))
                        ) {
                            Text(
                                text = updateListCount,
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White, style = fontStylePara
                            )
                        }
                    }
                    // The toggle shows the mode it switches to: in grid mode it shows the list
                    // icon and the label "List", and in list mode it shows the grid icon and
                    // "Grid".
                    val painter = painterResource(
                        id = if (currentGridStatus) {
                            ResourceIds.drawable.nc_post_list
                        } else {
                            ResourceIds.drawable.nc_post_grid
                        }
                    )
                    // The label and the icon run the same toggle. isGrid is flipped before
                    // loadGridView so that setUpGridView reads the new mode.
                    Text(if (currentGridStatus) "List" else "Grid", Modifier.align(Alignment.CenterVertically).padding(end = 4.dp)
                        .clickable { isGrid = !isGrid; currentGridStatus = !currentGridStatus; loadGridView() }, Color(111, 111, 111), style = fontStylePara)
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .height(16.dp)
                            .width(16.dp)
                            .align(Alignment.CenterVertically)
                            .clickable {
                                // Flips the plain field for setUpGridView, then the state that
                                // redraws the icon, then rebuilds the content with the stored
                                // list.
                                isGrid = !isGrid
                                currentGridStatus = !currentGridStatus
                                loadGridView()
                            }
                    )
                }
            }
        }
    }

    /**
     * Shows the theme's timeout image in place of the list and the no-post image, and removes any
     * loading indicator.
     */
    fun showTimeOut() {
        imgNoInternet?.setImageResource(AMSThemeColorUtils.getTimeOut())
        imgNoInternet?.visibility = View.VISIBLE
        imgNoBlog?.visibility = View.GONE
        postListComposeView?.visibility = View.GONE
        hideProgressBar()
    }

    /**
     * true shows the no-internet image with the same hiding steps; false falls back to the timeout
     * image. The refresh callbacks call this with true when there is no connection.
     */
    fun showTimeOut(isNoInternet: Boolean) {
        if (isNoInternet) {
            imgNoInternet?.setImageResource(AMSThemeColorUtils.getNoInternet())
            imgNoBlog?.visibility = View.GONE
            imgNoInternet?.visibility = View.VISIBLE
            postListComposeView?.visibility = View.GONE
            hideProgressBar()
        } else
            showTimeOut()

    }

    /**
     * Inflates ams_postlist_view2 with this view as root and attaches it, then looks up the
     * children by id. All fields except listCompose are used through ?. later. It ends by showing
     * the loading indicator, so a new view starts in the loading state.
     */
    private fun initView(context: Context) {
        // Lets the view apply system window insets, such as the status bar, as padding.
        setFitsSystemWindows(true)
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(ResourceIds.layout.ams_postlist_view2, this, true)
        imgNoBlog = findViewById(ResourceIds.id.img_no_blog)
        imgNoInternet = findViewById(ResourceIds.id.img_no_internet)
        listCompose = findViewById(ResourceIds.id.post_view)
        postListComposeView = findViewById(ResourceIds.id.post_view_list)
        progressBar = findViewById<ProgressBar>(ResourceIds.id.progressBar)
        composeShimmer = findViewById<ComposeView>(ResourceIds.id.composeShimmerView)
        relativeTop = findViewById(ResourceIds.id.relativeTop)
        showProgressBar()
    }

    /**
     * Called by GridCard when a card is tapped; hands the item to the listener.
     */
    internal fun onItemClickedPageDetail(itemId: AMSPostListValue) {
        amsListener?.onItemClickedPageDetail(itemId)
    }

    /**
     * Hides the message images before the listener reloads, so a previous timeout or no-post image
     * does not stay over the new data.
     */
    private fun onRefreshButtonClick() {
        clearTimeOut()
        amsListener?.onRefreshButtonClick()
    }


    /**
     * Replaces the whole header composition; the update and createPostList methods call this after
     * changing the fields that Header reads.
     */
    protected fun showHeader() {
        listCompose!!.setContent {
            Header()
        }
    }

    /**
     * Shows the theme's empty-state image, hides the other image and the list, and stops the
     * loading indicator.
     */
    internal fun showNoPost() {
        imgNoBlog?.setImageResource(AMSThemeColorUtils.getNoPost())
        imgNoBlog?.visibility = View.VISIBLE
        imgNoInternet?.visibility = View.GONE
        postListComposeView?.visibility = View.GONE
        hideProgressBar()
    }

    /**
     * Does nothing when mShowProgress is false. Otherwise it shows the spinner, and if shimmer is
     * enabled it swaps the spinner for the shimmer ComposeView, whose layout follows isGrid as
     * read when ShimmerList composes.
     */
    private fun showProgressBar() {
        if (mShowProgress) {
            progressBar?.visibility = View.VISIBLE
            if (isShimmerOn) {
                progressBar?.visibility = View.GONE
                composeShimmer?.visibility = View.VISIBLE
                composeShimmer?.setContent {
                    ShimmerList()
                }
            }
        }
    }

    /**
     * Hides both indicators, since which one is showing depends on isShimmerOn.
     */
    private fun hideProgressBar() {
        progressBar?.visibility = View.GONE
        composeShimmer?.visibility = View.GONE
    }

    /**
     * Here drawing layout for shimmer effect
     */
    @Composable
    fun ShimmerGridCard() {
        // Gray placeholder shaped like a GridCard: a 130dp image block, a 16dp avatar dot with a
        // 50dp name bar, then bars for the title, description and date. shimmerLoadingAnimation
        // animates each bar.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(5.dp)
                .border(1.dp, Color(235, 235, 235), RoundedCornerShape(10.dp))
        ) {
            Column() {
                Box(
                    modifier = Modifier
                        .height(130.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray)
                        .shimmerLoadingAnimation()
                )
                Spacer(modifier = Modifier.padding(5.dp))
                Row() {
                    Box(
                        modifier = Modifier
                            .padding(10.dp, 0.dp, 6.dp, 0.dp)
                            .clip(CircleShape)
                            .background(Color.LightGray, CircleShape)
                            .size(16.dp)
                            .shimmerLoadingAnimation()
                    )
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.LightGray)
                            .size(50.dp, 14.dp)
                            .align(Alignment.CenterVertically)
                            .shimmerLoadingAnimation()
                    )
                }
                Spacer(modifier = Modifier.padding(3.dp))
                Box(
                    modifier = Modifier
                        .padding(10.dp, 0.dp, 10.dp, 0.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray)
                        .size(150.dp, 30.dp)
                        .shimmerLoadingAnimation()
                )
                Spacer(modifier = Modifier.padding(3.dp))
                Box(
                    modifier = Modifier
                        .padding(10.dp, 0.dp, 10.dp, 0.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray)
                        .size(150.dp, 15.dp)
                        .shimmerLoadingAnimation()
                )
                Spacer(modifier = Modifier.padding(3.dp))
                Box(
                    modifier = Modifier
                        .padding(10.dp, 0.dp, 10.dp, 0.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray)
                        .size(50.dp, 15.dp)
                        .shimmerLoadingAnimation()
                )
                Spacer(modifier = Modifier.padding(3.dp))
            }
        }
    }

    @Composable
    fun ShimmerListRow() {
        // Placeholder for one list row: two text bars and an avatar line on the left, and an 80dp
        // square on the right. The 10dp bottom padding sits outside the white rounded background
        // and so acts as the gap between rows.
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 10.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .border(1.dp, Color(235, 235, 235), RoundedCornerShape(10.dp))
                .padding(14.dp)

        ) {
            Row(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .align(Alignment.Center)
            ) {
                // weight(1f) gives this column whatever width the 80dp square leaves, so the
                // square keeps its size. The 14dp end padding separates the two.
                Column(
                    modifier = Modifier
                        .padding(0.dp, 0.dp, 14.dp, 0.dp)
                        .weight(1f)
                ) {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.LightGray)
                            .size(200.dp, 30.dp)
                            .shimmerLoadingAnimation()
                    )
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.LightGray)
                            .size(250.dp, 30.dp)
                            .shimmerLoadingAnimation()
                    )
                    Row() {
                        Box(
                            modifier = Modifier
                                .padding(0.dp, 0.dp, 6.dp, 0.dp)
                                .clip(CircleShape)
                                .background(Color.LightGray, CircleShape)
                                .size(16.dp)
                                .shimmerLoadingAnimation()
                        )
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.LightGray)
                                .size(50.dp, 14.dp)
                                .align(Alignment.CenterVertically)
                                .shimmerLoadingAnimation()
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray)
                        .size(80.dp, 80.dp)
                        .shimmerLoadingAnimation()
                )
            }
        }
    }

    /**
     * Facebook shimmer effect
     */
    @Composable
    fun ShimmerList() {
        // Fills the shimmer area with 6 placeholders. In grid mode, 6 items over 2 fixed columns
        // make 3 rows; otherwise there is a column of 6 rows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(
                    10.dp
                )
        ) {
            Column (){
                if (isGrid) {
                    // The lambdas built by ShimmerGridItem and ShimmerListItem from this view are
                    // cast to the item-content type that items(count, itemContent) expects.
                    LazyVerticalGrid(columns = GridCells.Fixed(2), content = {
                        items(
                            6,
                            itemContent = ShimmerGridItem(this@AMSPostListComposeView2) as @Composable LazyGridItemScope.(Int) -> Unit
                        )
                    })
                }else{
                    LazyColumn( content = {
                        items(
                            6,
                            itemContent = ShimmerListItem(this@AMSPostListComposeView2) as @Composable LazyItemScope.(Int) -> Unit
                        )
                    })
                }
            }
        }

    }

    /**
     * Hides only the two message images; it does not change the list's visibility or the loading
     * indicator.
     */
    fun clearTimeOut() {
        imgNoBlog?.visibility = View.GONE
        imgNoInternet?.visibility = View.GONE
    }

    /**
     * The pull-to-refresh APIs are experimental in Material, so the opt-in is required. The grid
     * is wrapped in a Layout measured by PostGridMeasurePolicy, and its cells come from
     * PostGridItems.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun createGridView(list: LazyPagingItems<AMSPostListValue>) {
        var itemSelected by remember { mutableStateOf(false)
        }
        var refreshing by remember { mutableStateOf(false)
        }
        // On pull, a connection check decides between asking the listener to reload (through
        // onRefreshButtonClick) and showing the no-internet image, which also hides the list.
        // refreshing is set back to false in the same callback, so the indicator is not held while
        // the listener reloads.
        val state = rememberPullRefreshState(refreshing, onRefresh = {
            refreshing = true
            CommonUtils.showLogsError("refresh");
            refreshing = true
            if (CommonUtils.checkForInternet(appContext!!)) {
                onRefreshButtonClick()
            } else {
                showTimeOut(true)
            }
            refreshing = false
        },)
        // pullRefresh on the Box receives the grid's nested scroll. The indicator is declared
        // after the content so it draws on top, at TopCenter.
        Box(Modifier.fillMaxWidth().pullRefresh(state)){
            // The 100dp bottom content padding adds scrollable space after the last row. The 4.5dp
            // side padding pairs with GridCard's own 4.5dp padding.
            Layout(
                content = {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        verticalArrangement = Arrangement.SpaceBetween,
                        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 100.dp),
                        modifier = Modifier
                            .padding(4.5.dp, 0.dp, 4.5.dp, 0.dp)
                            .background(Color.LightGray),
                        content = PostGridItems(list, this@AMSPostListComposeView2)
                    )
                },
                modifier = Modifier
                    .padding(8.dp),
                measurePolicy = PostGridMeasurePolicy
            )
            PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
        }

    }

    /**
     * Same refresh flow as createGridView, with a single LazyColumn in place of the measured grid.
     * The remembered itemSelected state is passed to PostListItems.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun createListView(list: LazyPagingItems<AMSPostListValue>) {
        val itemSelected = remember { mutableStateOf(false)
        }
        var refreshing by remember { mutableStateOf(false)
        }
        val state = rememberPullRefreshState(refreshing, onRefresh = {
            refreshing = true
            CommonUtils.showLogsError("refresh");
            refreshing = true
            if (CommonUtils.checkForInternet(appContext!!)) {
                onRefreshButtonClick()
            } else {
                showTimeOut(true)
            }
            refreshing = false
        },)
        Box(Modifier.fillMaxWidth().pullRefresh(state)){
            // Row content comes from PostListItems with the list, this view and the shared
            // itemSelected state.
            LazyColumn(
                modifier = Modifier
                    .padding(4.5.dp, 0.dp, 4.5.dp, 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 100.dp),
                content = PostListItems(list, this@AMSPostListComposeView2, itemSelected)
            )
            PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
        }

    }


    /**
     * Draws nothing when value is null, which paging can supply for a slot that has not loaded
     * yet.
     */
    @Composable
    internal fun GridCard(value: AMSPostListValue?) {
        // Bookmark toggle state, remembered only while this card stays in composition; it is not
        // read from or written to the item.
        val state = remember {
            mutableStateOf(false)
        }
        if (value != null) {
            // The ratio and shape are computed once per composition and shared by the gray image
            // box and the image, so both have the same outline.
            val aspectRatioValue = AMSViewUtils.calcAspectRatio(value.imageRatio)
            val shape = AMSViewUtils.imageShape(value.imageShape, aspectRatioValue)
            // Coil loads itemImageUrl and shows the theme placeholder until the image arrives.
            val painter = rememberAsyncImagePainter(
                model = value.itemImageUrl,
                placeholder = painterResource(AMSThemeColorUtils.placeHolderImage)
            )
            // The whole card is clickable and opens the detail view through
            // onItemClickedPageDetail.
            Box(
                modifier = Modifier
                    .padding(4.5.dp, 0.dp, 4.5.dp, 9.dp)
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .height(IntrinsicSize.Max)
                    .border(1.dp, Color(235, 235, 235), RoundedCornerShape(10.dp))
                    .clickable {
                        onItemClickedPageDetail(value)
                    }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.5.dp, 0.dp, 4.5.dp, 9.dp)
                        .background(Color.White, RoundedCornerShape(10.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // aspectRatio makes the height follow the card width. The gray background in
                    // the image shape shows through while the image loads or if it does not fill
                    // the box.
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .background(Color.LightGray, shape)
                            .aspectRatio(aspectRatioValue)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        val imageModifier = Modifier
                            .aspectRatio(aspectRatioValue)
                            .clip(shape)
                            .align(Alignment.Center)
                            .aspectRatio(aspectRatioValue)
                            .fillMaxWidth()
                        // painter.state is observable, so the card recomposes when loading ends.
                        // While Loading, the image gets the shimmer; after that it gets a white
                        // background. Crop fills and trims the box, and Fit shows the whole image
                        // inside it.
                        Image(
                            painter = painter,
                            contentDescription = "",
                            modifier = if (painter.state is AsyncImagePainter.State.Loading) {
                                imageModifier.shimmerLoadingAnimation()
                            } else {
                                imageModifier.padding(0.dp)
                                imageModifier.background(Color.White)
                            },
                            contentScale = if (value.isCenterCrop) {
                                ContentScale.Crop
                            } else {
                                ContentScale.Fit
                            }
                        )
                        // The click handler is remembered, so the same BookmarkToggle instance,
                        // built around this card's state, is kept across recompositions.
                        if (value.showBookMark) {
                            Box(
                                modifier = Modifier
                                    .padding(6.dp)
                                    .background(Color.White, CircleShape)
                                    .align(Alignment.TopEnd)
                                    .clickable(onClick = remember {
                                        BookmarkToggle(state)
                                    })
                            ) {
                                // The selected or unselected bookmark icon follows state.value, so
                                // the icon changes right after a tap.
                                if (state.value) {
                                    Image(
                                        painter = painterResource(id = ResourceIds.drawable.nc_bookmark_select),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(6.dp)
                                            .width(8.dp)
                                            .height(10.dp)
                                            .align(Alignment.TopEnd)
                                    )
                                } else {
                                    Image(
                                        painter = painterResource(id = ResourceIds.drawable.nc_bookmark_unselect),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(6.dp)
                                            .width(8.dp)
                                            .height(10.dp)
                                            .align(Alignment.TopEnd)
                                    )
                                }
                            }
                        }
                    }
                    // Author row: a 16dp round avatar, then the name when there is one.
                    if (value.showAuthor) {
                        Row(
                            modifier = Modifier
                                .padding(10.dp, 10.dp, 6.dp, 0.dp)
                        ) {
                            // No placeholder is set here. The modifier below keeps a gray circle
                            // when loading fails and uses white otherwise.
                            val profileImage = rememberAsyncImagePainter(model = value.authorImage)
                            val profileModifier = Modifier
                                .padding(0.dp, 0.dp, 6.dp, 0.dp)
                                .background(Color(207, 207, 207), CircleShape)
                                .align(Alignment.CenterVertically)
                                .clip(CircleShape)
                            Image(
                                painter = profileImage,
                                contentDescription = null,
                                modifier = (if (profileImage.state is AsyncImagePainter.State.Error) {
                                    profileModifier.background(Color(207, 207, 207), CircleShape)
                                } else {
                                    profileModifier.background(Color.White)
                                }).size(16.dp)
                            )
                            // The Text shows the raw name first. The LaunchedEffect is keyed on
                            // authorName and runs the block from
                            // PostGridItemAuthorTransliteration, which is given the state holder.
                            // Because Text reads authorName.value, any value written into it
                            // replaces the shown name.
                            if(!value.authorName.isNullOrEmpty()){
                                val authorName = remember {
                                    mutableStateOf(value.authorName ?: "")
                                }
                                LaunchedEffect(
                                    value.authorName,
                                    PostGridItemAuthorTransliteration(value, authorName)
                                )
                                Text(
                                    text = authorName.value,
                                    modifier = Modifier
                                        .padding(0.dp, 0.dp, 4.dp, 0.dp)
                                        .align(Alignment.CenterVertically),
                                    color = Color(111, 111, 111), style = fontStyleAuth
                                )
                            }


                        }
                    }

                    // The parsed result is not used; the shown text is cleaned by removeHtmlTags.
                    HtmlCompat.fromHtml(value.itemTitle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The title is shown with its markup removed, on one line with an ellipsis.
                    Text(
                        text = AMSViewUtils.removeHtmlTags(value.itemTitle ?: ""),
                        modifier = Modifier.padding(10.dp, 8.dp, 10.dp, 6.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                        style = fontStyleTitleGrid
                    )
                    HtmlCompat.fromHtml(value.itemDesc ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // With minLines and maxLines both 3, the description always takes three lines.
                    // A one-line description keeps the same height, so cards in a row line up.
                    Text(
                        text = AMSViewUtils.removeHtmlTags(value.itemDesc ?: ""),
                        modifier = Modifier.padding(10.dp, 0.dp, 10.dp, 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        minLines = 3,
                        style = fontStylePara,
                    )
                    // The footer row appears only when there is a date or a featured mark. When
                    // both are present, the 10 by 9.5dp featured icon follows the date after a 5dp
                    // gap.
                    if (value.showDate || value.isFeatured) {
                        Row(modifier = Modifier.padding(10.dp, 0.dp, 0.dp, 14.dp)) {
                            if (value.showDate) {
                                Text(
                                    text = value.dateString ?: "",
                                    modifier = Modifier
                                        .padding(0.dp, 0.dp, 5.dp, 0.dp)
                                        .align(Alignment.CenterVertically),
                                    color = Color(176, 176, 176), style = fontStyleAuth
                                )
                            }
                            if (value.isFeatured)
                                Image(
                                    painter = painterResource(id = ResourceIds.drawable.nc_featured),
                                    contentDescription = "",
                                    Modifier
                                        .width(10.dp)
                                        .height(9.5.dp)
                                )
                        }
                    }


                }
            }
        }
    }


    /**
     * With the default false, the header area is shown; true removes it from the layout.
     */
    fun hideProductListHeader(hide: Boolean = false) {
        if (hide) {
            relativeTop?.visibility = View.GONE
        } else {
            relativeTop?.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the content with the stored list so a changed isGrid takes effect. It is open, so a
     * subclass can change what the toggle does.
     */
    open fun loadGridView() {
        postList?.let { setUpGridView(it) }
    }

    /**
     * Replaces any earlier listener. Every callback goes through amsListener?., so events before
     * this call are dropped.
     */
    fun setListener(amsListener: AMSPostListListener) {
        this.amsListener = amsListener
    }

    /**
     * Stores the list for loadGridView, then sets new content. The if reads isGrid only when this
     * content composes, so a mode change needs another call, which loadGridView provides.
     */
    fun setUpGridView(list: LazyPagingItems<AMSPostListValue>) {
        postList = list
        postListComposeView?.setContent {
            if (isGrid) {
                createGridView(list)
            } else {
                createListView(list)
            }
        }
    }

    /**
     * Writes the state that the badge reads. The count is shown only when showCount is true.
     */
    open fun updatePostListCount(count: String) {
        this.updateListCount = count;
    }

    /**
     * Stores the marker flag and redraws the header, so the red dot appears or disappears on the
     * Filter icon.
     */
    fun updateFilterIcon(isSelected: Boolean) {
        this.isUpdateFilter = isSelected
        showHeader()
    }

    /**
     * Same as updateFilterIcon, for the Sort icon.
     */
    fun updateSortIcon(isSelected: Boolean) {
        this.isUpdateSort = isSelected
        showHeader()
    }

    /**
     * Sets the mode and draws the header only. isFilter, isSort and mShowProgress keep their
     * values, and the list must still be passed through setUpGridView.
     */
    fun createPostList(isgrid: Boolean) {
        isGrid = isgrid
        showHeader()
    }

    /**
     * Full setup in one call. The header is drawn before setUpGridView, so its toggle starts from
     * the new isGrid value.
     */
    fun createPostList(list: LazyPagingItems<AMSPostListValue>, isgrid: Boolean, isFilter : Boolean, isSort: Boolean) {
        isGrid = isgrid
        this.isFilter = isFilter
        this.isSort =  isSort
        mShowProgress = true
        showHeader()
        setUpGridView(list)
    }

    /**
     * Empties the header composition. A later showHeader call, or any createPostList call, draws
     * it again.
     */
    fun disableHeader() {
        listCompose!!.setContent {}
    }

    /**
     * Like createPostList(isgrid), but also sets mShowProgress; the Sort and Filter flags are left
     * as they were.
     */
    fun createPostList(isgrid: Boolean, showProgress: Boolean) {
        isGrid = isgrid
        mShowProgress = showProgress
        showHeader()
    }

    /**
     * Same as the four-argument overload without setting a list.
     */
    fun createPostList(isgrid: Boolean, isFilter : Boolean, isSort: Boolean) {
        isGrid = isgrid
        this.isFilter = isFilter
        this.isSort =  isSort
        mShowProgress = true
        showHeader()
    }

    /**
     * !! makes a missing adViewBottom throw a NullPointerException instead of returning null.
     */
    fun getBottomAdView(): LinearLayout {
        return findViewById<LinearLayout>(ResourceIds.id.adViewBottom)!!
    }

    /**
     * Same !! behavior as getBottomAdView, for the adView container.
     */
    fun getTopAdView(): LinearLayout {
        return findViewById<LinearLayout>(ResourceIds.id.adView)!!
    }

    /**
     * Looks the drawable up in this view's resources without passing a theme.
     */
    fun getResourceDrawable(idValue: Int):Drawable{
        return resources.getDrawable(idValue)
    }
}
