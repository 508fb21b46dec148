/*
 * Builds the list of extra info rows for an exercise: at most one instruction row chosen by UI
 * type, then a hurdle-count row when the hurdle count is non-zero.
 */
package exercise.info

import com.talratix.guarda.R
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType

internal object ExerciseInfoItemsFactory {
    fun createInfoItems(uiType: ExerciseUiType?, currentHurdles: Int): List<ExerciseAdditionalInfoItem> {
        return buildList {
            // Only TARGETS, HURDLES and TECHNIQUE add a row; null or any other type adds nothing.
            when (uiType) {
                ExerciseUiType.TARGETS -> add(
                    ExerciseAdditionalInfoItem(
                        infoRes = R.string.exercise_label_more_info_instructions_targets
                    )
                )

                ExerciseUiType.HURDLES -> add(
                    ExerciseAdditionalInfoItem(
                        infoRes = R.string.exercise_label_more_info_instructions_hurdles
                    )
                )

                ExerciseUiType.TECHNIQUE -> add(
                    ExerciseAdditionalInfoItem(
                        infoRes = R.string.exercise_label_more_info_instructions_technique
                    )
                )

                else -> Unit
            }

            // Any non-zero count, negatives included, adds a row; for example, HURDLES with 3
            // gives two rows, and null with 0 gives an empty list.
            if (currentHurdles != 0) {
                add(
                    ExerciseAdditionalInfoItem(
                        infoRes = R.string.collection_components_hurdle_mode,
                        value = currentHurdles
                    )
                )
            }
        }
    }
}
