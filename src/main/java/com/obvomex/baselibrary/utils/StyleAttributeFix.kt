/*
 * Regex replacement that passes the captured style value (group 1) through
 * AMSLanguageUtils.fixCSSProperties and returns it as a double-quoted style attribute. It logs the
 * before and after values only when the fix changed something.
 */
package com.obvomex.baselibrary.utils

import android.util.Log

internal object StyleAttributeFix : (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult): CharSequence {
        val originalStyle = matchResult.groupValues[1]
        val fixedStyle = AMSLanguageUtils.fixCSSProperties(originalStyle)
        if (fixedStyle != originalStyle) {
            Log.d("CSSFix", "Fixed style attribute:")
            Log.d("CSSFix", "  Before: $originalStyle")
            Log.d("CSSFix", "  After:  $fixedStyle")
        }
        return """style="$fixedStyle""""
    }
}
