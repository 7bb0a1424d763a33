/*
 * Regex replacement that rewrites a match as <SPAN_n> plus the trailing text, with n from group 1
 * and the text from group 2.
 */
package com.obvomex.baselibrary.utils

internal object PlaceholderCloseFix : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val trailing = match.groupValues[2]
        val spanNum = match.groupValues[1]
        return "<SPAN_$spanNum>$trailing"
    }
}
