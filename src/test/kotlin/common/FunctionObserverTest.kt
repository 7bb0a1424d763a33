/*
 * Checks that FunctionObserver passes LiveData values to the function it wraps. It also checks
 * that equality and hash code depend only on that function and not on the second constructor
 * argument.
 */
package common

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FunctionObserverTest {

    @Test
    fun liveDataValuesReachTheWrappedFunction() {
        val seen = mutableListOf<Any?>()
        val data = MutableLiveData<Any?>()
        data.observeForever(FunctionObserver({ seen.add(it) }, 3))
        data.postValue("settings")
        // postValue delivers through the main looper, so the looper is idled before the next value
        // is set directly.
        shadowOf(Looper.getMainLooper()).idle()
        // Setting value on the main thread delivers at once, and a null value reaches the function
        // too.
        data.value = null
        assertEquals(listOf("settings", null), seen)
    }

    @Test
    fun observersWrappingTheSameFunctionAreEqual() {
        val callback: (Any?) -> Unit = {}
        assertEquals(FunctionObserver(callback, 0), FunctionObserver(callback, 7))
        assertEquals(FunctionObserver(callback, 0).hashCode(), FunctionObserver(callback, 7).hashCode())
        // A different lambda instance makes the two observers unequal, even though both lambdas do
        // nothing.
        assertNotEquals(FunctionObserver(callback, 0), FunctionObserver<Any?>({}, 0))
    }
}
