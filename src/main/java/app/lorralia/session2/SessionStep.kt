/*
 * A sealed, parcelable set of session steps, each with a total duration, a name and an ordered
 * list of DalteTec phases. Exercise takes all three from its ExerciseConfigs, Rest is a fixed
 * pause with two phases, and Invalid has zero duration, an empty name and no phases.
 */
package app.lorralia.session2

import android.os.Parcelable
import app.session7.ExerciseConfigs
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType
import exercises.stepsFor
import kotlinx.parcelize.Parcelize

sealed class SessionStep(
    val duration: Long,
    val name: String,
    val steps: List<DalteTec>,
) : Parcelable {

    /**
     * Duration, name and phases all come from the one config, so two Exercise values with equal
     * configs are equal.
     */
    @Parcelize
    data class Exercise(val exerciseConfigs: ExerciseConfigs) : SessionStep(
        duration = exerciseConfigs.durationMillis,
        name = exerciseConfigs.nameRes,
        steps = exerciseConfigs.stepsFor(),
    )

    /**
     * Its phase durations, 3 and 2, add up to 5, set beside a step duration of 5000.
     */
    @Parcelize
    data object Rest : SessionStep(

        duration = 5000,
        name = "no_pod_rest",
        steps = listOf(
            DalteTec(
                duration = 3,
                phaseType = DalteTecType.REST_RELAX,
                phaseTipOverrideRes = null,
                phaseTipOverrideMediaId = null
            ),
            DalteTec(
                duration = 2,
                phaseType = DalteTecType.REST_GET_READY,
                phaseTipOverrideRes = null,
                phaseTipOverrideMediaId = null
            )
        )
    )

    @Parcelize
    data object Invalid : SessionStep(

        duration = 0,
        name = "",
        emptyList()
    )
}
