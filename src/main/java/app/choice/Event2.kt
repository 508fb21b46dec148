/*
 * Defines the closed set of events for movement quantification, audio playback, cloud connection,
 * exercise setup and on-screen feedback. They are gathered under one sealed interface so that a
 * `when` over Event2 with no else branch must name every subtype. Events that carry values are
 * data classes, compared by their constructor properties. Payload-free events either override
 * equals so that all instances match, or are plain classes compared by identity. Several toString
 * overrides print fixed text with fields shown as null, zero or false, so log lines keep one shape
 * without the event holding those values.
 */
package app.choice

import com.talratix.livekitmanager.ConnectionState
import events.Side
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.movementevents.MovementEvent

/**
 * Sealed, so every implementation is nested here, and adding a subtype breaks any exhaustive
 * `when` that does not handle it.
 */
sealed interface Event2 {

    data class OnMovementQuantificationEvent(val event: MovementEvent) : Event2

    /**
     * Any CloudAiEvent equals any other, so a handler can compare against a fresh instance.
     * Because hashCode throws, putting one into a HashMap or HashSet throws as soon as it is
     * inserted.
     */
    class CloudAiEvent : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is CloudAiEvent

        // Hashing this event is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "CloudAiEvent(event=null, timestamp=null)"
    }

    class EmConfigureFraming : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is EmConfigureFraming

        // Hashing this event is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "EmConfigureFraming(config=null, position=null, side=null, constraints=null, isAssessment=false)"
    }

    /**
     * Uses the same equality and hashing rule as CloudAiEvent, and its toString is fixed text that
     * reads no state.
     */
    class RequestCloudInference : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is RequestCloudInference

        // Hashing this event is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "RequestCloudInference(image=null, timestamp=0)"
    }

    /**
     * Equality and hashing use triggerID alone, and the printed feedbackID is always empty because
     * no such value is stored.
     */
    data class PlayAudio(val triggerID: Int) : Event2 {
        override fun toString(): String = "PlayAudio(feedbackID=, triggerID=$triggerID)"
    }

    /**
     * A distinct data class, so a CancelAudio never equals a PlayAudio even when both carry the
     * same triggerID.
     */
    data class CancelAudio(val triggerID: Int) : Event2

    class OnAudioEnded : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is OnAudioEnded

        /**
         * A constant hash stays consistent with equals, because all OnAudioEnded instances are
         * equal to each other.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "OnAudioEnded(triggerID=0)"
    }

    class OnAudioFailed : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is OnAudioFailed

        override fun hashCode(): Int = 0

        override fun toString(): String = "OnAudioFailed(triggerID=0)"
    }

    class CloudConnect : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is CloudConnect

        // Hashing this event is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "CloudConnect(lkConfig=null)"
    }

    data class CloudConnectionState(val connectionState: ConnectionState) : Event2
    /**
     * The generated equals and hashCode cover all four properties, so the constraints list and the
     * sides list are compared element by element. toString adds a metricsReceiver=null entry that
     * is not a property.
     */
    data class EmConfigureExercise(
        val exerciseCode: Int,
        val prescribedRepeats: Int,
        val constraints: ArrayList<*>,
        val sides: List<Side>
    ) : Event2 {
        override fun toString(): String =
            "EmConfigureExercise(exerciseCode=$exerciseCode, prescribedRepeats=$prescribedRepeats, " +
                "constraints=$constraints, sides=$sides, metricsReceiver=null)"
    }

    class ProcessLandmarks : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is ProcessLandmarks

        // Hashing this event is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "ProcessLandmarks(landmarks=null, inferenceMetadata=null, timestamp=0, previewAspectRatio=0.0, cameraAspectRatio=0.0, metadata=null)"
    }

    /**
     * Start and resume take the same configuration type but are different classes, so a handler
     * can tell a fresh start from a resume.
     */
    data class EmStartExercise(val configuration: AutoPauseConfiguration) : Event2
    data class EmResumeExercise(val configuration: AutoPauseConfiguration) : Event2

    class SessionEvent2 : Event2 {
        override fun equals(other: Any?): Boolean = this === other || other is SessionEvent2

        // Hashing this event is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "SessionEvent(event=null, timestamp=null, topic=null, reliable=false)"
    }

    /**
     * resuming is part of equality, so two cues with the same parameters and message but different
     * resuming flags are unequal.
     */
    data class UiAddVisualCue(
        val visualCueParameters: VisualCueParameters,
        val constraintMessage: String,
        val resuming: Boolean,
    ) : Event2

    data class UiStopVisualCue(
        val constraintMessage: String,
        val type: VisualCueEstimatorTask.VisualCueTaskType,
        val stopAfterSuccess: Boolean,
    ) : Event2

    data class UiUpdateVisualCue(
        val visualCueParameters: VisualCueParameters,
        val constraintMessage: String,
    ) : Event2

    /**
     * percentage and timeInSeconds are passed through unchanged, and no range is enforced on
     * either.
     */
    data class UiSetTimeProgress(val percentage: Float, val timeInSeconds: Int) :
        Event2

    data class UiSetHoldProgress(val percentage: Float, val timeInSeconds: Int) :
        Event2

    data class UiSetPreRepetitionPercentage(val percentage: Float) : Event2
    data class UiSetRepetitionPercentage(val percentage: Float) : Event2
    data class UiOnInvalidRepetition(val feedbackId: String?) : Event2
    data class UiOnWrongMovement(val constraintId: String) : Event2
    data class UiOnPreRepetitionActionRequired(val feedbackId: String) : Event2

    data class UiOnAutoPauseStateChanged(val state: AutoPauseProcessor.State) : Event2
    data class UiOnRepetitionTipAvailable(val tipType: Int, val tipId: String) : Event2
    data class UiOnChangeSideDirection(val bodySide: String, val direction: String) : Event2
    data class UiOnOutOfInitialPosition(val messageCode: String) : Event2 {
        /**
         * The generated equals still compares messageCode alone, so equal codes give equal hashes.
         * For example, code "a" (hash 97) gives 97*31 + 1237 = 4244, since false hashes to 1237.
         */
        override fun hashCode(): Int = messageCode.hashCode() * 31 + false.hashCode()

        override fun toString(): String =
            "UiOnOutOfInitialPosition(messageCode=$messageCode, shouldWaitUntilAudioEnd=false)"
    }

    data class UiOnRepetitionResultRequested(val repetitionResult: RepetitionResult) :
        Event2

    // The engine's movement events as the camera session's screen takes them
    // (MovementEventForwarder sends them).
    class UiOnSessionStarted : Event2
    /**
     * These classes have no equals override, so two new instances of the same class are never
     * equal, and a consumer must match them with `is` instead of ==.
     */
    class UiOnSessionPaused : Event2
    class UiOnSessionResumed : Event2
    class UiOnSessionFinished : Event2
    class UiOnRepetitionStarted : Event2
    class UiOnRepetitionInProgress : Event2
    class UiOnPreRepetitionMovementDetected : Event2
    class UiOnTrackingMovementDetected : Event2
    class UiOnTrackingInProgress : Event2
    class UiOnCorrectMovementDetected : Event2
    class UiOnChangeDirectionFeedback : Event2
    class UiOnChangeLimbFeedback : Event2
    class UiOnHoldMovementEvent : Event2
    class UiOnHoldGiveUpEvent : Event2

    /**
     * These carry no data and keep identity equality, so only their class tells one from another.
     */
    class PlaceholderEvent14 : Event2
    class PlaceholderEvent13 : Event2
    class PlaceholderEvent16 : Event2
    class PlaceholderEvent15 : Event2
    class PlaceholderEvent18 : Event2
    class PlaceholderEvent17 : Event2
    class PlaceholderEvent19 : Event2
    class PlaceholderEvent20 : Event2
    class PlaceholderEvent22 : Event2
    class PlaceholderEvent21 : Event2
    class PlaceholderEvent23 : Event2
    class PlaceholderEvent24 : Event2
    class PlaceholderEvent25 : Event2
    class PlaceholderEvent26 : Event2
    class PlaceholderEvent04 : Event2
    class PlaceholderEvent07 : Event2
    class PlaceholderEvent06 : Event2
    class PlaceholderEvent05 : Event2
    class PlaceholderEvent09 : Event2
    class PlaceholderEvent08 : Event2
    class PlaceholderEvent11 : Event2
    class PlaceholderEvent10 : Event2
    class PlaceholderEvent12 : Event2
    class PlaceholderEvent03 : Event2
    class PlaceholderEvent02 : Event2
    class PlaceholderEvent01 : Event2

}
