/*
 * Bundles a session's program and session codes, duration, optional strength limits and flags with
 * its mutable list of ExerciseConfigs, with no logic of its own.
 */
package app.session7

import java.util.ArrayList

data class SessionConfigs(
    val programCode: Int,
    val sessionOrder: Int,
    val sessionCode: Int,
    val sessionDuration: Int,
    val minValidContractionRange: Int?,
    val strengthMaxLevel: Int?,
    val strengthIntervalGrams: Int?,
    val isFirstTime: Boolean,
    val exercisesConfigs: ArrayList<ExerciseConfigs>,
    val isJalnoVanSession: Boolean,
    val isMultiSessionProgram: Boolean,
)
