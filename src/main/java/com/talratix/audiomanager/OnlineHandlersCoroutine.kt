/*
 * Awaits the sent audio event that matches a cloud AI event's timing and, if one is found, logs
 * latency figures. It then records the event type as the manager's current speech, publishing an
 * ended action for any other speech it displaces before publishing the started action.
 */
package com.talratix.audiomanager

import actions.Action
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pt.pelranor.algorithmsvision.log.Logger

// Runs for each online cloud AI event: logs the audio latency and publishes speech start/end actions.
class OnlineHandlersCoroutine(
    @JvmField val manager: AudioManager
) : suspend (Action.CloudAiEvent) -> Unit {

    override suspend fun invoke(event: Action.CloudAiEvent) {
        val timing = event.timing
        val sentEvent = manager.awaitSentEvent(timing)

        if (sentEvent != null) {
            val now = sentEvent.sendTimeMark.elapsedNow()
            val ttfb = timing.totalTtfbMs?.toDuration(DurationUnit.MILLISECONDS)
            val queueWait = timing.queueWaitMs?.toDuration(DurationUnit.MILLISECONDS)
            // Round trip is the time elapsed since sending minus the time to first byte; for
            // example, 900 ms elapsed and 300 ms ttfb give 600 ms. It is null when ttfb is
            // unknown.
            val roundTrip = ttfb?.let { now - it }

            Logger.INSTANCE.infoLazy("AudioManager") {
                "Audio for ${timing.eventType} ($sentEvent): elapsed=$now, roundTrip=$roundTrip, ttfb=$ttfb, queueWait=$queueWait"
            }
        }

        val eventType = timing.eventType
        val mediator = this.manager.eventBus

        val logger = Logger.INSTANCE
        logger.debugLazy("AudioManager") { "Speech started: $eventType" }

        // getAndSet swaps in the new type in one step; a null previous value falls back to
        // eventType, so the first speech sends no ended action.
        val previous = (this.manager.currentSpeech.getAndSet(eventType) ?: eventType) as String

        if (previous != eventType) {
            logger.warningLazy("AudioManager") { "Speech $previous replaced by $eventType" }
            val uiAction = Action.UiOnSpeechEnded(
                AudioManager.toSpeechCategory(previous)
            )
            mediator.dispatch(uiAction)
        }

        val uiAction = Action.UiOnSpeechStarted(
            AudioManager.toSpeechCategory(eventType)
        )
        mediator.dispatch(uiAction)
    }
}
