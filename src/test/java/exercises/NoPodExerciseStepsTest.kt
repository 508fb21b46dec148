/*
 * Checks how SessionStep turns ExerciseConfigs into timed phases: an exercise step's total in
 * milliseconds, its per-second phases built from hold and rest, and the fixed rest step.
 */
package exercises

import app.lorralia.session2.SessionStep
import app.session7.ExerciseConfigs
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaSessionMedia
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType
import org.junit.Assert.assertEquals
import org.junit.Test

class NoPodExerciseStepsTest {

    /**
     * Only code, hold and rest vary; the other positional arguments are fixed, so each case
     * differs in those alone.
     */
    private fun config(code: ExerciseCode, hold: Int, rest: Int) = ExerciseConfigs(
        code, ExerciseType.HOLD_CONTRACTION, OutcomeType.ENDURANCE, null, 1, "name", "description", "goal",
        "header", "image", null, 0, null, false, 1, "L1", 3, null, 3, hold, rest, 8f, emptyList(), false, null, null
    )

    @Test
    fun aHoldContractionStepRunsItsPhasesForTheConfiguredSeconds() {
        val step = SessionStep.Exercise(config(ExerciseCode.NO_POD_HOLD_CONTRACTION, hold = 5, rest = 3))

        // Here 5 s of hold plus 3 s of rest give 8000 ms.
        assertEquals(8000L, step.duration)
        // Hold 5 is split 1 + 1 + 3 over the three holding phases; rest 3 becomes the relax phase.
        assertEquals(
            listOf(
                DalteTecType.HOLD_CONTRACTION_CONTRACT_AND_HOLD to 1,
                DalteTecType.HOLD_CONTRACTION_START_HOLDING to 1,
                DalteTecType.HOLD_CONTRACTION_KEEP_HOLDING to 3,
                DalteTecType.RELAX to 3,
            ),
            step.steps.map { it.phaseType to it.duration }
        )
        // The second of "start holding" is spoken as "keep holding".
        assertEquals(LorraLiaSessionMedia.KEEP_HOLDING.mediaId, step.steps[1].mediaId)
        // Breathing has no relax phase: rest times the inhale, hold the exhale.
        assertEquals(
            listOf(3 to DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN, 5 to DalteTecType.DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT),
            config(ExerciseCode.NO_POD_DIAPHRAGMATIC_BREATHING, hold = 5, rest = 3).stepsFor().map { it.duration to it.phaseType }
        )
    }

    @Test
    fun theRestStepIsFiveSecondsOfRelaxThenGetReady() {
        assertEquals(5000L, SessionStep.Rest.duration)
        // Phase durations are in seconds while the step's duration is in milliseconds: 3 + 2 = 5 s
        // matches 5000 ms.
        assertEquals(3 + 2, SessionStep.Rest.steps.sumOf { it.duration })
        assertEquals(LorraLiaSessionMedia.GET_READY.mediaId, SessionStep.Rest.steps.last().mediaId)
    }
}
