/*
 * Keeps the current index and scroll offset as observable Compose int states and forwards each
 * recorded index to a ScrollPositionTracker. recordIndex rejects negative indices before it
 * changes any state.
 */
package app.compose.lazy

import androidx.compose.runtime.mutableIntStateOf
import app.compose.lazy.layout.ScrollPositionTracker

class LazyItemIndexState(bufferRange: Int, updateThreshold: Int) {
    val indexBuffer = mutableIntStateOf(bufferRange)
    val offsetBuffer = mutableIntStateOf(updateThreshold)
    val scrollPositionTracker = ScrollPositionTracker(bufferRange, 90, 200)

    var lastKey: Any? = null
    var hasChanged = false

    fun recordIndex(index: Int, scrollOffset: Int) {
        check(index >= 0) { "Index should be non-negative" }
        indexBuffer.intValue = index
        scrollPositionTracker.record(index)
        offsetBuffer.intValue = scrollOffset
    }
}
