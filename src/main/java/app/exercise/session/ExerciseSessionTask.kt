/*
 * Runs one of seven small tasks chosen by kind, casting owner and argument to whatever that branch
 * needs. Kind 0 starts a prepared exercise session. It turns the state machine on, rebuilds the
 * vision metrics, re-points auto-pause at the exercise, and installs fresh analytics processors.
 * Kinds 1 to 3 forward values to callbacks, kind 4 builds a log line from a tracking-paused event,
 * and kind 5 gates a callback on ads consent. Any other kind returns a writable database. A branch
 * given the wrong types for owner or argument fails with ClassCastException on its first cast.
 */
package app.exercise.session

import androidx.sqlite.db.SupportSQLiteDatabase
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.content.ContentUpdaterHolder
import app.transaction.Transaction.TransactionInfo
import movement.event.forwarder.MovementEventForwarder
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.autopause.AutoPauseDetection
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.autopause.FacingAwayFromCameraDetectionBehaviour
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.machine.MovementQuantificationListener
import pt.pelranor.algorithmsvision.exercise.parameters.MemberOrientation
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.exerciseanalytics.CVSessionMetricsProcessor
import pt.pelranor.algorithmsvision.exerciseanalytics.ExecutionSessionMetricsProcessor
import pt.pelranor.algorithmsvision.exerciseanalytics.ExerciseAnalytics
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent
import pt.pelranor.algorithmsvision.vision.metrics.VisionMetricType

class ExerciseSessionTask(val kind:Int, val owner:Any?, val argument:Any?): Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val exerciseManager = owner as ExerciseManager
                val autoPauseConfig = argument as AutoPauseConfiguration
                val stateMachine = exerciseManager.stateMachine
                // Without a state machine, or while paused, it only logs a warning and returns
                // Unit, so isRunning, isFinished and every processor stay as they were.
                if (stateMachine == null || exerciseManager.isPaused) {
                    Logger.instance.w(ExerciseManager.logTag) { "Exercise session hasn't yet started." }
                    return Unit
                }
                // The running flags are set before start() so the state machine already sees the
                // session as running and unfinished.
                exerciseManager.isRunning = true
                exerciseManager.isFinished = false
                stateMachine.start()
                val bodyPublisher = exerciseManager.visionPipeline.bodyPublisher
                val exercise = exerciseManager.exercise
                val session = exercise.info
                val setupType = session.setupType

                // Update the vision metrics and auto-pause with the new exercise
                bodyPublisher.landmarkAnalyser?.updateExercise(exercise)
                if (setupType != SetupType.HAND_VISION) {
                    val metricsProcessor = bodyPublisher.metricsProcessor
                    if (metricsProcessor != null) {
                        val metrics = metricsProcessor.metrics
                        // Wrist sessions keep the existing metrics map untouched, and no change is
                        // signalled for them.
                        if (session.sessionType != SessionType.WRIST) {
                            metrics.clear()
                            // The map is rebuilt from every metric type. For example, a sitting
                            // position gets every type except BALANCE, while standing or upright
                            // also gets BALANCE.
                            for (type in VisionMetricType.values()) {
                                // Balance is only measured in standing or upright positions
                                if (type != VisionMetricType.BALANCE || session.position == Position.STANDING
                                    || session.position == Position.UPRIGHT) {
                                    metrics[type] = type.getMetricProcessor()
                                }
                            }
                            // Listeners are told only once, after the whole map has been refilled.
                            metricsProcessor.metricsListener.onMetricsChanged()
                        }
                    }
                }
                if (setupType != SetupType.HAND_VISION) {
                    val autoPauseProcessor = bodyPublisher.autoPauseProcessor
                    if (autoPauseProcessor != null) {
                        autoPauseProcessor.exercise = exercise
                        autoPauseProcessor.configuration = autoPauseConfig
                        // Sideways exercises use the relaxed facing-away detection
                        if (session.memberOrientation == MemberOrientation.SIDEWAYS &&
                            autoPauseConfig.isEnabled(AutoPauseDetection.FACING_AWAY_FROM_CAMERA)) {
                            // The copy keeps every other setting of the given configuration and
                            // replaces only the facing-away behaviour. Non-sideways sessions, or
                            // sessions without that detection enabled, keep the configuration
                            // exactly as passed in.
                            autoPauseProcessor.configuration = AutoPauseConfiguration(
                                autoPauseConfig.detections,
                                autoPauseConfig.pauseDelay,
                                autoPauseConfig.resumeDelay,
                                autoPauseConfig.sensitivity,
                                FacingAwayFromCameraDetectionBehaviour.RELAXED,
                                autoPauseConfig.timeout
                            )
                        }
                        // Clearing state and duration stops pause timing from an earlier session
                        // carrying into this one.
                        autoPauseProcessor.state = AutoPauseProcessor.State.OFF
                        autoPauseProcessor.stateDuration = 0.0f
                    }
                }

                // Reset the analytics metrics processors
                val analytics = exerciseManager.analytics
                val processors = analytics.processors
                // Both entries are replaced by new instances on every start; any other processors
                // in the map stay and are reset below if already started.
                processors[ExerciseAnalytics.MetricsTypes.EXECUTION] = ExecutionSessionMetricsProcessor()
                processors[ExerciseAnalytics.MetricsTypes.COMPUTER_VISION] = CVSessionMetricsProcessor()
                for (processor in processors.values) {
                    if (processor is MovementQuantificationListener) {
                        // Registration goes through the analytics host's manager rather than
                        // exerciseManager, and is silently skipped when that manager or its state
                        // machine is null.
                        val manager = analytics.host.exerciseManager
                        if (manager != null) {
                            val managerStateMachine = manager.stateMachine
                            if (managerStateMachine != null) {
                                val listeners = managerStateMachine.execution.movementListeners
                                // The contains check keeps repeated starts from registering the
                                // same listener twice.
                                if (!listeners.contains(processor)) {
                                    listeners.add(processor)
                                }
                            }
                        }
                    }
                    if (processor.isStarted()) {
                        processor.reset()
                    }
                    // Every processor, new or kept, is handed to the results manager when one
                    // exists.
                    analytics.resultsManager?.addMetricsProcessor(processor)
                }
                Unit
            }
            1 -> {
                val predicate = owner as Function1<TransactionInfo, Unit>
                val transaction = argument as TransactionInfo
                // Kind 1 only passes the transaction to the given callback.
                predicate.invoke(transaction)
                Unit
            }
            2 -> {
                val cancel = owner as Function0<Unit>
                val confirm = argument as Function0<Unit>
                // Kind 2 always runs the cancel callback before the confirm callback.
                cancel()
                confirm()
                Unit
            }
            3 -> {
                val confirm = owner as Function1<String, Unit>?
                val value = argument as String?
                if (confirm != null && value != null)
                    // Kind 3 calls nothing when either the callback or the value is null.
                    confirm(value)
                Unit
            }
            4 -> {
                val movementEventForwarder = owner as MovementEventForwarder
                val trackingPausedInfo = argument as TrackingPausedEvent
                "handleTrackingPausedEvent: " +
                        movementEventForwarder.json.encodeToString(TrackingPausedEvent.serializer(), trackingPausedInfo)
            }
            5 -> {
                val sharedPrefs = owner as AppSharedPreferences
                val callback = argument as Function0<*>?
                if (sharedPrefs.requestedAdsConsent() == 0)
                    null
                else
                    callback
            }
            else -> {
                val contentUpdaterHolder = owner as ContentUpdaterHolder
                val argumentDB = argument as SupportSQLiteDatabase?
                contentUpdaterHolder.mDatabase?.writableDatabase ?: argumentDB!!
            }
        }
    }
}
