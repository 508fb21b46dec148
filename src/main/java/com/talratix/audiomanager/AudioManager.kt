/*
 * Routes event-bus traffic either to LiveKit publishing (online) or to a local
 * FallbackAudioManager player (offline), and reports playback back onto the bus. The init block
 * registers handlers that live for the whole instance. It also registers the offline handlers,
 * because the mode flag starts offline. switchMode later swaps those offline handlers for a single
 * CloudAiEvent handler and back. Both publishing methods take ids from one counter and run under
 * offlineLock, then record each successful send in pendingEvents. The fallback play and stop
 * callbacks keep a position-to-name map, so later end, failure or cancel signals can be turned
 * into UI speech-ended events.
 */
package com.talratix.audiomanager

import app.audio.CancelAudioMessage
import app.audio.ConnectionStateHandler
import app.audio.ExerciseConfigHandler
import app.audio.FramingConfigHandler
import app.audio.MotionEventHandler
import app.audio.MovementEventSerializer
import app.audio.ReadyStateHandler
import app.callbacks2.ActionThunk
import app.callbacks2.CallbackThunk
import app.choice.Event2
import app.compose.lambda.DefaultValueProvider
import app.logging.MessageSupplier
import app.workout.feedback.ConstantSupplier
import com.talratix.dispatcher.fallbackaudiomanager.FallbackAudioManager
import com.talratix.dispatcher.fallbackaudiomanager.FallbackAudioManager.ExecutionType
import dispatcher.MessageDispatcher
import events.Constraint2
import events.Side
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import message.TextPayload
import payload.EventFactory
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackData
import pt.pelranor.algorithmsvision.movementevents.EventData
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementData
import pt.pelranor.algorithmsvision.movementevents.RepositioningData
import pt.pelranor.algorithmsvision.movementevents.StartMovementData
import publisher.LiveKitPublisher
import serialization.LazyMessage
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.TimeSource

/**
 * AudioManager - Bridges event bus events to audio feedback and cloud publishing.
 *
 * This class manages two operating modes:
 * - **OFFLINE mode**: Uses FallbackAudioManager for audio playback
 * - **ONLINE mode**: Publishes events via LiveKit
 *
 * Mode switching is done by [switchMode].
 */
@OptIn(ExperimentalTime::class)
class AudioManager(
    private val eventBus: MessageDispatcher,
    private val liveKitPublisher: LiveKitPublisher,
) {

    /**
     * Gives each Position's alternative name an integer code from 0 to 6, in the order listed.
     */
    private val positionCodes = mapOf(
        Position.STANDING.alternativeName to 0,
        Position.UPRIGHT.alternativeName to 1,
        Position.SITTING.alternativeName to 2,
        Position.FOUR_POINT.alternativeName to 3,
        Position.LYING.alternativeName to 4,
        Position.HAND.alternativeName to 5,
        Position.UNDEFINED.alternativeName to 6,
    )

    // Fallback (offline) audio manager
    private val positionNames = MutableStateFlow<Map<Int, String>>(emptyMap())
    /**
     * The callbacks are wired once at construction, and positionNames (declared just above) maps
     * an audio position to the audio name the fallback player is playing there. The play callback
     * adds an entry, and cancel, end and failure remove it.
     */
    private val fallbackAudioManager = FallbackAudioManager().apply {
        stopCallback = this@AudioManager::onFallbackCancelAudio
        playCallback = this@AudioManager::onFallbackPlayAudio
    }

    private val eventFactory = EventFactory(0)
    /**
     * Turns movement events into the JSON text that publishMotionEvent sends.
     */
    private val payloadBuilder = MovementEventSerializer()

    /**
     * Holds the monotonic time taken just before publishing and the event tag, for one event that
     * LiveKit accepted.
     */
    private data class PendingAudioEvent(val sendTimeMark: TimeSource.Monotonic.ValueTimeMark, val eventTag: String)

    /**
     * Ids are taken before publishing, so a failed publish still uses one up. For example, if the
     * first call gets "1" and fails, the next successful event is "2".
     */
    private val eventIdCounter = AtomicLong(1)
    /**
     * FIFO of (eventId, PendingAudioEvent) pairs. An entry is appended only after a successful
     * publish, and both publish methods do this while holding offlineLock.
     */
    private val pendingEvents = ArrayDeque<Pair<String, PendingAudioEvent>>()

    // Mutexes for thread safety
    private val sendLock = Mutex()
    /**
     * Serializes the two publishing methods, so taking an id, publishing and enqueueing happen as
     * one unit and pendingEvents stays in id order. Each method takes offlineLock before sendLock,
     * so the two locks are always acquired in the same order.
     */
    private val offlineLock = Mutex()

    /**
     * Message catalogues read by resolveSpeechText at publish time, so a change here affects only
     * events published afterwards.
     */
    val movementMessages = MutableStateFlow(emptyList<Constraint2>())
    val startMovementMessages = MutableStateFlow(emptyList<Side>())

    /**
     * Reset to null on every switch to offline mode.
     */
    val currentSpeech = MutableStateFlow<String?>(null)

    // Event bus subscription job (active only in ONLINE mode)

    private val onlineJobs = arrayListOf<Job>()
    /**
     * Jobs registered by setupOfflineHandlers. They are cancelled and the list is cleared when
     * going online, so the next setup call starts from an empty list.
     */
    private val offlineHandlerJobs = arrayListOf<Job>()

    /**
     * Starts false, which matches the offline handlers being registered in init. A first call of
     * switchMode(false) therefore does nothing.
     */
    private val onlineState = MutableStateFlow(false)
    /**
     * Held by switchMode for the whole switch and by every offline handler body, so no offline
     * handler runs while the fallback player is being released or reconfigured.
     */
    private val modeLock = Mutex()
    /**
     * Passed to the fallback player at construction and again on every switch back to offline.
     */
    private var executionType: ExecutionType = ExecutionType.FRAMING

    init {
        // Reverse mapping of the position codes (code -> position name); not used further.
        val audioNameToEvent = positionCodes.entries.associate { it.value to it.key }

        // Handlers registered here are kept for the whole lifetime of this instance.
        val handlerJobs = arrayListOf<Job>()

        // Cloud connection state handler (always registered)
        handlerJobs += eventBus.registerAsyncHandler(Event2.CloudConnectionState::class, ConnectionStateHandler(this))

        // Configuration events (always registered)
        handlerJobs += eventBus.registerAsyncHandler(Event2.ExerciseConfig::class, ExerciseConfigHandler(this))
        handlerJobs += eventBus.registerAsyncHandler(Event2.FramingConfig::class, FramingConfigHandler(this))

        handlerJobs += eventBus.registerAsyncHandler(Event2.SessionEvent2::class, ReadyStateHandler(this))

        handlerJobs += eventBus.registerAsyncHandler(Event2.OnMovementQuantificationEvent::class, MotionEventHandler(this))

        // Offline handlers are registered up front because onlineState starts false. The execution
        // type is applied afterwards, so the player is configured before any offline event is
        // handled.
        setupOfflineHandlers()
        fallbackAudioManager.setExecutionType(executionType)
    }

    /**
     * getAndUpdate returns the map as it was before the removal, so indexing it reads the name
     * that was just removed in one atomic step. A position with no recorded name only logs a
     * warning, after CancelAudio has already been dispatched.
     */
    private fun onFallbackCancelAudio(position: Int) {
        eventBus.dispatch(Event2.CancelAudio(position))
        val name = positionNames.getAndUpdate { currentMap -> currentMap - position }[position]
        if (name == null) {
            Logger.instance.warningLazy(TAG, CancelAudioMessage(position))
        } else {
            eventBus.dispatch(Event2.UiOnSpeechEnded(name.toSpeechCategory()))
        }
    }

    private fun onFallbackPlayAudio(audioName: String, playbackId: Int?, audioPosition: Int) {
        // The name is stored before PlayAudio is dispatched, so an end or failure signal triggered
        // by that dispatch can already find it.
        positionNames.update { currentMap -> currentMap + (audioPosition to audioName) }
        eventBus.dispatch(Event2.PlayAudio(audioPosition))
        eventBus.dispatch(Event2.UiOnSpeechStarted(audioName.toSpeechCategory()))
    }

    /**
     * Sends an event using the external [eventFactory] to create the payload.
     */
    suspend fun sendEventWithTimestamp(event: Event2.SessionEvent2) {
        // The payload uses the event's own timestamp, while the queue stores a local monotonic
        // mark. A false result from publish returns early with no queue entry, and the finally
        // block still releases offlineLock. Exceptions from the factory or the publisher propagate
        // to the caller.
        offlineLock.lock()
        try {
            val eventId = eventIdCounter.getAndAdd(1).toString()
            val timestamp = TimeSource.Monotonic.markNow()
            val payload = eventFactory.sessionEventToPayload(
                event = event.sessionEvent,
                timestamp = event.timestamp,
                eventId = eventId,
            )
            val isSent = liveKitPublisher.publish(TextPayload(payload))
            if (!isSent) {
                Logger.instance.warning(TAG, "Failed to publish session event to LiveKit: event=${event.sessionEvent.eventTag}, eventId=$eventId")
                return
            }
            Logger.instance.debug(TAG, "Event sent successfully: event=${event.sessionEvent.eventTag}, eventId=$eventId")
            // sendLock guards only the deque append and is taken while offlineLock is still held.
            sendLock.lock()
            try {
                pendingEvents.addLast(eventId to PendingAudioEvent(timestamp, event.sessionEvent.eventTag))
            } finally {
                sendLock.unlock()
            }
        } finally {
            offlineLock.unlock()
        }
    }

    /**
     * Publishes a movement event to LiveKit.
     */
    suspend fun publishMotionEvent(event: Event2.OnMovementQuantificationEvent) {
        // Any Throwable from building the payload, resolving text or publishing is logged here
        // rather than thrown to the caller.
        try {
            offlineLock.lock()
            try {
                val eventId = eventIdCounter.getAndAdd(1).toString()
                val timestamp = TimeSource.Monotonic.markNow()
                // A wall-clock instant goes into the payload, while the monotonic mark taken above
                // is what goes into pendingEvents.
                val program: Instant = Clock.System.now()
                // Null for data types outside the four handled kinds, and an empty string when the
                // referenced message is not found.
                val speechText = event.movementEvent.data.resolveSpeechText()

                val payload = payloadBuilder.toJson(event.movementEvent, program, eventId, speechText)

                Logger.instance.debug(TAG, "Sending motion event: eventId=$eventId, payload=$payload")

                val isSent = liveKitPublisher.publish(TextPayload(payload))
                if (!isSent) {
                    Logger.instance.warning(TAG, "Failed to publish motion event to LiveKit: event=${event.movementEvent.eventTag}, eventId=$eventId")
                    return
                }

                Logger.instance.debug(TAG, "Event sent successfully: event=${event.movementEvent.eventTag}, eventId=$eventId")
                sendLock.lock()
                try {
                    pendingEvents.addLast(eventId to PendingAudioEvent(timestamp, event.movementEvent.eventTag))
                } finally {
                    sendLock.unlock()
                }
            } finally {
                offlineLock.unlock()
            }
        } catch (error: Throwable) {
            Logger.instance.warning(TAG, "Failed to compose movement event: ${error.message}")
        }
    }

    /**
     * Resolves the configured message text for a quantification event; null for other event types.
     */
    private fun EventData.resolveSpeechText(): String? {
        // For IncorrectMovementData with messageId 7, the first Constraint2 with id 7 supplies its
        // text, and no match yields an empty string. StartMovementData uses two lookups: first the
        // Side whose id equals movementId, then that Side's message whose id equals messageId.
        return when (this) {
            is RepositioningData -> movementMessages.value.firstOrNull { it.id == this.messageId }?.text ?: ""
            is IncorrectMovementData -> movementMessages.value.firstOrNull { it.id == this.messageId }?.text ?: ""
            is AuxiliaryFeedbackData -> movementMessages.value.firstOrNull { it.id == this.messageId }?.text ?: ""
            is StartMovementData -> startMovementMessages.value.firstOrNull { it.id == this.movementId }?.messages
                ?.firstOrNull { it.id == this.messageId }?.text ?: ""
            else -> null
        }
    }

    /**
     * Switches between ONLINE and OFFLINE modes.
     *
     * ONLINE: Subscribes to cloud AI events
     * OFFLINE: Uses fallback audio manager
     */
    suspend fun switchMode(isOnline: Boolean) {
        // The whole switch runs under modeLock, so it cannot interleave with an offline handler or
        // another switch.
        modeLock.lock()
        try {
            // compareAndSet(!isOnline, isOnline) succeeds only when the mode actually flips. When
            // the state is false, switchMode(true) proceeds, while a repeated switchMode(false)
            // returns at once.
            if (!onlineState.compareAndSet(!isOnline, isOnline)) return

            if (isOnline) {
                Logger.instance.info(TAG, "Switching to online mode")
                // Release the fallback player, remove offline handlers, and subscribe to cloud events.
                fallbackAudioManager.release()
                for (job in offlineHandlerJobs){
                    job.cancel()
                }
                offlineHandlerJobs.clear()
                onlineJobs += eventBus.registerAsyncHandler(Event2.CloudAiEvent::class, OnlineHandlersCoroutine(this))
            } else {
                Logger.instance.info(TAG, "Switching to offline mode")
                for (job in onlineJobs) {
                    job.cancel()
                }
                onlineJobs.clear()
                currentSpeech.value = null
                // Going offline reuses the same fallback instance: its execution type is reapplied
                // and new offline handlers are registered.
                fallbackAudioManager.setExecutionType(executionType)
                setupOfflineHandlers()
            }
        } finally {
            modeLock.unlock()
        }
    }


    /**
     * eventItem is the same list object as offlineHandlerJobs, so every += here records a job that
     * switchMode can cancel. Each handler body runs under modeLock.
     */
    private fun setupOfflineHandlers() {
        val eventItem = offlineHandlerJobs

        // PlaceholderEvent20 and PlaceholderEvent19 reset the player and clear externallyPaused,
        // while PlaceholderEvent17 and PlaceholderEvent18 reset it and set the flag.
        eventItem += eventBus.registerAsyncHandler(Event2.PlaceholderEvent20::class) {
            modeLock.lock()
            try {
                Logger.instance.debugLazy("FallbackAudioManager", LazyMessage(5))
                fallbackAudioManager.reset()
                fallbackAudioManager.externallyPaused = false
            } finally {
                modeLock.unlock()
            }
        }

        eventItem += eventBus.registerAsyncHandler(Event2.PlaceholderEvent17::class) {
            modeLock.lock()
            try {
                Logger.instance.debugLazy("FallbackAudioManager", ConstantSupplier(3))
                fallbackAudioManager.reset()
                fallbackAudioManager.externallyPaused = true
            } finally {
                modeLock.unlock()
            }
        }

        eventItem += eventBus.registerAsyncHandler(Event2.PlaceholderEvent18::class) {
            modeLock.lock()
            try {
                Logger.instance.debugLazy("FallbackAudioManager", MessageSupplier(8))
                fallbackAudioManager.reset()
                fallbackAudioManager.externallyPaused = true
            } finally {
                modeLock.unlock()
            }
        }

        eventItem += eventBus.registerAsyncHandler(Event2.PlaceholderEvent19::class) {
            modeLock.lock()
            try {
                Logger.instance.debugLazy("FallbackAudioManager", DefaultValueProvider(5))
                fallbackAudioManager.reset()
                fallbackAudioManager.externallyPaused = false
            } finally {
                modeLock.unlock()
            }
        }

        // Pending reps percentage
        eventItem += eventBus.registerAsyncHandler(Event2.UiSetRepetitionPercentage::class) { event ->
            modeLock.lock()
            try {
                // The repetition percentage is forwarded unchanged to the fallback player's
                // progress logic.
                fallbackAudioManager.onProgress(event.percentage)
            } finally {
                modeLock.unlock()
            }
        }

        // Hold progress
        eventItem += eventBus.registerAsyncHandler(Event2.UiSetHoldProgress::class) { event ->
            modeLock.lock()
            try {
                // The hold percentage and elapsed seconds both go to updateVolume.
                fallbackAudioManager.updateVolume(event.percentage, event.timeInSeconds)
            } finally {
                modeLock.unlock()
            }
        }

        // Audio cues in fallback mode
        eventItem += eventBus.registerAsyncHandler(Event2.OnAudioEnded::class) { event ->
            modeLock.lock()
            try {
                // The player is told the position finished before its name is removed. The early
                // return below exits only the lambda, so the finally block still unlocks.
                fallbackAudioManager.onAudioFinished(event.position)
                val name = positionNames.getAndUpdate { currentMap ->
                    currentMap - event.position
                }[event.position]
                if (name == null) {
                    Logger.instance.warningLazy(TAG, ActionThunk(event, 5))
                    return@registerAsyncHandler
                }
                eventBus.dispatch(Event2.UiOnSpeechEnded(name.toSpeechCategory()))
            } finally {
                modeLock.unlock()
            }
        }
        // A failed playback is handled like a completed one: the position is freed and
        // speech-ended is reported under the same category.
        eventItem += eventBus.registerAsyncHandler(Event2.OnAudioFailed::class) { event ->
            modeLock.lock()
            try {
                fallbackAudioManager.onAudioFinished(event.position)
                val name = positionNames.getAndUpdate { currentMap ->
                    currentMap - event.position
                }[event.position]
                if (name == null) {
                    Logger.instance.warningLazy(TAG, CallbackThunk(event, 6))
                    return@registerAsyncHandler
                }
                eventBus.dispatch(Event2.UiOnSpeechEnded(name.toSpeechCategory()))
            } finally {
                modeLock.unlock()
            }
        }
    }

    /**
     * Category attached to the UiOnSpeechStarted and UiOnSpeechEnded events, so the UI gets a
     * fixed set of values instead of raw audio names.
     */
    enum class SpeechCategory {
        DEVICE_PLACEMENT_INTRO,
        EXERCISE_DEMO,
        CORRECTIVE_DEMO,
        EXERCISE_COMPLETED,
        FRAMING_COMPLETED,
        OTHER,
    }

    /**
     * Maps internal fallback audio names to stable UI speech categories.
     */
    private companion object {
        private const val TAG = "AudioManager"

        fun String.toSpeechCategory(): SpeechCategory {
            // The comparison is exact and case-sensitive: "exercise_demo" maps to EXERCISE_DEMO,
            // but "Exercise_Demo" or any name not listed maps to OTHER.
            return when (this) {
                "device_placement_started" -> SpeechCategory.DEVICE_PLACEMENT_INTRO
                "exercise_demo" -> SpeechCategory.EXERCISE_DEMO
                "corrective_demo" -> SpeechCategory.CORRECTIVE_DEMO
                "exercise_completed" -> SpeechCategory.EXERCISE_COMPLETED
                "framing_completed" -> SpeechCategory.FRAMING_COMPLETED
                else -> SpeechCategory.OTHER
            }
        }
    }
}
