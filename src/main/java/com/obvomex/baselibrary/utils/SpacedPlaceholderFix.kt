/*
 * Regex replacement that rebuilds a match as <n>, one space, then the content, with n from group 1
 * and the content from group 2.
 */
package com.obvomex.baselibrary.utils

internal object SpacedPlaceholderFix : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val spanNum = match.groupValues[1]
        val content = match.groupValues[2]
        return "<$spanNum> $content"
    }
}
