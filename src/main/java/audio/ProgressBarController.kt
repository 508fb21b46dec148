package audio

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import progress.ProgressSegment

/**
 * The session's progress bar: its segments (one per exercise), the one that is highlighted, and a
 * signal each time the segments are replaced.
 */
class ProgressBarController {
    val segments = mutableListOf<ProgressSegment>()
    val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val selectedSegment = MutableStateFlow(-1)
    val running = MutableStateFlow(true)

    fun selectSegment(index: Int) {
        selectedSegment.value = index
        running.value = true
    }

    fun stop() {
        running.value = false
    }
}
