/*
 * Exercise codes, each flagged for whether it uses the relative approach, with lookup from text.
 */
package com.talratix.guarda.member.app.unified.lib.session

enum class ExerciseCode(val usesRelativeApproach: Boolean = false) {
    STRENGTH,
    HOLD_CONTRACTION,
    HURDLES_HOLD_CONTRACTION,
    AGILITY_CONTRACTION,
    HURDLES_AGILITY_CONTRACTION,
    CONTROL_CONTRACTION,
    HURDLES_CONTROL_CONTRACTION,
    DIAPHRAGMATIC_BREATHING(true),
    PELVIC_TILTS(true),
    BRIDGE(true),
    HEEL_SLIDES(true),
    MARCHES(true),
    FRONT_PLANK(true),
    KNACK(true),
    URGE(false),
    CALIBRATION(false),
    PRACTICE(true),
    UNKNOWN(false);

    companion object {
        /**
         * Case-insensitive prefix match where the first code in declaration order wins, so
         * "hurdles" gives HURDLES_HOLD_CONTRACTION. No match gives null.
         */
        fun from(exerciseCode: String): ExerciseCode? {
            return ExerciseCode.entries.find { it.name.startsWith(exerciseCode, ignoreCase = true) }
        }
    }
}
