/*
 * Turns the current hurdles exercise's targets into two lists of optional heights and passes them
 * to the hurdles state, which builds its top and bottom paths from them. The exercise code decides
 * the filtering. Control exercises smooth tunnel-shifted targets for the top and reuse the raw
 * targets for the bottom. Agility splits targets by sign between the two lists, and hold fills
 * only the bottom with a fixed value. A null entry leaves a gap at that position, and nothing
 * happens unless the UI state marks a hurdles exercise.
 */
package game.viewmodel

import app.exercise3.HurdlesState
import app.game.model.GameUiState
import app.session.calibration.MainGameConfigs
import com.talratix.guarda.domain.exercises.ExerciseCode
import kotlin.math.max

/**
 * Updates level data for hurdles exercises
 */
suspend fun updateLevelData(
    gameUiState: GameUiState,
    disposableHandle: HurdlesState,
    thisArg: GameViewModel,
    configProvider: MainGameConfigs?
) {
    if (gameUiState.isHurdlesExercise) {
        val currentExercise = thisArg.currentExercise
        val filteredCurrentExerciseTargetValues = currentExercise?.run {
            when {
                this.exerciseCode == ExerciseCode.HURDLES_CONTROL_CONTRACTION -> {
                    // Every control level is lifted by the tunnel height, or by 0 when it is
                    // unset, and a null target counts as 0, so every level is non-null.
                    val minRest = this.tunnelHeight?.toDouble() ?: 0.0
                    val strengthLevels = this.targets.map { targetValue: Double? ->
                        minRest + (targetValue ?: 0.0)
                    }
                    // Each level is compared with its padded and shifted neighbours and raised to the largest on a match
                    listOf<Double?>(null)
                        .plus(strengthLevels)
                        .let { paddedLevels: List<Double?> ->
                            strengthLevels.plus(listOf<Double?>(null))
                                .drop(1)
                                .let { shifted: List<Double?> ->
                                    strengthLevels.indices
                                        .map { i: Int ->
                                            val prevVal = paddedLevels.getOrNull(i)
                                            val currentVal = strengthLevels.getOrNull(i)
                                            val nextVal = shifted.getOrNull(i)
                                            // The first and last index keep their value because
                                            // one neighbour is null; an inner level equal to
                                            // either neighbour becomes the largest of the three.
                                            if (prevVal == null || nextVal == null || !(prevVal == currentVal || currentVal == nextVal)) currentVal
                                            else {
                                                // With tunnel 10 and targets 1,2,2,3,1 the levels
                                                // 11,12,12,13,11 become 11,12,13,13,11. The first
                                                // and last entries are then replaced by null, giving
                                                // null,12,13,13,null.
                                                max(prevVal, max(currentVal ?: 0.0, nextVal))
                                            }
                                        }
                                }
                        }
                        .let { smoothedLevels: List<Double?> ->
                            listOf<Double?>(null).plus(
                                smoothedLevels.subList(1, this.targets.lastIndex)
                                    .plus(listOf<Double?>(null))
                            )
                        }
                }
                // The agility top list keeps only zero or negative targets; positive and null
                // targets become gaps.
                this.exerciseCode == ExerciseCode.HURDLES_AGILITY_CONTRACTION -> {
                    this.targets.map { targetValue: Double? ->
                        if (targetValue == null || targetValue > 0.0) null
                        else targetValue
                    }
                }
                else -> {
                    listOf()
                }
            }
        } ?: listOf()
        val filteredTargetRelaxValues = thisArg.currentExercise?.let { exercise ->
            when (exercise.exerciseCode) {
                // Hold exercises draw the bottom at a fixed 8.0 wherever a target exists, and
                // their top list stays empty.
                ExerciseCode.HURDLES_HOLD_CONTRACTION -> {
                    exercise.targets.map { originalValue ->
                        if (originalValue != null) {
                            8.0
                        } else {
                            null
                        }
                    }
                }

                ExerciseCode.HURDLES_CONTROL_CONTRACTION -> {
                    exercise.targets
                }

                // The agility bottom list keeps zero, positive and null targets and turns
                // negatives into gaps, so a target of 0 appears in both lists.
                ExerciseCode.HURDLES_AGILITY_CONTRACTION -> {
                    exercise.targets.map { targetValue ->
                        if ((targetValue ?: 0.0) < 0) {
                            null
                        } else {
                            targetValue
                        }
                    }
                }

                else -> {
                    listOf()
                }
            }
        } ?: listOf()
        // Width falls back to 0 when no config provider is given.
        val screenWidth = configProvider?.screenWidth ?: 0
        // An empty top list, as for hold exercises or other codes, leaves the previous top path in
        // place. The bottom path below is rebuilt even from an empty list.
        if (filteredCurrentExerciseTargetValues.isNotEmpty()) {
            disposableHandle.topPath = disposableHandle.buildHurdlesPath(
                filteredCurrentExerciseTargetValues,
                disposableHandle.scaleYAxis(),                     // Y scaling
                disposableHandle.formatPressure(),                // Pressure formatting
                screenWidth                    // Screen width
            )
        }
        disposableHandle.bottomPath = disposableHandle.buildHurdlesPath(
            filteredTargetRelaxValues,
            disposableHandle.scalePositionToY(),                                   // Y scaling
            disposableHandle.formatPressure(),                                // Pressure formatting
            screenWidth                                    // Screen width
        )
    }
}
