package com.obvomex.baselibrary.utils

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs with the Android-like PATH the test JVM gets (/system/bin:/system/xbin, no `su` on it). */
@RunWith(RobolectricTestRunner::class)
class AMSRootCheckerTest {

    @Test
    fun plainHostIsNotRooted() {
        // With no `su` on the PATH the device must count as not rooted.
        assertFalse(AMSRootChecker.isDeviceRooted(ApplicationProvider.getApplicationContext()))
    }
}
