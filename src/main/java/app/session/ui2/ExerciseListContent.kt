/*
 * Renders one exercise of a lazy list as an info card with its image, name and extra info lines,
 * followed by a fixed vertical gap.
 */
package app.session.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.compose.dialog.InfoCard
import exercise.results.ExerciseResults2
import app.ui.dimens11.Dimens
import com.talratix.guarda.session.logic.domain.SessionType

class ExerciseListContent(
    private val exerciseList: List<ExerciseResults2>,
    private val sessionType: SessionType?
) {

    @Composable
    fun invoke(item: LazyItemScope, index: Int) {

        // index must lie within exerciseList, otherwise the list lookup throws.
        val exercise = exerciseList[index]


        InfoCard(
            imageContent = exercise.imageRes,
            title = exercise.nameRes,
            subtitles = exercise.additionalInfoItems,
        ) {
            // Only POD sessions show the result beside the card, after a small horizontal gap. A
            // null session type shows nothing extra.
            if (sessionType == SessionType.POD) {
                Spacer(Modifier.width(Dimens.sizeEight))
                PercentageText(exercise.isStrengthExercise, exercise.result)
            }
        }
        Spacer(Modifier.height(Dimens.sizeEight))
    }
}
