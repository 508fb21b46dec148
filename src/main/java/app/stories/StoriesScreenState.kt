/*
 * Plays a sequence of timed stories with one shared countdown, whose ticks feed remaining time and
 * per-story progress, and feed whole-sequence progress when a total duration is given, all exposed
 * as read-only flows. Playback starts only when startStory is called, since isPaused begins true.
 * onNext and onPrevious move the index and restart the countdown, and a finished countdown calls
 * onNext.
 */
package app.stories

import app.share.PausableCountdown
import app.ui.components4.OnLifecycleEvents
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StoriesScreenState(
    val totalStoriesCount: Int,
    val totalStoryDuration: Long?,
    val storyDuration: (Int) -> Long,
    val onStartStory: (Int) -> Unit,
    val onResumeStory: () -> Unit,
    val onPauseStory: () -> Unit,
    val onPreviousStory: () -> Unit,
    val onNextStory: (fromUser: Boolean) -> Unit,
    val onLastStoryFinished: () -> Unit,
) {
    private val timer = PausableCountdown()

    val remainingTime = MutableStateFlow(-1L)
    val remainingTimeState: StateFlow<Long> = remainingTime
    val progress = MutableStateFlow(0f)
    val progressState: StateFlow<Float> = progress

    /**
     * Running sum of the durations of the stories started so far, from -1; tick values are
     * subtracted from it for whole-sequence progress.
     */
    private val elapsedTime = MutableStateFlow(-1L)
    private val elapsedProgress = MutableStateFlow(0f)
    val elapsedProgressState: StateFlow<Float> = elapsedProgress

    private val isPaused = MutableStateFlow(true)
    val isPausedState: StateFlow<Boolean> = isPaused

    private val isFinished = MutableStateFlow(false)
    val isFinishedState: StateFlow<Boolean> = isFinished

    val storyIndex: MutableIntState = mutableIntStateOf(0)
    val storyIndexState: IntState = storyIndex

    fun startStory() {
        onStartStory(storyIndex.intValue)
        isPaused.value = false
        val storyDuration = this.storyDuration(storyIndex.intValue)
        progress.value = 0f
        // onPrevious first takes back the durations it leaves, so replays do not add them twice.
        elapsedTime.value += storyDuration
        timer.cancel()
        timer.start(
            initialMillis = storyDuration,
            intervalMillis = 33,
            doOnTick = {
                remainingTime.value = storyDuration - it
                progress.value = remainingTime.value.toFloat() / storyDuration
                totalStoryDuration?.run {
                    elapsedProgress.value = (elapsedTime.value - it).toFloat() / this
                }
            },
            doOnFinish = {
                onNext(true)
            }
        )
    }

    fun onPause() {
        onPauseStory()
        isPaused.value = true
        timer.pause()
    }

    fun onResume() {
        onResumeStory()
        isPaused.value = false
        timer.resume()
    }

    /**
     * With three stories, index 1 moves to 2 and restarts; at index 2 the count is reached, so the
     * timer stops, progress is pinned at 1 and the index stays 2.
     */
    fun onNext(fromUser: Boolean) {
        isPaused.value = true
        val currentIndex = storyIndex.intValue + 1
        if (currentIndex >= totalStoriesCount) {
            timer.cancel()
            isFinished.value = true
            progress.value = 1f
            onLastStoryFinished()
        } else {
            remainingTime.value = -1L
            onNextStory(fromUser)
            storyIndex.intValue = currentIndex
            startStory()
        }
    }

    fun onPrevious() {
        remainingTime.value = -1L
        isPaused.value = true
        isFinished.value = false
        val currentIndex = storyIndex.intValue - 1
        // With 5000 ms stories at index 1, both 5000s are removed and startStory adds one back; at
        // index 0 the single 5000 removed is added back, so the first story replays.
        elapsedTime.value -= storyDuration(storyIndex.intValue)
        storyIndex.intValue = if (currentIndex < 0) 0 else currentIndex
        // Only a story actually stepped back to is taken back too; startStory adds it again.
        if (currentIndex >= 0) elapsedTime.value -= storyDuration(currentIndex)
        onPreviousStory()
        startStory()
    }
}

@Composable
fun rememberStoriesScreenState(
    count: Int,
    duration: Long? = null,
    storyDuration: (Int) -> Long,
    storyEnabled: (Int) -> Unit = {},
    resumeStory: () -> Unit = {},
    pauseStory: () -> Unit = {},
    goBack: () -> Unit = {},
    onNextStory: (Boolean) -> Unit = {},
    onLastStoryFinished: () -> Unit,
): StoriesScreenState {
    // The state and its timer are rebuilt only when count or the storyDuration reference changes;
    // the other arguments keep their first values.
    val state = remember(key1 = count, key2 = storyDuration) {
        StoriesScreenState(
            count, duration, storyDuration, storyEnabled, resumeStory, pauseStory, goBack, onNextStory, onLastStoryFinished,
        )
    }
    OnLifecycleEvents(
        onPause = remember(state)    { { state.onPause() } },
        onResume = remember(state)   { { state.onResume() } },
    )
    return state
}
