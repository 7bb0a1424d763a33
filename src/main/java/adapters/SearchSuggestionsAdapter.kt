/*
 * Shows search suggestion strings in ItemViewHolder rows, reporting a tapped suggestion through
 * searchListener and deleting a row when its close icon is tapped.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.dortevan.android.R
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class SearchSuggestionsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All four properties must be assigned before the adapter is attached; getItemCount reads
     * items, so an unset list throws UninitializedPropertyAccessException.
     */
    lateinit var items : ArrayList<String>
    lateinit var context: Context
    lateinit var searchQuery: String
    lateinit var searchListener: (String, Int, Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.search_suggestion_item, parent, false)
        return ItemViewHolder(root)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as ItemViewHolder
        val rowData = items[position]

        holderItem.titleView.text = rowData

        holderItem.titleView.setOnClickListener {
            // The callback receives the suggestion text, its position and a fixed third argument
            // of 0.
            searchListener(rowData, position, 0)
        }

        holderItem.titleView.setTextColor(AMSThemeColorUtils.searchTextColor.toArgb())


        holderItem.closeImage.setOnClickListener {
            // The row is removed from the assigned list itself and every row is rebound.
            items.removeAt(position)
            notifyDataSetChanged()
        }

        holderItem.closeImage.setColorFilter(AMSThemeColorUtils.searchCloseImageColor.toArgb())

        holderItem.leftImage.setColorFilter(AMSThemeColorUtils.searchLeftImageColor.toArgb())

    }
}
