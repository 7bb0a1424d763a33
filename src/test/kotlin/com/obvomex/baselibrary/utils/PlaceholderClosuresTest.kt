/*
 * Tests two helpers used when placeholders are put back: a comparator that orders numbers from
 * high to low, and a regex replacement that inserts a space.
 */
package com.obvomex.baselibrary.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class PlaceholderClosuresTest {

    @Test
    fun placeholdersAreRestoredHighestNumberFirst() {
        val sorted = listOf("2", "x", "10", "1").sortedWith(PlaceholderNumberDescending())
        // Numbers compare by value, not as text, so "10" comes before "2"; a non-number goes last.
        assertEquals(listOf("10", "2", "1", "x"), sorted)
    }

    @Test
    fun corruptedSpanPlaceholderIsRebuilt() {
        // The digits must be followed by word characters; the replacement keeps both and puts a
        // space between them.
        val fixed = Regex("<(\\d+)>(\\w+)").replace("<3>Hello", SpacedPlaceholderFix)
        assertEquals("<3> Hello", fixed)
    }
}
