package home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.lifecycleScope
import app.dortevan.android.ui.activities.GalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.webview.PostBlogListFragment
import webview.refreshAfterRemoval
import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * [type] 0: the tiles of GalleryActivity's thumbnail row ([activity] the gallery, [owner] the composition's scope,
 * [cache] the tiles' shape, [paths] the row's list state), scrolled to the shown image.
 * Any other type takes a selection: when it is on, the paths of [activity] leave [cache] and the list of the
 * PostBlogListFragment [owner] is loaded again without [paths].
 */
internal class GalleryRowBuilder(
    private val activity: Any,
    private val owner: Any,
    private val cache: Serializable,
    private val paths: Any,
    private val type: Int
) : (Any) -> Unit {

    /**
     * The argument's type depends on type: LazyListScope for 0, Boolean otherwise. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(scope: Any): Unit = when (type) {
        0 -> {
            val lazyScope = scope as LazyListScope
            val gallery = activity as GalleryActivity
            @Suppress("UNCHECKED_CAST")
            val shape = cache as Ref.ObjectRef<Shape>
            lazyScope.items(count = gallery.images.size) { index ->
                GalleryTileItem(
                    shape,
                    gallery,
                    index
                )
            }
            val listState = paths as LazyListState
            (owner as CoroutineScope).launch {
                scrollToSelected(
                    listState,
                    gallery
                )
            }
            Unit
        }

        else -> {
            // A false selection does nothing.
            val isSelected = scope as Boolean
            if (isSelected) {
                // Paths are removed before the refresh is launched, so the refresh always sees the
                // trimmed cache.
                @Suppress("UNCHECKED_CAST")
                for (path in activity as ArrayList<String>) {
                    (cache as HashMap<String, Any>).remove(path)
                }
                val fragment = owner as PostBlogListFragment
                // This scope is cancelled when the fragment's view is destroyed. Reading
                // viewLifecycleOwner while no view exists throws.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    refreshAfterRemoval(
                        cache as HashMap<String, Any>,
                        fragment,
                        paths as ArrayList<String>
                    )
                }
            }
            Unit
        }
    }
}
