/*
 * Events are emitted into channel and read from flow; with no replay, late collectors miss earlier
 * events.
 */
package app.navigation9

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UiEventsHolder {
        val channel: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
        val flow = channel.asSharedFlow()
}
