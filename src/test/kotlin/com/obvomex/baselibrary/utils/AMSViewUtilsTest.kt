/*
 * Checks the HTML-to-text helpers and the aspect-ratio parser of AMSViewUtils against fixed inputs
 * and expected outputs.
 */
package com.obvomex.baselibrary.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AMSViewUtilsTest {

    @Test
    fun removeHtmlTagsDropsTagsAndNbspButKeepsOtherEntities() {
        assertEquals("Tom&amp;Jerry go", AMSViewUtils.removeHtmlTags("<p><b>Tom&amp;Jerry</b>&nbsp; go</p>"))
    }

    @Test
    fun htmlIsTurnedIntoItsText() {
        assertEquals("Tom & Jerry", AMSViewUtils.asHtmlString("<b>Tom &amp; Jerry</b>"))
        // asHtmlString2 collapses the newline and indent into one space, and turns the paragraph
        // break and the <br> into single spaces.
        assertEquals("First para Second line", AMSViewUtils.asHtmlString2("<p>First\n  para</p><p>Second<br>line</p>"))
    }

    @Test
    fun aspectRatioSettingsAreParsed() {
        assertEquals(16f / 9f, AMSViewUtils.calcAspectRatio("16:9"), 0.0001f)
        // "x" works as a separator too, so 3 / 4 = 0.75; a single number is taken as the ratio
        // itself.
        assertEquals(0.75f, AMSViewUtils.calcAspectRatio("3x4"), 0.0001f)
        assertEquals(1.5f, AMSViewUtils.calcAspectRatio("1.5"), 0.0001f)
    }

    @Test
    fun unreadableAspectRatioIsSquare() {
        // Null, empty, non-numeric, zero-height and negative inputs all fall back to 1; the
        // assertion message names the input that failed.
        for (ratio in listOf(null, "", "wide", "4:0", "-2:1")) {
            assertEquals(ratio.toString(), 1f, AMSViewUtils.calcAspectRatio(ratio), 0f)
        }
    }
}
