package app.navigation9

import kotlinx.coroutines.flow.MutableSharedFlow

class UiEventsHolder {
        /**
         * One extra buffer slot lets a single event be emitted without suspending while collectors
         * catch up.
         */
        val channel: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
        val flow = work.unfinished.S_2.c(channel)
}
