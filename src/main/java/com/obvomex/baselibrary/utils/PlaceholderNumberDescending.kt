package com.obvomex.baselibrary.utils

// Orders placeholder numbers from highest to lowest; non-numeric values count as 0
class PlaceholderNumberDescending : Comparator<String> {
    override fun compare(numA: String, numB: String): Int {
        val intB = numB.toIntOrNull() ?: 0

        val intA = numA.toIntOrNull() ?: 0

        // The arguments are swapped for descending order: "10" comes before "2", and "abc" sorts
        // like "0".
        return compareValues(intB, intA)
    }
}
