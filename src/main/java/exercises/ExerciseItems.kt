/*
 * Turns a list of exercise configurations into the ordered pages of a guided tutorial. Each
 * configuration gets a preview page first. The six known no-pod codes then add three instructional
 * step pages, whose timed steps come partly from the fixed helpers here and partly from
 * stepsFor(). Outside the first tutorial, each configuration also ends with a summary page that
 * plays its full step sequence plus a short rest, and only the last summary is flagged final.
 * Pages follow config order, so one exercise's pages never interleave with another's.
 */
package exercises

import app.lorralia.session2.DalteTec
import app.session7.ExerciseConfigs
import app.tutorial.TutorialItem
import com.talratix.guarda.R
import com.talratix.guarda.domain.exercises.ExerciseCode.*
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType

/**
 * A single three-second relax step, used as the opening rest page of every exercise.
 */
fun relaxSteps() =
    listOf(DalteTec(duration = 3, type = DalteTecType.RELAX))

/**
 * A zero-duration gradual-contract cue followed by a three-second relax, shown as the third page
 * of the contraction exercises.
 */
fun controlContractionSteps() =
    listOf(
        DalteTec(duration = 0, type = DalteTecType.CONTROL_CONTRACTION_GRADUALLY_CONTRACT),
        DalteTec(duration = 3, type = DalteTecType.RELAX),
    )

/**
 * Same shape as controlContractionSteps but with the lengthen-and-hold cue, used as the third page
 * of the lengthening exercises.
 */
fun holdLengtheningSteps() =
    listOf(
        DalteTec(duration = 0, type = DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD),
        DalteTec(duration = 3, type = DalteTecType.RELAX),
    )

/**
 * Example: two configs, hold contraction then diaphragmatic breathing, with isFirstTutorial false
 * give ten items: a preview, three steps and a summary for each, and only the second summary has
 * isFinal true. With isFirstTutorial true the same input gives eight items and none is final.
 */
fun buildExerciseItems(
    exerciseConfigs: List<ExerciseConfigs>,
    isFirstTutorial: Boolean
): ArrayList<TutorialItem> {
    val list = arrayListOf<TutorialItem>()

    // The preview is added before the code-specific pages, so every exercise starts with its own
    // preview. Codes outside the six branches add nothing more here.
    exerciseConfigs.forEachIndexed { index, item ->
        list.add(TutorialItem.Preview(item))
        // Each branch adds rest, main and next-step pages, and the main page reuses stepsFor()
        // with its first step dropped. For hold contraction with hold 5 and rest 3, stepsFor()
        // gives 1, 1, 3, 3 seconds, so the main page keeps the last three steps.
        when (item.code) {
            NO_POD_AGILITY_CONTRACTION -> list.addAll(
                listOf(
                    TutorialItem.Step(
                        header = R.string.common_rest,
                        description = R.string.generic_no_pod_agility_contraction_rest,
                        media = R.string.generic_no_pod_agility_contraction_rest_text,
                        steps = relaxSteps()
                    ),
                    TutorialItem.Step(
                        header = R.string.generic_no_pod_agility_contraction_title,
                        description = R.string.generic_no_pod_agility_contraction_contraction,
                        steps = item.stepsFor().drop(1)
                    ),
                    TutorialItem.Step(
                        header = R.string.common_next_step,
                        description = R.string.generic_no_pod_agility_contraction_control_contraction,
                        steps = controlContractionSteps(),
                    ),
                )
            )
            // Same three-page layout as the agility branch, differing only in string resources.
            NO_POD_CONTROL_CONTRACTION -> list.addAll(
                listOf(
                    TutorialItem.Step(
                        header = R.string.common_rest,
                        description = R.string.generic_no_pod_control_contraction_rest,
                        media = R.string.generic_no_pod_control_contraction_rest_text,
                        steps = relaxSteps()
                    ),
                    TutorialItem.Step(
                        header = R.string.generic_no_pod_control_contraction_title,
                        description = R.string.generic_no_pod_control_contraction_contraction,
                        steps = item.stepsFor().drop(1)
                    ),
                    TutorialItem.Step(
                        header = R.string.common_next_step,
                        description = R.string.generic_no_pod_control_contraction_control_contraction,
                        steps = controlContractionSteps(),
                    ),
                )
            )
            NO_POD_HOLD_CONTRACTION -> list.addAll(
                listOf(
                    TutorialItem.Step(
                        header = R.string.common_rest,
                        description = R.string.generic_no_pod_hold_contraction_rest,
                        media = R.string.generic_no_pod_hold_contraction_rest_text,
                        steps = relaxSteps()
                    ),
                    TutorialItem.Step(
                        header = R.string.generic_no_pod_hold_contraction_title,
                        description = R.string.generic_no_pod_hold_contraction_contraction,
                        steps = item.stepsFor().drop(1)
                    ),
                    TutorialItem.Step(
                        header = R.string.common_next_step,
                        description = R.string.generic_no_pod_hold_contraction_control_contraction,
                        steps = controlContractionSteps(),
                    ),
                )
            )
            // Lengthening codes close with the hold-lengthening cue instead of the
            // control-contraction one.
            NO_POD_CONTROL_LENGTHENING -> list.addAll(
                listOf(
                    TutorialItem.Step(
                        header = R.string.common_rest,
                        description = R.string.generic_no_pod_control_lengthening_rest,
                        media = R.string.generic_no_pod_control_lengthening_rest_text,
                        steps = relaxSteps()
                    ),
                    TutorialItem.Step(
                        header = R.string.generic_no_pod_control_lengthening_title,
                        description = R.string.generic_no_pod_control_lengthening_lengthening,
                        steps = item.stepsFor().drop(1)
                    ),
                    TutorialItem.Step(
                        header = R.string.common_next_step,
                        description = R.string.generic_no_pod_control_lengthening_hold_lengthening,
                        steps = holdLengtheningSteps(),
                    ),
                )
            )
            NO_POD_HOLD_LENGTHENING -> list.addAll(
                listOf(
                    TutorialItem.Step(
                        header = R.string.common_rest,
                        description = R.string.generic_no_pod_hold_lengthening_rest,
                        media = R.string.generic_no_pod_hold_lengthening_rest_text,
                        steps = relaxSteps()
                    ),
                    TutorialItem.Step(
                        header = R.string.generic_no_pod_hold_lengthening_title,
                        description = R.string.generic_no_pod_hold_lengthening_lengthening,
                        steps = item.stepsFor().drop(1)
                    ),
                    TutorialItem.Step(
                        header = R.string.common_next_step,
                        description = R.string.generic_no_pod_hold_lengthening_hold_lengthening,
                        steps = holdLengtheningSteps(),
                    ),
                )
            )
            // The exhale page pairs a zero-duration inhale cue with the last step of stepsFor(),
            // which for this code is the exhale lasting hold seconds. Dropping the inhale leaves
            // the main page with only that exhale.
            NO_POD_DIAPHRAGMATIC_BREATHING -> list.addAll(
                listOf(
                    TutorialItem.Step(
                        header = R.string.common_rest,
                        description = R.string.generic_no_pod_breathing_rest,
                        media = R.string.generic_no_pod_breathing_rest_text,
                        steps = relaxSteps()
                    ),
                    TutorialItem.Step(
                        header = R.string.common_inhale_and_lengthen,
                        description = R.string.generic_no_pod_breathing_inhale,
                        steps = item.stepsFor().drop(1)
                    ),
                    TutorialItem.Step(
                        header = R.string.common_exhale_and_contraction,
                        description = R.string.generic_no_pod_breathing_exhale,
                        steps = listOf(
                            DalteTec(
                                duration = 0, type = DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN
                            ),
                            item.stepsFor().last()
                        )
                    ),
                )
            )
            else -> { }
        }

        if (!isFirstTutorial) {
            // Only the last config's summary is marked final, so an empty list adds nothing and a
            // single config's summary is final.
            val isLastItem = index == exerciseConfigs.lastIndex
            // Any code other than the five listed, including codes that got no step pages above,
            // falls back to the breathing summary text.
            val description = when (item.code) {
                NO_POD_AGILITY_CONTRACTION -> R.string.generic_no_pod_agility_contraction_final
                NO_POD_CONTROL_CONTRACTION -> R.string.generic_no_pod_control_contraction_final
                NO_POD_HOLD_CONTRACTION -> R.string.generic_no_pod_hold_contraction_final
                NO_POD_CONTROL_LENGTHENING -> R.string.generic_no_pod_control_lengthening_final
                NO_POD_HOLD_LENGTHENING -> R.string.generic_no_pod_hold_lengthening_final
                else -> R.string.generic_no_pod_breathing_final
            }

            // Plays the whole stepsFor() sequence, first step included, then a one-second relax
            // carrying the explanation text. For a code whose stepsFor() is empty, the page holds
            // only that relax step.
            list.add(
                TutorialItem.Step(
                    description = description,
                    steps = item.stepsFor() + listOf(
                        DalteTec(
                            duration = 1,
                            type = DalteTecType.RELAX,
                            text = R.string.generic_no_pod_explanation_rest_text,
                            media = ""
                        )
                    ),
                    isFinal = isLastItem,
                )
            )
        }
    }

    // The list is returned as a mutable ArrayList owned by the caller.
    return list
}
