/*
 * Renders a full-width button inside a RelativeLayout by inflating a shared layout and drawing
 * Compose content into its ComposeView. Either constructor reads the background brush and text
 * color once from the color utilities, stores them in fields, and then calls initView. Callers
 * then pass a button value or a plain string to createButtonView, and each call replaces the
 * ComposeView's content. Text styling comes from fontStyle, which builds a new Typography on every
 * read from AMSFontUtils, with the bundled outfit fonts as the fallback.
 */
package com.obvomex.baselibrary.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class AMSButtonComposeView : RelativeLayout {
    private lateinit var composeView: ComposeView
    /**
     * Held as a Brush so that background can paint it within the button shape. It is fixed at
     * construction and not re-read on later calls.
     */
    private var btnBackgroundColor : Brush
    private var btnTextColor : Color
    private var appContext: Context? = null

    /**
     * Constructor for AMSButtonComposeView class.
     * @param context
     */
    constructor(context: Context) : super(context) {
        btnBackgroundColor = AMSComposeViewUtils.getComposeBackgroundColor(AMSColorUtils.buttonBackgroundColor)
        // Passes the first entry of the custom text color list, or null when the custom color or
        // its list is absent.
        btnTextColor = AMSThemeColorUtils.getButtonTextColor(AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0))
        appContext = context
        initView(context)
    }

    /**
     * Constructor for AMSButtonComposeView class.
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Same setup as the one-argument constructor; this is the constructor a layout inflater
        // calls when the view is declared in XML.
        btnBackgroundColor = AMSComposeViewUtils.getComposeBackgroundColor(AMSColorUtils.buttonBackgroundColor)
        btnTextColor = AMSThemeColorUtils.getButtonTextColor(AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0))
        appContext = context
        initView(context)
    }


    @Composable
    private fun createButton(value : AMSButtonComposeValue){
        // Unlike the String overload, this one also clips the Box to buttonShape, so the content
        // stays inside the shape's outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    btnBackgroundColor,
                    AMSIconUtils.buttonShape
                )
                .clip(AMSIconUtils.buttonShape)
        ) {
            // Uses fontStyle.h1, which is 16sp at normal weight in the current paragraph font or
            // the outfit fallback.
            Text(
                color = btnTextColor,
                text = value.buttonText,
                modifier = Modifier.align(Alignment.Center),
                style = fontStyle.h1)
        }
    }

    /**
     * Will be used to display button on the base of button configuration value.
     * @param amsButtonComposeValue
     */
    fun createButtonView(amsButtonComposeValue : AMSButtonComposeValue) {
        // setContent replaces any earlier composition, so calling this again swaps the shown
        // button instead of adding another.
        composeView.setContent {
            createButton(amsButtonComposeValue)
        }
    }

    @Composable
    private fun createButton(text : String){
        // Draws the background in buttonShape but does not clip, so the content is not held to the
        // shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    btnBackgroundColor,
                    AMSIconUtils.buttonShape
                )
        ) {
            Text(
                color = btnTextColor,
                text = text,
                modifier = Modifier.align(Alignment.Center),
                style = fontStyle.h1)
        }
    }

    /**
     * Will be used to display button on the base of value string.
     * @param buttonText
     */
    fun createButtonView(buttonText : String) {
        composeView.setContent {
            createButton(buttonText)
        }
    }

    private fun initView(context: Context) {
        setFitsSystemWindows(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToRoot adds the inflated layout as a child of this view, which is
        // why the next findViewById on this view finds cv_main.
        inflater.inflate(R.layout.ams_common_layout, this, true)
        // This must run before either createButtonView call, because composeView is lateinit and
        // reading it earlier throws.
        composeView = findViewById<ComposeView>(R.id.cv_main)
    }

    /**
     * Every read builds a new Typography from the AMSFontUtils state at that moment. For example,
     * when hasDynamicFonts is false, all four styles use the outfit family, and h1 and h3 differ
     * only in weight.
     */
    val fontStyle: Typography get() {
        val h1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = if (AMSFontUtils.hasDynamicFonts) AMSFontUtils.getCurrentParagraphFont() ?: outfitFamily else outfitFamily
        )

        val h2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily =  if (AMSFontUtils.hasDynamicFonts) AMSFontUtils.getCurrentParagraphFont() ?: outfitFamily else outfitFamily
        )

        val h3 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = if (AMSFontUtils.hasDynamicFonts) AMSFontUtils.getCurrentHeadingFont() ?: AMSFontUtils.getCurrentParagraphFont() else outfitFamily
        )

        val h4 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily =  if (AMSFontUtils.hasDynamicFonts) AMSFontUtils.getCurrentParagraphFont() ?: outfitFamily else outfitFamily,
            textAlign = TextAlign.Center
        )
        return Typography(h1 = h1, h2 = h2, h3 = h3, h4 = h4)
    }

    val outfitFamily : FontFamily get() {
        // With dynamic fonts, this returns the paragraph font if one is set and otherwise the
        // bundled family. The Light, Normal and Medium weights all map to outfit_regular, and Bold
        // maps to outfit_bold.
        return if (AMSFontUtils.hasDynamicFonts) AMSFontUtils.getCurrentParagraphFont() ?: FontFamily(
                Font(R.font.outfit_regular, FontWeight.Light),
                Font(R.font.outfit_regular, FontWeight.Normal),
                Font(R.font.outfit_regular, FontWeight.Medium),
                Font(R.font.outfit_bold, FontWeight.Bold)
            ) else
            FontFamily(
                Font(R.font.outfit_regular, FontWeight.Light),
                Font(R.font.outfit_regular, FontWeight.Normal),
                Font(R.font.outfit_regular, FontWeight.Medium),
                Font(R.font.outfit_bold, FontWeight.Bold)
            )
    }
}
