package com.obvomex.baselibrary.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Runs in its own test JVM whose PATH starts with src/test/rooted-host, where an `su` answers. */
@RunWith(RobolectricTestRunner::class)
class AMSRootCheckerRootedHostTest {

    @Test
    fun hostWithSuOnThePathIsRooted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the su shell waits for commands on its input: the check has to end it, not wait on it
        val check = Executors.newSingleThreadExecutor().submit<Boolean> { AMSRootChecker.isDeviceRooted(context) }
        assertTrue(check.get(10, TimeUnit.SECONDS))
    }
}
