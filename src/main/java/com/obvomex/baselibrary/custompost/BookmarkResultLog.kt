/*
 * Logs a bookmark call's success flag at error level, adding a second line when the call failed.
 */
package com.obvomex.baselibrary.custompost

import io.sentry.android.core.SentryLogcatAdapter

object BookmarkResultLog: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        SentryLogcatAdapter.e("ValueOfIsSuccess", value.toString())
        if (!value) {
            SentryLogcatAdapter.e("ValueOfIsSuccess1", "API failed but UI remains unchanged")
        }
    }

}
