/*
 * Shows a paged tag list in one of three states. While the first page loads and nothing has
 * arrived yet, it shows a centred spinner. If that first load fails with nothing loaded, it shows
 * a tappable error message. Otherwise it shows the tag titles, each followed by a divider.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeListener
import com.obvomex.baselibrary.utils.AMSFontUtils
import q.ShopViewModel

/**
 * The paged tag list (tags layout 1) of [viewModel]'s query; a tap opens the tag through the screen
 * ([ShopViewModel.pagingListener] as its AMSCategoryComposeListener). Each composition starts the list afresh.
 */
@Composable
fun TagsComposeContent(viewModel: ShopViewModel = viewModel()) {
    // The flow is remembered per view model. Recompositions reuse it, and only a new view model or
    // re-entering the composition builds a new one.
    val tags = remember(viewModel) { viewModel.tagPages() }.collectAsLazyPagingItems()
    // The cast gives null when pagingListener is not an AMSCategoryComposeListener. Item taps then
    // do nothing, and the error tap falls back to retry.
    val listener = viewModel.pagingListener as? AMSCategoryComposeListener
    val refresh = tags.loadState.refresh
    when {
        // The spinner and error screens apply only while no item is loaded. Once items exist, a
        // failed refresh still shows the list.
        tags.itemCount == 0 && refresh is LoadState.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) {
            CircularProgressIndicator()
        }
        tags.itemCount == 0 && refresh is LoadState.Error -> Box(
            Modifier.fillMaxSize().clickable { listener?.onTimeOutClicked() ?: tags.retry() },
            Alignment.Center
        ) {
            Text(refresh.error.message ?: "Please try again later")
        }
        else -> LazyColumn(Modifier.fillMaxSize()) {
            // Reading tags[index] also lets paging fetch further pages as the list scrolls. A null
            // placeholder slot draws nothing, not even a divider.
            items(tags.itemCount) { index ->
                val tag = tags[index] ?: return@items
                Text(
                    text = tag.itemTitle ?: "",
                    fontSize = 16.sp,
                    fontFamily = AMSFontUtils.getCurrentParagraphFont(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { listener?.onItemClick(tag) }
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                )
                Divider()
            }
        }
    }
}
