/*
 * Turns exercise session events into timed feedback messages. Construction installs static
 * callbacks on SessionEventHandler and ExerciseClock and resets both, so each new manager changes
 * state that every instance shares. logEvent builds an ExerciseEvent with pressure and
 * body-position targets and passes it to the session handler. applyResult then publishes the
 * returned message id on the state flow and starts a countdown for its audio.
 */
package app.session3

import app.feedback3.ExerciseClock
import quatetix.FeedbackMessageEvent
import app.metrics3.SendSessionMetricsEventsUseCase
import app.session.event.CalibrationChangeListener
import app.session.event.ExerciseEvent
import app.session.event.PelvicStateComparison
import app.session.event.TargetEventData
import app.session.event.toTargetEventType
import app.share.PausableCountdown
import app.sessiondata.SessionDataLogger
import app.sensor.CalibrationDataLog
import app.sessiondata.logCalibrationData
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import com.talratix.guarda.locale.AppLocaleResolver
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler
import com.talratix.guarda.member.app.unified.lib.session.TargetEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizedStrings

/**
 * Manages event handling for exercise sessions.
 */
class SessionEventsManager constructor(
    val fireAndForgetScope: CoroutineScope,
    val sessionEventHandler: SessionEventHandler,
    val repository: SendSessionMetricsEventsUseCase,
    val sessionDataLogger: SessionDataLogger,
    val stringProvider: LocalizedStrings,
    val scheduler: PausableCountdown,
    localeManager: AppLocaleResolver
) {

    /**
     * Set from each applied result: the audio duration in milliseconds, or null when the result
     * has none.
     */
    var timeoutId: Long? = null

    /**
     * Adapts LocalizedStrings to a plain (String) -> String for ExerciseClock, formatting each key
     * with no arguments.
     */
    class StringProviderFunction(private val receiver: LocalizedStrings) : Function1<String, String> {
        override fun invoke(key: String): String {
            return receiver.format(key, emptyArray())
        }
    }

    val mutableState = MutableStateFlow<String?>(null)

    /**
     * This is the same MutableStateFlow instance, not a read-only view, so holders of state can
     * also write to it.
     */
    val state = mutableState

    init {
        // Register the calibration data logging callback. Each side is logged as its own entry:
        // with both values set, relaxation first, then contraction; with both null, nothing.
        SessionEventHandler.startCallback = { left, right, reason, _ ->
            val dataLogger = sessionDataLogger
            if (left != null) {
                val calibrationDataLogRelaxation = CalibrationDataLog(left, null, reason)
                dataLogger.addSessionDataLog { dataLogger.logCalibrationData(SessionDataLogState.CALIBRATION_RELAX_SET, calibrationDataLogRelaxation) }
            }
            if (right != null) {
                val calibrationDataLogContraction = CalibrationDataLog(null, right, reason)
                dataLogger.addSessionDataLog { dataLogger.logCalibrationData(SessionDataLogState.CALIBRATION_CONTRACTION_SET, calibrationDataLogContraction) }
            }
            Unit
        }

        SessionEventHandler.calibrationFactory.listener = CalibrationChangeListener()

        val getString = StringProviderFunction(stringProvider)
        val english = localeManager.resolveAppLocale().isEnglish
        // These assignments are static, so the last manager constructed decides the message lookup
        // and whether the clock is enabled; it is enabled only for an English app locale.
        ExerciseClock.getContentFromMessageIdCallback = getString
        ExerciseClock.isEnabled = english

        ExerciseClock.reset()
        SessionEventHandler.reset()
    }

    fun setMessage(m: String?) {
        mutableState.value = m
    }

    fun applyResult(
        result: FeedbackMessageEvent,
        onDone: () -> Unit
    ) {
        scheduler.cancel()               // stop old timer
        setMessage(result.messageId)
        // With no audio duration no countdown starts, so onDone is not called from here and the
        // message stays set.
        timeoutId = result.audioDurationMs
            ?.also { duration ->
                scheduler.start(duration, doOnFinish = onDone)
            }
    }

    /**
     * Static, with the manager passed in; the body runs inside manager.run so the manager's
     * members are in scope.
     */
    companion object {
        @JvmStatic
        fun logEvent(
            manager: SessionEventsManager,
            eventType: EventType,
            value: Double? = null,
            onError: (() -> Unit)? = null
        ) =
            manager.run {
                try {
                    // Null when the event type has no target equivalent; then no pressure
                    // comparison is built, and statesFor receives null.
                    val regularEvent = eventType.toTargetEventType()

                    // Calculate pelvic state comparison
                    val pelvicStateComparison = value?.takeIf { regularEvent != null }
                        ?.let { measuredValue ->
                            val actualState: PressureState = if (measuredValue > 0) PressureState.CONTRACTED else PressureState.RELAXED
                            // Values above zero count as contracted; zero and below count as
                            // relaxed. Example: value 0.0 with MISS_HIGH gives actual RELAXED and
                            // target CONTRACTED, while the same value with MISS_LOW gives target
                            // null.
                            val targetState: PressureState? = when {
                                actualState == PressureState.RELAXED && regularEvent == TargetEventType.MISS_HIGH -> PressureState.CONTRACTED
                                actualState == PressureState.CONTRACTED && regularEvent == TargetEventType.MISS_LOW -> PressureState.RELAXED
                                regularEvent == TargetEventType.HIT -> actualState
                                else -> null
                            }
                            PelvicStateComparison(actualState, targetState)
                        }

                    // Calculate body position targets
                    val bodyPosition = TargetEventData.statesFor(regularEvent)

                    val eventData = TargetEventData(
                        pressureTargets = pelvicStateComparison,
                        bodyPositionState = bodyPosition,
                        contractionRange = value
                    )

                    val exerciseEvent = ExerciseEvent(eventType, null, eventData)

                    val eventResult = sessionEventHandler.handleEvent(exerciseEvent)
                    if (eventResult != null) {
                        // onError doubles as the countdown's finish callback, so it also runs when
                        // the feedback audio ends, not just on failure.
                        applyResult(eventResult) { onError?.invoke() }
                    } else {
                        onError?.invoke()
                    }
                } catch (e: Throwable) {
                    // Any Throwable from conversion or handling ends here, and callers learn of it
                    // only through onError.
                    onError?.invoke()
                }
            }
    }
}
