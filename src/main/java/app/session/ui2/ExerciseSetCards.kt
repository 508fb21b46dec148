/*
 * Renders the top of an exercise-set card: a one-line title that includes the set count, followed
 * by share and history buttons. drawExerciseActions composes drawExerciseTitle first and then the
 * buttons, all inside one full-width column.
 */
package app.session.ui2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import exercise.results.ExerciseResultsSet
import app.ui.button.ActionButton
import app.ui.resources.getStringResource
import app.ui.spacer.AppSpacer
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography

/**
 * Three sets with a label resolving to Squat give 3x Squat; with no sets the label is shown
 * without a count.
 */
@Composable
fun drawExerciseTitle(
    exerciseResults: ExerciseResultsSet?,
) {
    val exercise = exerciseResults?.exerciseResults
    val labelPatient = exercise?.labelPatient ?: ""
    // Null results or a null set list count as zero sets, and a null exercise falls back to an
    // empty label key.
    val introduced = exerciseResults?.setList?.size ?: 0
    val exerciseLabel = if (introduced <= 0) {
        getStringResource(labelPatient)
    } else {
        "${introduced}x " + getStringResource(labelPatient)
    }

    // Limited to one line with an ellipsis, so a long label never wraps and changes the card
    // height.
    Text(
        text = getStringResource(exerciseLabel),
        modifier = Modifier.padding(
            start = Dimens.sizeSixteen,
            end = Dimens.sizeSixteen,
            bottom = Dimens.verticalPadding
        ),
        color = LocalAppColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalBoldTypography.current.titleMedium
    )
}

/**
 * The buttons are shown even for null results, but each click handler checks for results first, so
 * the callbacks fire only when results exist.
 */
@Composable
fun drawExerciseActions(
    exerciseResults: ExerciseResultsSet?,
    exerciseId: Int?,
    isFirst: Boolean,
    isSecond: Boolean,
    onExerciseSetShareClick: () -> Unit,
    onExerciseSetHistoryClick: () -> Unit,
) {
    val contentPadding = PaddingValues(
        horizontal = Dimens.sizeSixteen,
        vertical = Dimens.verticalPadding
    )
    // Sharing is offered only when neither flag is set
    val showShare = !isFirst && !isSecond
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        drawExerciseTitle(exerciseResults)
        AppSpacer(Modifier.height(Dimens.sizeSixteen))
        if (showShare) {
            // exerciseId is formatted into the tag, so id 7 gives
            // session_details_exercise_7_card_share.
            ActionButton(
                tag = "session_details_exercise_%1d_card_share".format(exerciseId),
                icon = R.drawable.ic_share_icon,
                textId = R.string.share_exercise_title,
                contentPadding = contentPadding,
                click = { if (exerciseResults != null) onExerciseSetShareClick() }
            )
        }
        ActionButton(
            tag = "session_details_exercise_%1d_card_exercise_history".format(exerciseId),
            icon = R.drawable.ic_history_icon,
            textId = R.string.history_exercise_title,
            contentPadding = contentPadding,
            click = { if (exerciseResults != null) onExerciseSetHistoryClick() }
        )
        AppSpacer(Modifier.height(Dimens.sizeTwenty))
    }
}
