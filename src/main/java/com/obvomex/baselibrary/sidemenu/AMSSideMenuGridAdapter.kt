/*
 * Shows side-menu entries as square tiles in a RecyclerView, where each row hosts a ComposeView
 * whose content is replaced whenever the row is bound. onCreateViewHolder inflates the row layout
 * and the holder finds its ComposeView. onBindViewHolder then reads either the primary or the
 * secondary styling from menu, chosen by isPrimary, and scales the icon, padding and text to the
 * column count. A tile can show an icon loaded from a URL, a translated label, or both. Tapping a
 * tile calls onRecyclerItemClicked, with haptic feedback first if enabled, and updateList swaps in
 * a new list and redraws every row.
 */
package com.obvomex.baselibrary.sidemenu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.CommonUtils

/**
 * Holds the items and the callbacks; isPrimary is fixed per instance, so primary and secondary
 * menus each need their own adapter.
 */
class AMSSideMenuGridAdapter(
    var list: List<AMSSideMenuItem>,
    val menu: AMSComposeSideMenuValue,
    val isPrimary: Boolean,
    val context: Context,
    private var onRecyclerItemClicked: ((item: AMSSideMenuItem) -> Unit),
    private var openSubMenu: ((item: AMSSideMenuItem) -> Unit)
) : RecyclerView.Adapter<AMSSideMenuGridAdapter.CustomViewHolder>() {

    /**
     * setContent discards whatever the recycled holder showed before, so each bind draws only
     * list[position]; every styling value below is read from menu at bind time.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = list[position]
        holder.composeView.setContent {
            // Example: imageShapePrimary "square" with isPrimary true gives 20dp rounded corners,
            // while "rectangular" or "reactangular" give sharp corners; null or any other string
            // falls through to a circle.
            val shape: androidx.compose.ui.graphics.Shape =
                when (if (isPrimary) menu.imageShapePrimary else menu.imageShapeSecondary) {
                    "square" -> {
                        RoundedCornerShape(20.dp)
                    }
                    "rectangular", "reactangular" -> {
                        RectangleShape
                    }
                    else -> {
                        CircleShape
                    }
                }

            val menuTextColor = AMSThemeColorUtils.getPrimaryMenuTextColor(
                if (isPrimary) menu.textColorPrimary else menu.textColorSecondary
            )

            val menuIconColor = AMSThemeColorUtils.getPrimaryMenuIconColor(
                if (isPrimary) menu.iconColorPrimary else menu.iconColorSecondary
            )

            // The tint applies only when checkFlatTheme accepts the item's isFlatIcon and
            // isBlackIcon flags; otherwise the icon keeps its own colours, because a null filter
            // leaves the image untouched.
            val menuColorFilter =
                if (AMSThemeColorUtils.checkFlatTheme(item.isFlatIcon, item.isBlackIcon)) ColorFilter.tint(
                    menuIconColor
                ) else null

            val menuBorderColor = AMSThemeColorUtils.getPrimaryMenuBorderColor(
                if (isPrimary) menu.iconBorderColorPrimary else menu.iconBorderColorSecondary
            )
            // Both branches use getPrimaryMenuTileBackColor and differ only in which menu field
            // they pass in; the result is then converted to a Compose colour.
            val menuTileBackColor = AMSComposeViewUtils.getComposeBackgroundColor(
                if (isPrimary) AMSThemeColorUtils.getPrimaryMenuTileBackColor(
                    menu.iconBackgroundPrimary
                ) else AMSThemeColorUtils.getPrimaryMenuTileBackColor(menu.iconBackgroundSecondary)
            )

            //Show Icon / Show Text
            val showIcons = if (isPrimary) menu.isPrimaryShowIconsEnabled else menu.isSecondaryShowIconsEnabled
            // These are compared with == true below, so a null setting hides the icon or the text.
            val showText = if (isPrimary) menu.isPrimaryShowTextEnabled else menu.isSecondaryShowTextEnabled

            // A missing column count becomes 2. For example, columnsSecondary null on a secondary
            // adapter gives 34dp icons, 16dp padding and h1 (14sp) text; 3 columns give 24dp, 16dp
            // and h2 (12sp); any other count, such as 1 or 4, gives 27dp, 9dp and h3 (10sp).
            val columns = if (isPrimary) menu.columnsPrimary ?: 2 else menu.columnsSecondary ?: 2
            val imageSize = when (columns) {
                2 -> 34.dp
                3 -> 24.dp
                else -> 27.dp
            }

            val verticalPadding = when (columns) {
                2 -> 16.dp
                3 -> 16.dp
                else -> 9.dp
            }

            // Text
            val textStyle = when (columns) {
                // fontStyle is a getter, so each access builds a fresh Typography that reflects
                // the current AMSFontUtils settings.
                2 -> fontStyle.h1
                3 -> fontStyle.h2
                else -> fontStyle.h3
            }
            val enableHaptics = menu.enableHaptics
            // CompositionLocal values can only be read in composable scope, so the haptic handle
            // is captured here for use inside the non-composable onClick lambda.
            val haptic = LocalHapticFeedback.current
            // aspectRatio(1f) squares the tile after padding. Border and background share the
            // shape, and clip comes before clickable so the press ripple stays inside that shape.
            Box(
                modifier = Modifier
                    .padding(start = 0.dp, top = verticalPadding, end = verticalPadding, bottom = 0.dp)
                    .aspectRatio(1f)
                    .border(1.dp, menuBorderColor, shape)
                    .background(menuTileBackColor, shape)
                    .clip(shape)
                    .clickable(
                        onClick = {
                            if (enableHaptics) {
                                // The haptic call runs before the item callback, so the feedback
                                // fires even if the callback changes the list or navigates away.
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                            onRecyclerItemClicked(item)
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {

                // Centering plus 5dp padding keeps the icon and label grouped in the middle of the
                // square, whichever of them is shown.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (showIcons == true) {
                        if (!item.itemImageUrl.isNullOrEmpty()) {
                            // Only icon addresses are shown; plain icon names, which the loader cannot fetch, are skipped
                            if (item.itemImageUrl!!.contains("/")) {
                                CommonUtils.showLogsError("Image Url---- ${item.itemImageUrl!!}------")

                                // Coil loads the image asynchronously, and remember keeps the same
                                // painter across recompositions of this tile.
                                val painter = rememberAsyncImagePainter(model = item.itemImageUrl!!)
                                Image(
                                    painter = painter,
                                    contentDescription = "Javascript",
                                    modifier = Modifier.size(imageSize),
                                    colorFilter = menuColorFilter
                                )
                                // The gap appears only when an image was drawn, so text-only tiles
                                // stay vertically centred.
                                Spacer(modifier = Modifier.height(12.dp))
                            }
                        }
                    }

                    if (showText == true) {
                        // remember keeps the label across recompositions; it starts as the raw
                        // name, and when the translation callback writes to stateText the Text
                        // recomposes with the translated value. A null name is passed to the
                        // translator as an empty string.
                        var stateText by remember { mutableStateOf(item.itemName.toString()) }
                        AMSLanguageUtils.downloadLanguageModel(
                            item.itemName ?: "",
                            translation = {
                                stateText = it
                            })
                        // The label is cut to a single line with an ellipsis, so long names never
                        // change the tile's square size.
                        Text(
                            text = stateText,
                            modifier = Modifier.padding(1.dp),
                            color = menuTextColor,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle
                        )
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ams_menu_compose_view_item, parent, false)
        return CustomViewHolder(view)
    }

    /**
     * h1, h2 and h3 differ only in size (14, 12 and 10sp) and share the same weight and family, so
     * the column count alone picks the label size.
     */
    private val fontStyle: Typography
        get() {
            // With dynamic fonts on, the current paragraph font is used directly; otherwise
            // outfitFont supplies a bundled family.
            val paragraphFont = if (AMSFontUtils.hasDynamicFonts) AMSFontUtils.currentParagraphFont else outfitFont

            return Typography(
                h1 = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    fontFamily = paragraphFont
                ),
                h2 = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontSize = 12.sp,
                    fontFamily = paragraphFont
                ),
                h3 = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontSize = 10.sp,
                    fontFamily = paragraphFont
                )
            )
        }

    /**
     * When dynamic fonts are off, the result is a medium-plus-bold family; when they are on, the
     * current paragraph font is used, or, if that is null, an outfit family mapping light, normal
     * and medium to the regular file and bold to the bold file.
     */
    private val outfitFont: FontFamily
        get() {
            return if (AMSFontUtils.hasDynamicFonts) {
                AMSFontUtils.currentParagraphFont ?: FontFamily(
                    Font(
                        resId = R.font.outfit_regular,
                        weight = FontWeight.Light
                    ),
                    Font(resId = R.font.outfit_regular, weight = FontWeight.Normal),
                    Font(resId = R.font.outfit_regular, weight = FontWeight.Medium),
                    Font(resId = R.font.outfit_bold, weight = FontWeight.Bold)
                )
            } else {
                FontFamily(
                    Font(resId = R.font.outfit_medium, weight = FontWeight.Medium),
                    Font(resId = R.font.outfit_bold, weight = FontWeight.Bold),
                )
            }
        }

    override fun getItemCount(): Int {
        return list.size
    }

    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain a ComposeView with id cv_item; the non-null type makes
         * a missing view fail when the holder is created.
         */
        val composeView: ComposeView = view.findViewById(R.id.cv_item)
    }

    /**
     * Nothing is diffed: every visible row is rebound and its Compose content rebuilt, so
     * translations and images restart for each tile.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<AMSSideMenuItem>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
