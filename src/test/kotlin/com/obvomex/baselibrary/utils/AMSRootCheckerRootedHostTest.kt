package com.obvomex.baselibrary.utils

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs in its own test JVM whose PATH starts with src/test/rooted-host, where an `su` answers. */
@RunWith(RobolectricTestRunner::class)
class AMSRootCheckerRootedHostTest {

    @Test
    fun hostWithSuOnThePathIsRooted() {
        assertTrue(AMSRootChecker.isDeviceRooted(ApplicationProvider.getApplicationContext()))
    }
}
