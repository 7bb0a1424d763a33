/*
 * Raises a timed progress value toward 0.9 while a download runs, and jumps to 1 once the
 * completion flag is seen.
 */
package home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ProgressAnimation(
    duration: Long,
    isDownloadComplete: MutableState<Boolean>,
    displayedProgress: MutableState<Float>
) {
    val totalSteps = 100
    // Each step adds 0.009 and then waits duration ms. With a duration of 50, progress reaches 0.9
    // after about 5 s; the flag is checked only after each wait.
    val progressIncrement = 0.9f / totalSteps

    for (i in 1..totalSteps) {
        displayedProgress.value = progressIncrement * i
        delay(duration)

        if (isDownloadComplete.value) {
            displayedProgress.value = 1f
            break
        }
    }

    if (!isDownloadComplete.value) {
        displayedProgress.value = 0.9f
    }
}
