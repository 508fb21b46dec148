/*
 * Routes one sensor reading through the game view model. For the pelvic-tilts exercise it first
 * scores the sensed body position against the current hurdle, then it dispatches on the ordinal of
 * the UI game state. Depending on that state, the reading drives calibration transitions, feeds
 * the ball recorder, the strength tracker and the pressure record, or resets timers. Position
 * results live in the view model's sensorStateById map, which this function fills, checks and
 * clears. A null reading does nothing.
 */
package game.viewmodel

import app.exercise3.HurdlesState
import app.exercise3.StrengthLevelState
import app.exercise3.TargetState
import app.game.model.GameUiState
import app.game.model.TargetPosition
import app.sensor.ExerciseDataLog
import app.serialization.FrontBackLooseChange
import sensor.SensorReading
import timer.CountdownTimer
import ui.ball.BallState
import com.talratix.guarda.bloom.sound.game.GameMedia
import com.talratix.guarda.bluetooth.model.PositionState
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.game.ui.gameengine.state.GameState
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataStore
import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType
import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

/**
 * Updates game screen state based on incoming sensor reading
 */
suspend fun updateGameScreenState(
    newReading: SensorReading?,
    thisArg: GameViewModel,
    gameUiState: GameUiState,
    sessionRecorder: BallState,
    exerciseTracker: StrengthLevelState?,
    timerState: CountdownTimer,
    holdTimer: TargetState,
    relaxTimer: HurdlesState,
) {
    newReading?.let {
        // reading is the filtered pressure, used for calibration thresholds and pressure
        // recording; the strength tracker gets the normalized value instead.
        val reading = newReading.filteredPressure
        val stateFlow = thisArg.state
        val positionTargetStates = thisArg.sensorStateById
        val positionState = newReading.positionState
        // This is half the repetition count, rounded down: 6 repetitions give 3, and a missing
        // count gives 0.
        val targetIndex =
            stateFlow.value.currentExerciseRepetitions?.let { it / 2 } ?: 0
        positionState?.takeIf { thisArg.exerciseCode == ExerciseCode.PELVIC_TILTS }?.let { filteredPositionState ->
            val totalTargets = stateFlow.value.currentExerciseRepetitions
            // The final check applies once the map holds one entry per repetition and the current
            // hurdle has no target value.
            val isFinalTargetCheck = totalTargets != null &&
                    positionTargetStates.size == totalTargets

            if (isFinalTargetCheck && thisArg.currentHurdle?.target?.targetValue == null) {
                thisArg.logPositionTargetMiss()
                // Only the last targetIndex stored results decide the hit. With targetIndex 0 the
                // list is empty and counts as all correct. The map is cleared either way.
                val recentTargets = positionTargetStates.values.toList().takeLast(targetIndex)
                val allCorrect = recentTargets.all { it.isRightPosition }
                if (allCorrect) {
                    thisArg.gameAudioPlayer.playMedia(GameMedia.TARGET_HIT)
                    thisArg.updateState(FrontBackLooseChange)
                }
                positionTargetStates.clear()
            } else {
                // A hurdle is scored only if it has a target value and its slot is not already
                // marked right, so a later right entry can replace a wrong one but a right one is
                // kept.
                val exerciseTarget = thisArg.currentHurdle
                    ?.takeIf { it.target.targetValue != null }
                    ?.takeIf { positionTargetStates[it.index]?.isRightPosition != true }

                exerciseTarget?.let {
                    with(exerciseTarget) {
                        // A positive hurdle expects contraction and a zero hurdle expects
                        // relaxation; a hurdle that is neither never counts as right.
                        val isRightPosition = isPositive && filteredPositionState.isContracting() ||
                                isZero && filteredPositionState.isRelaxing()
                        val positionTargetAlreadyExists =
                            positionTargetStates.containsKey(index)
                        // A miss is logged when a new index arrives while the map already holds
                        // more than targetIndex entries, checked before this entry is stored.
                        if (positionTargetStates.size >= targetIndex + 1 &&
                            !positionTargetAlreadyExists
                        ) {
                            thisArg.logPositionTargetMiss()
                        }
                        positionTargetStates[index] = TargetPosition(
                            targetIndex = index,
                            isRightPosition = isRightPosition,
                            expectedPositionState = if (isPositive) {
                                PositionState.CONTRACTING_POSITION
                            } else {
                                PositionState.RELAXING_POSITION
                            }
                        )
                        // This is checked after storing, so with targetIndex 3 the fourth stored
                        // entry is the first that can earn a star. Each right entry adds one star
                        // and logs a hit tagged with the sensed position.
                        if (positionTargetStates.size > targetIndex && isRightPosition) {
                            stateFlow.value.currentExerciseAchievedStars
                                .plus(1)
                                .let { thisArg.updateState(ProgressEffect(it)) }
                            val (sessionDataLoggerState, eventType) =
                                if (filteredPositionState.isContracting()) {
                                    SessionDataLogState.POSITION_TARGET_HIT_CONTRACTING to EventType.POSITION_TARGET_HIT_CONTRACTING
                                } else {
                                    SessionDataLogState.POSITION_TARGET_HIT_RELAXING to EventType.POSITION_TARGET_HIT_RELAXING
                                }
                            thisArg.sessionDataLogger.log(
                                ExerciseDataLog(targetIndex = index),
                                sessionDataLoggerState
                            )
                            thisArg.sessionEventsManager.logEvent(eventType)
                        }
                    }
                }
            }
        }
        // Branches on the position of the current state within GameState
        when (gameUiState.gameState.ordinal) {
            // Readings reach the ball recorder only while calibration is not preparing, and a null
            // next state means no change.
            3 -> {
                if (!gameUiState.isCalibrationPreparing) {
                    sessionRecorder.onSensorReading(newReading)
                }
                val calibrationManager = thisArg.calibrationManager
                val currentCalibrationState = stateFlow.value.calibrationState
                val newCalibrationState = when (currentCalibrationState) {
                    // Waiting for relaxation moves on only once the reading is within the
                    // manager's threshold; otherwise it keeps waiting with no animation.
                    CalibrationState.CALIBRATION_RELAXATION_WAITING ->
                        if (calibrationManager.isWithinThreshold(reading)) {
                            CalibrationState.CALIBRATION_RELAXATION_RUNNING
                        } else null

                    CalibrationState.CALIBRATION_CONTRACTION_START,
                    CalibrationState.CALIBRATION_CONTRACTION_RUNNING -> {
                        val relaxValue = CalibrationDataStore.calibrationData.relaxValue
                        val range = CalibrationDataStore.contractionRange
                        // The contraction must reach 90% of the calibrated range above the relax
                        // value, so relax 100 and range 200 give a target of 280. Every reading
                        // below it plays the progress backwards and falls back to START, even when
                        // already there.
                        val target = relaxValue + 0.9 * range
                        if (reading >= target) {
                            CalibrationState.CALIBRATION_CONTRACTION_RUNNING
                        } else {
                            thisArg.onProgressAnimation(ProgressAnimationState.BACKWARDS)
                            CalibrationState.CALIBRATION_CONTRACTION_START
                        }
                    }

                    CalibrationState.CALIBRATION_RELAXATION_START,
                    CalibrationState.CALIBRATION_RELAXATION_RUNNING ->
                        if (calibrationManager.isWithinThreshold(reading)) {
                            CalibrationState.CALIBRATION_RELAXATION_RUNNING
                        } else {
                            thisArg.onProgressAnimation(ProgressAnimationState.BACKWARDS)
                            CalibrationState.CALIBRATION_RELAXATION_START
                        }

                    else -> null
                }
                if (newCalibrationState != null) {
                    // Only real transitions are handled. A move into either START state, which can
                    // come only from a RUNNING state, also reports a target exit before the view
                    // model handles the new state.
                    if (newCalibrationState != stateFlow.value.calibrationState) {
                        when (newCalibrationState) {
                            CalibrationState.CALIBRATION_CONTRACTION_START,
                            CalibrationState.CALIBRATION_RELAXATION_START ->
                                calibrationManager.onCalibrationEvent(
                                    CalibrationEventType.CALIBRATION_TARGET_EXIT, null, null
                                )

                            else -> null
                        }
                        thisArg.handleCalibrationState(newCalibrationState)
                    }
                }
            }

            // isRelax is true only for the two relax states named. The tracker gets normalized
            // pressure, while the pressure record gets the filtered value.
            9, 10, 11 -> {
                sessionRecorder.onSensorReading(newReading)
                exerciseTracker?.update(
                    rawValue = newReading.normalizedPressure,
                    timestamp = newReading.timestampMillis,
                    isRelax = gameUiState.gameState in listOf(
                        GameState.EXERCISE_RELAX,
                        GameState.STRENGTH_EXERCISE_RELAX
                    )
                )
                thisArg.recordPressureValue(reading)
            }

            // Only the filtered pressure is recorded here; the ball recorder gets nothing in this
            // state.
            8 -> {
                thisArg.recordPressureValue(reading)
            }

            // Instead of the new reading, the recorder gets a copy of its own last reading with
            // pressure -1.0 and the current time in seconds. With no earlier reading nothing is
            // sent.
            7 -> {
                val lastReading = sessionRecorder.lastSensorReading
                lastReading?.let { reading ->
                    // Re-send the last reading with a low value and the current time
                    val lowReading = SensorReading(
                        sensorId = reading.sensorId,
                        rawPressure = reading.rawPressure,
                        fsrNormalized = reading.fsrNormalized,
                        pressure = -1.0,
                        filteredPressure = reading.filteredPressure,
                        normalizedPressure = reading.normalizedPressure,
                        gain = reading.gain,
                        reference = reading.reference,
                        temperature = reading.temperature,
                        batteryRemaining = reading.batteryRemaining,
                        accelerometerData = reading.accelerometerData,
                        positionState = reading.positionState,
                        connectionRssi = reading.connectionRssi,
                        timestampMillis = System.currentTimeMillis() / 1000.0, // Update timestamp
                        podTimestamp = reading.podTimestamp
                    )
                    sessionRecorder.onSensorReading(lowReading)
                }
                timerState.lastTickMillis = 0L
                // reading here is the new reading's filtered pressure again, because the lambda
                // parameter that shadowed it is out of scope.
                thisArg.recordPressureValue(reading)
            }

            // This state feeds the reading as a relax sample and zeros the countdown tick and both
            // elapsed counters.
            13 -> {
                sessionRecorder.onSensorReading(newReading)
                timerState.lastTickMillis = 0L
                holdTimer.elapsedMillis = 0L
                relaxTimer.elapsedMillis = 0L
                exerciseTracker?.update(
                    rawValue = newReading.normalizedPressure,
                    timestamp = newReading.timestampMillis,
                    isRelax = true
                )
                exerciseTracker?.let {
                    // peakPosition is the first hurdle-map value divided by the highest level
                    // number, so 6 with a top level of 3 gives 2. An empty map gives 0.
                    val maxTargetValue = thisArg.hurdleIndexMap.values.firstOrNull() ?: 0
                    it.peakPosition = maxTargetValue / it.levels.maxOf { level -> level.levelNumber }
                }
            }

            else -> {
            }
        }
    }
}
