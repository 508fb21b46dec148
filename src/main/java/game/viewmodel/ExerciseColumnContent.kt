/*
 * Lays out the scrollable body of an exercise preview: position label, name, description, goal and
 * an optional stars card, stacked with even spacing inside the header slot of the sticky-footer
 * column. The footer height arrives as innerPadding so the last item can scroll clear of it.
 */
package game.viewmodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.session7.ExerciseConfigs
import app.ui.dimens11.Dimens

@Composable
fun BoxScope.ExerciseColumnContent(
    exerciseConfigs: ExerciseConfigs,
    exerciseIndex: Int,
    innerPadding: Dp,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = Dimens.contentHorizontalPadding.dp,
                top = Dimens.contentTopPadding.dp,
                end = Dimens.contentHorizontalPadding.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing.dp),
    ) {
        // Shows exerciseConfigs.order as the current position and the caller's exercise count as
        // the total; PrimaryButtonFooter passes the state's total number of exercises here.
        ExerciseCountLabel(
            currentIndex = exerciseConfigs.order,
            totalExercises = exerciseIndex,
        )
        ExerciseSubtitle(
            subTitleRes = exerciseConfigs.nameRes,
        )
        ExerciseLabel(
            label = exerciseConfigs.descriptionRes,
        )
        ExerciseDescription(
            description = exerciseConfigs.goalRes,
        )
        // With no totalStars the stars card is left out entirely and no gap is reserved for it.
        exerciseConfigs.totalStars?.let {
            ExerciseSheet(
                totalStars = it,
            )
        }
        // Leaves room for the sticky footer, minus the spacing already added above it
        Spacer(Modifier.height(innerPadding - Dimens.contentSpacing.dp))
    }
}
