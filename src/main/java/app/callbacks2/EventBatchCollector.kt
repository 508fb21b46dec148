/*
 * Keeps a buffer of pending typing, read and stream-end chat events and republishes a bitmask of
 * which kinds it holds. Each value must be a ChatEvent2 or the cast throws; control events are
 * appended, while message, reaction and stream start or delta events call remove with their
 * conversation id. Events of any other type leave the buffer unchanged, yet the flags are still
 * recomputed from the whole buffer on every emission and written to the shared EventDispatcher2.
 */
package app.callbacks2

import app.util.constant.FlowCollector
import collection.EventBuffer
import events.ChatEvent2
import events.MessageEvent2
import events.ReactionEvent2
import events.ReadEvent
import events.StreamEvent
import events.TypingEvent

class EventBatchCollector<T>(
    val eventBuffer: EventBuffer<ChatEvent2>,
    val batchState: EventDispatcher2,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as ChatEvent2
        val isControlEvent =
            event is TypingEvent ||
                event is ReadEvent ||
                event is StreamEvent.StreamEndEvent

        if (isControlEvent) {
            eventBuffer.add(event)
        } else {
            when (event) {
                is MessageEvent2 ->
                    eventBuffer.remove(event.conversationId)

                is ReactionEvent2 ->
                    eventBuffer.remove(event.conversationId)

                is StreamEvent.StreamDeltaEvent ->
                    eventBuffer.remove(event.conversationId)

                is StreamEvent.StreamStartEvent ->
                    eventBuffer.remove(event.conversationId)
            }
        }

        // Compute flags from buffered events
        var flags = 0
        // Bits are read 1, typing 2, stream end 4; a buffer holding a typing and a stream-end
        // event gives 6, an empty one gives 0.
        for (i in 0 until eventBuffer.size) {
            val e = eventBuffer.content[i] as ChatEvent2
            when (e) {
                is TypingEvent -> flags = flags or 2
                is ReadEvent -> flags = flags or 1
                is StreamEvent.StreamEndEvent -> flags = flags or 4
                else -> {}
            }
        }

        batchState.flags.setValue(flags)
    }
}
