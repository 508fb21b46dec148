package app.stories

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Three stories of 3 s: after "previous" the overall bar stands where the replayed story begins. */
@RunWith(RobolectricTestRunner::class)
class StoriesScreenStateTest {

    @Test
    fun previousTakesTheOverallProgressBackToTheReplayedStory() {
        val state = StoriesScreenState(3, 9000L, { 3000L }, {}, {}, {}, {}, {}, {})
        fun progressSoon(): Float {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return state.elapsedProgressState.value
        }
        state.startStory()
        // On the first story, previous restarts it.
        state.onPrevious()
        assertTrue(progressSoon() in 0f..1f / 3)
        state.onNext(true)
        assertTrue(progressSoon() in 1f / 3..2f / 3)
        state.onPrevious()
        assertTrue(progressSoon() in 0f..1f / 3)
    }
}
