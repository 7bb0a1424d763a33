/*
 * Holds the title text and the close and left icon views of one inflated row, looked up once by id
 * so binding can reuse them.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dortevan.android.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val closeImage: ImageView = itemView.findViewById(R.id.closeImage)
    val leftImage: ImageView = itemView.findViewById(R.id.leftImage)
}
