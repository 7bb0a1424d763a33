package com.obvomex.baselibrary.utils

import kotlin.text.toIntOrNull

// Orders placeholder numbers from highest to lowest; non-numeric values count as 0
class PlaceholderNumberDescending<T> : Comparator<T> {
    override fun compare(numA: T, numB: T): Int {
        val intB = (numB as String).toIntOrNull() ?: 0

        val intA = (numA as String).toIntOrNull() ?: 0

        return compareValues(intB, intA)
    }
}
