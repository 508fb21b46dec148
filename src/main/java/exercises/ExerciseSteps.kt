/*
 * Maps an exercise configuration's code to its timed guidance steps using its hold and rest
 * seconds; any other code yields an empty list.
 */
package exercises

import app.lorralia.session2.DalteTec
import app.session7.ExerciseConfigs
import com.talratix.guarda.domain.exercises.ExerciseCode.*
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType.*

fun ExerciseConfigs.stepsFor(): List<DalteTec> {
    val rest = restSeconds
    val hold = holdSeconds
    return when (code) {
        // The two leading one-second cues count toward hold, so the active part lasts exactly hold
        // seconds. With hold 6 and rest 4 the durations are 1, 1, 4, 4, and a hold below 2 makes
        // the third duration negative.
        NO_POD_HOLD_CONTRACTION -> listOf(
            DalteTec(duration = 1, type = HOLD_CONTRACTION_CONTRACT_AND_HOLD),
            DalteTec(duration = 1, type = HOLD_CONTRACTION_START_HOLDING),
            DalteTec(duration = hold - 2, type = HOLD_CONTRACTION_KEEP_HOLDING),
            DalteTec(duration = rest, type = RELAX)
        )
        // A two-second lengthen cue plus hold minus two, so hold 5 gives 2 and 3 before the rest.
        NO_POD_HOLD_LENGTHENING -> listOf(
            DalteTec(duration = 2, type = HOLD_LENGTHENING_LENGTHEN_AND_HOLD),
            DalteTec(duration = hold - 2, type = HOLD_LENGTHENING_KEEP_HOLDING),
            DalteTec(duration = rest, type = RELAX)
        )
        NO_POD_CONTROL_CONTRACTION -> listOf(
            DalteTec(duration = hold, type = CONTROL_CONTRACTION_GRADUALLY_CONTRACT),
            DalteTec(duration = rest, type = RELAX)
        )
        NO_POD_CONTROL_LENGTHENING -> listOf(
            DalteTec(duration = hold, type = CONTROL_LENGTHENING_GRADUALLY_LENGTHEN),
            DalteTec(duration = rest, type = RELAX)
        )
        NO_POD_AGILITY_CONTRACTION -> listOf(
            DalteTec(duration = hold, type = AGILITY_CONTROL_CONTRACT_QUICKLY),
            DalteTec(duration = rest, type = RELAX)
        )
        // Inhale takes rest seconds and exhale takes hold seconds, with no trailing relax step.
        NO_POD_DIAPHRAGMATIC_BREATHING -> listOf(
            DalteTec(duration = rest, type = DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN),
            DalteTec(duration = hold, type = DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT)
        )
        else -> emptyList()
    }
}
