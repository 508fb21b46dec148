/*
 * Runs a framing phase that guides the user into an initial position. Each repetition message
 * posts a visual-cue start event. When the message text changes, the call also restarts a timer
 * built with info.initialPositionTimeoutMs and sends repositioning feedback to the listeners.
 * Reaching the initial position stops that timer and sends a hold-still check. When the timer
 * calls finishFraming, the machine sends a final positive cue, logs its statistics and returns to
 * IDLE. Every notifyFeedback call is counted per feedback key, and onCountChanged adds counts to
 * the feedback currently in effect. A body-packet receiver, active from construction until
 * endExecution, keeps the latest vision packet for the limb that matches the exercise position.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import app.metrics4.Budget
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.eventmanager.BodyPacketEvent
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StartVisualCueEvent
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.Message
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackData
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import pt.pelranor.algorithmsvision.movementevents.RepositioningData
import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class FramingStateMachine(
    instance: Instance,
    execution: Execution,
    info: StateMachineInfo,
    listener: MovementQuantificationListener
) : StateMachineExecution(instance, execution, info, listener) {

    companion object {
        val DEFAULT_FRAME_MARGIN = FrameMargin(-0.35, 0.0)
    }

    /**
     * The machine counts as active in every state except idle, so it stays active while waiting
     * and after reaching the initial position, until finishFraming sets IDLE.
     */
    override val isActiveInPosition get() = !state.isIdle

    override fun endExecution() {
        super.endExecution()
        // The receiver is turned off after the base class ends the execution, so later body
        // packets no longer update latestVisionPacket; init turned it on.
        bodyPacketReceiver.deactivate()
    }

    override fun onStart() {
    }

    override fun onFeedback(constraintId: String) {
    }

    override fun onAnnounce(constraintId: String) {
    }

    override fun beginRepetition(message: Message) {
        Logger.instance.debugLazy("FramingStateMachine") { "beginRepetition: $message" }
        val messageText = message.mainContent

        // This event is posted on every call before any check, including repeats of the same text
        // and the always-active case.
        instance.eventBus.post(
            StartVisualCueEvent(
                messageText,
                VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION
            )
        )

        // Messages with this prefix skip the waiting state and the timer and go straight to the
        // initial position, so they send the hold-still check on every call.
        if (messageText.startsWith("ALWAYS_ACTIVE_FOR_VISUAL_CUE")) {
            enterInitialPosition()
            return
        }

        // Only a changed text restarts framing; repeating the same key leaves the state, the timer
        // and the counters untouched. Because enterInitialPosition clears the key, the same text
        // counts as new again after it.
        if (currentMessageKey != messageText) {
            currentMessageKey = messageText
            framingTimer.reset()
            setState(StateMachine.State.WAITING_FOR_INITIAL_POSITION)

            // MOVING messages set the waiting state and restart the timer but send no
            // repositioning feedback.
            if (messageText.startsWith("MOVING")) {
                return
            }

            when {
                // Prefix matches collapse variants into one feedback key, so "NONE_LEFT" is
                // reported and counted as "NONE"; any other text is used as it stands.
                messageText.startsWith("NONE") -> {
                    notifyFeedback(0, "NONE")
                }
                messageText.startsWith("SIT_STRAIGHT") -> {
                    notifyFeedback(0, "SIT_STRAIGHT")
                }
                else -> {
                    notifyFeedback(0, messageText)
                }
            }
        }
    }

    override fun enterInitialPosition() {
        currentMessageKey = "" // Reset do key para poder receber novas mensagens
        Logger.instance.debugLazy("FramingStateMachine") { "Entering initial position" }
        // Stopping the timer keeps finishFraming from running while the user holds the position;
        // the next changed message resets the timer.
        framingTimer.stop()

        setState(StateMachine.State.IN_INITIAL_POSITION)
        notifyFeedback(3, "good_hold_still")
    }

    /**
     * finishFraming is this timer's callback. beginRepetition resets the timer on each new message
     * key, and enterInitialPosition stops it.
     */
    private val framingTimer =
        EventBasedSynchronousTimer(
            instance,
            info.initialPositionTimeoutMs,
            ::finishFraming
        )

    /**
     * The "final" cue is sent and counted before the log, so the logged counters include it; after
     * that the state drops to IDLE and the visual cues are cleared.
     */
    private fun finishFraming() {
        Logger.instance.debugLazy("FramingStateMachine") { "Framing finished" }
        notifyFeedback(2, "final")
        Logger.instance.infoLazy("FramingFinalLog") {
            "elapsed=$totalElapsedMs counters=$feedbackCounters durations=$feedbackDurations"
        }
        setState(StateMachine.State.IDLE)
        resetVisualCues()
    }

    /**
     * The key is nullable, so notifyFeedback calls with a null feedback are tallied under a null
     * entry.
     */
    private val feedbackCounters = HashMap<String?, Budget>()
    /**
     * Holds the counts summed per feedback key by onCountChanged; a null feedback never gets an
     * entry here.
     */
    private val feedbackDurations = HashMap<String, Budget>()
    private var currentMessageKey: String = ""
    /**
     * onCountChanged charges counts to this feedback until the next notifyFeedback replaces it.
     */
    private var currentFeedbackType: String? = null

    private var totalElapsedMs: Int = 0
    private var periodicElapsedMs: Int = 0

    override fun onCountChanged(count: Int) {
        super.onCountChanged(count)
        totalElapsedMs += count
        periodicElapsedMs += count

        // Any remainder past 5000 is dropped, not carried over: with 4900 stored and a count of
        // 200, the sum of 5100 triggers a log and restarts at 0.
        if (periodicElapsedMs >= 5000) {
            periodicElapsedMs = 0
            Logger.instance.infoLazy("FramingPeriodicLog") {
                "elapsed=$totalElapsedMs counters=$feedbackCounters durations=$feedbackDurations"
            }
        }

        // Before any feedback is sent, counts go only to the totals. After notifyFeedback(0,
        // "NONE"), two calls with 40 give "NONE" a duration count of 80.
        currentFeedbackType?.let { type ->
            if (!feedbackDurations.containsKey(type)) {
                feedbackDurations[type] = Budget()
            }
            feedbackDurations[type]!!.count += count
        }
    }

    /**
     * Records the feedback key as current and counts it, then sends one event to each listener for
     * types 0, 2 and 3; any other type is only counted.
     */
    fun notifyFeedback(type: Int, feedbackType: String?) {
        Logger.instance.debugLazy("FramingStateMachine") { "notifyFeedback type=$type feedback=$feedbackType" }

        // Track this for duration quantification
        currentFeedbackType = feedbackType
        if (!feedbackCounters.containsKey(feedbackType)) {
            feedbackCounters[feedbackType] = Budget()
        }
        feedbackCounters[feedbackType]!!.count++

        when (type) {
            // Repositioning feedback
            0 -> {
                for (listener in listeners) {
                    // The body packet and the exercise data are read inside the loop for each
                    // listener. With no packet, the packet id becomes the text "null".
                    val packet: BodyPacket? = instance.bodyPublisher.getBodyPacket()
                    val packetId = packet?.inputTimestamp.toString()
                    // The !! throws when exerciseManager, its exercise or its details is missing,
                    // so feedback may only be sent while an exercise is loaded.
                    val exerciseId = instance.exerciseManager?.exercise?.details?.exerciseId!!
                    val showRepTips = instance.exerciseManager?.pauseCount!!
                    listener.onMovementEvent(
                        RepositioningEvent(
                            packetId,
                            exerciseId,
                            RepositioningData(showRepTips, feedbackType.toString(), "beginning", 0.0)
                        )
                    )
                }
            }
            // Positive auxiliary feedback
            2 -> {
                // Type 2 builds the same payload as type 0 but as a positive auxiliary event;
                // finishFraming sends it with "final".
                for (listener in listeners) {
                    val packet: BodyPacket? = instance.bodyPublisher.getBodyPacket()
                    val packetId = packet?.inputTimestamp.toString()
                    val exerciseId = instance.exerciseManager?.exercise?.details?.exerciseId!!
                    val showRepTips = instance.exerciseManager?.pauseCount!!
                    listener.onMovementEvent(
                        AuxiliaryFeedbackEvent(
                            packetId,
                            exerciseId,
                            AuxiliaryFeedbackData(
                                showRepTips,
                                "positive",
                                "mid",
                                feedbackType.toString(),
                                0.0
                            )
                        )
                    )
                }
            }
            // Position check auxiliary feedback
            3 -> {
                // Type 3 sends a checking auxiliary event; enterInitialPosition uses it for
                // "good_hold_still".
                for (listener in listeners) {
                    val packet: BodyPacket? = instance.bodyPublisher.getBodyPacket()
                    val packetId = packet?.inputTimestamp.toString()
                    val exerciseId = instance.exerciseManager?.exercise?.details?.exerciseId!!
                    val showRepTips = instance.exerciseManager?.pauseCount!!
                    listener.onMovementEvent(
                        AuxiliaryFeedbackEvent(
                            packetId,
                            exerciseId,
                            AuxiliaryFeedbackData(
                                showRepTips,
                                "checking",
                                "mid",
                                feedbackType.toString(),
                                0.0
                            )
                        )
                    )
                }
            }
        }
    }

    private var latestVisionPacket: VisionMotionPacket? = null

    private val bodyPacketReceiver = object : EventReceiver<BodyPacketEvent>(
        instance,
        BodyPacketEvent::class,
        EventBus.Priority.PROVIDERS
    ) {
        // Packets that arrive while no exercise is active are ignored, and the last stored value
        // stays in place.
        override fun onEvent(event: BodyPacketEvent) {
            if (!instance.isExerciseActive()) return

            // Track the latest vision packet for analysis
            val limbName = if (execution.exercise.info.position == Position.HAND)
                LimbName.HAND else LimbName.FULL_BODY
            // The receiver uses the first limb in the body's limb set, and next() throws if that
            // set is empty. A packet without the chosen limb stores null.
            val limbPacket: LimbPacket? = event.bodyPacket.getLimbPacket(
                limbName,
                event.bodyPacket.body.limbSet.iterator().next()
            )
            latestVisionPacket = limbPacket?.visionPacket
        }
    }

    /**
     * This block must follow the bodyPacketReceiver declaration, because initializers run in
     * source order and the receiver would not be assigned yet.
     */
    init {
        bodyPacketReceiver.activate()
    }


}
