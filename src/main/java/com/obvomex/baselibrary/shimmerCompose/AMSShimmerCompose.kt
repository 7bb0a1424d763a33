package com.obvomex.baselibrary.shimmerCompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils.shimmerLoadingAnimation

/**
 * Loading placeholders (grey blocks with a moving shine) of the library's screens.
 */
object AMSShimmerCompose {

    /** Colour of the placeholder blocks; [updateColor] follows the colour mode. */
    var shimmerColor: Color = Color(0xFFEEEEEE)

    fun updateColor() {
        shimmerColor = if (AMSColorUtils.isDarkMode()) Color(0xFF333333) else Color(0xFFEEEEEE)
    }

    @Composable
    private fun ShimmerBlock(modifier: Modifier) {
        Spacer(modifier.background(shimmerColor, RoundedCornerShape(4.dp)).shimmerLoadingAnimation())
    }

    /** A paragraph being loaded: a few lines of text, the last one shorter. */
    @Composable
    fun ParagraphShimmer() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            repeat(4) { line ->
                ShimmerBlock(Modifier.fillMaxWidth(if (line == 3) 0.6f else 1f).height(14.dp))
                Spacer(Modifier.height(8.dp))
            }
        }
    }

    /** A page or post being loaded: image, title and a paragraph. */
    @Composable
    fun PageShimmer() {
        Column(Modifier.fillMaxWidth()) {
            ShimmerBlock(Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            ShimmerBlock(Modifier.padding(16.dp).fillMaxWidth(0.8f).height(22.dp))
            ParagraphShimmer()
        }
    }

    private val paragraphShimmer: @Composable () -> Unit = { ParagraphShimmer() }
    private val pageShimmer: @Composable () -> Unit = { PageShimmer() }

    /** [ParagraphShimmer] for compiled composable lambdas that pass their [Composer] explicitly. */
    fun CreateParagraphShimmer(composer: Composer, changed: Int) = invokeComposable(paragraphShimmer, composer, changed)

    /** [PageShimmer] for compiled composable lambdas that pass their [Composer] explicitly. */
    fun PageDetailShimmer(composer: Composer, changed: Int) = invokeComposable(pageShimmer, composer, changed)

    // A composable lambda is compiled to a function of (Composer, changed flags)
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
