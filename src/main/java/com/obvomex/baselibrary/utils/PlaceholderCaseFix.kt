/*
 * Regex replacement that rebuilds a match as <SPAN_n>, taking n from capture group 2.
 */
package com.obvomex.baselibrary.utils

internal object PlaceholderCaseFix : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val closeNum = match.groupValues[2]
        return "<SPAN_$closeNum>"
    }
}
