/*
 * A bottom sheet that lists sort orders from the AMSSortingValue given to setSortingList, with a
 * tick beside each entry whose sortCheck is set and a close icon in the header. Both setters must
 * be called before the sheet is shown: the values are plain fields, not Compose state, so setting
 * them later does not redraw the content. Picking an entry moves the tick to it in the given
 * models, reports the choice with the stored isStory flag and dismisses the sheet. The close icon
 * reports a close and dismisses too.
 */
package com.obvomex.baselibrary.posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * The sort sheet of a post list: the sort orders of [AMSSortingValue], the current one ticked.
 * Picking one ticks it, tells the [AMSSortingListener] and closes the sheet.
 */
class AMSSortingComposeView : BottomSheetDialogFragment() {

    private var sortingValue: AMSSortingValue? = null
    private var isStory = false
    private var listener: AMSSortingListener? = null

    /** [isStory] is handed back with the choice. */
    fun setSortingList(sortingValue: AMSSortingValue, isStory: Boolean = false) {
        this.sortingValue = sortingValue
        this.isStory = isStory
    }

    fun setListener(listener: AMSSortingListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the bottom-sheet theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // recreated by the system (rotation, process restore): its sort values and listener are gone
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the end of the fragment's view lifecycle rather
            // than to the ComposeView being detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SortSheet() }
        }

    @Composable
    private fun SortSheet() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AMSThemeColorUtils.getBottomSheetDefaultBackColor(), RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                .padding(bottom = 24.dp)
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.ams_sort_by),
                    style = headingStyle(20, AMSThemeColorUtils.getBottomSheetTitleColor()),
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    painter = painterResource(R.drawable.ams_ic_close),
                    contentDescription = stringResource(R.string.ams_close),
                    tint = AMSThemeColorUtils.getBottomSheetTitleColor(),
                    modifier = Modifier
                        .size(22.dp)
                        .clickable {
                            // The listener is called first, then the sheet is dismissed; with no
                            // listener set the sheet still closes.
                            listener?.onCloseClick()
                            dismiss()
                        }
                )
            }
            // With no sort value set, the loop draws nothing and only the header shows.
            for (sort in sortingValue?.sortingList.orEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Only entries whose sortId matches the picked one keep sortCheck
                            // true. The change is made on the object passed to setSortingList, so
                            // the tick shows there the next time the sheet is built. Example:
                            // picking id 2 out of ids 1, 2, 3 leaves only 2 ticked.
                            sortingValue?.sortingList?.forEach { it.sortCheck = it.sortId == sort.sortId }
                            // isStory is the flag stored by setSortingList, which is false unless
                            // the caller passed true.
                            listener?.onItemClick(sort.sortId, sort.name, isStory)
                            dismiss()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = sort.name,
                        style = paragraphStyle(16, AMSThemeColorUtils.getBottomSheetTextColor()),
                        modifier = Modifier.weight(1f)
                    )
                    if (sort.sortCheck) {
                        Icon(
                            painter = painterResource(R.drawable.ams_ic_check),
                            contentDescription = null,
                            tint = AMSThemeColorUtils.getBottomSheetTitleColor(),
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }
    }
}
