/*
 * Holds two composable bodies: a card for the next session and the padded content of the setup
 * scaffold. The card stacks a header, a row of two info items and a start button, with fixed
 * spacers between them. The info items show the exercise count and the minutes. All labels come
 * from string resources, and the items and button carry test tags. The setup body passes the
 * scaffold padding and state to SetupScreenContent and hands over the view model's handlers as
 * method references, so that content calls the view model directly.
 */
package enablecamera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.sections.NextSessionHeader
import app.sections.NextSessionInfoItem
import app.session.NextSession
import app.setup.ui.SetupScreenContent
import app.setup.ui2.SetupViewModel
import app.ui.button.PrimaryButtonWithDefaults
import app.ui.button.testTagged
import app.ui.dimens11.Dimens
import app.util.orZero
import com.talratix.guarda.mind.setup.ui.SetupState

@Composable
internal fun ColumnScope.NextSessionCardContent(
    nextSession: NextSession,
    onStartSessionClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(Dimens.sizeSixteen)
            .fillMaxWidth()
    ) {
        NextSessionHeader(nextSession)
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        // IntrinsicSize.Min makes the row as tall as the largest minimum intrinsic height among
        // its items, so both items can share one height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            val exercisesTitle = stringResource(2131969253)
            val newExercises = nextSession.newExercisesCount
            // Singular or plural label, shown only when there are new exercises
            val newExercisesText = if (newExercises.orZero() != 0) {
                // For example, a count of 1 selects the first resource and a count of 3 selects
                // the second, each formatted with the count, while a count of 0 gives a null
                // subtitle.
                stringResource(if (newExercises!! == 1) 2131966763 else 2131966765, newExercises)
            } else {
                null
            }
            NextSessionInfoItem(
                iconRes = 2131231533,
                title = exercisesTitle,
                subtitle = newExercisesText,
                titleTestTag = "international_next_session_exercises_label",
                subtitleTestTag = "international_next_session_new_exercise",
                value = nextSession.exercisesCount.toString()
            )
            NextSessionInfoItem(
                iconRes = 2131231570,
                title = stringResource(2131969254),
                titleTestTag = "international_next_session_minutes_label",
                value = nextSession.minutes.toString()
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        // The button is always enabled, and each tap forwards straight to onStartSessionClick.
        PrimaryButtonWithDefaults(
            modifier = Modifier.testTagged("international_next_session_start_button"),
            enabled = true,
            text = stringResource(2131953410),
            iconRes = 2131231466,
            onClick = onStartSessionClick
        )
    }
}

@Composable
internal fun SetupScaffoldContent(
    paddingValues: PaddingValues,
    state: SetupState,
    viewModel: SetupViewModel,
) {
    // The arguments are positional, so their order must match the parameter order of
    // SetupScreenContent.
    SetupScreenContent(
        Modifier.padding(paddingValues),
        state,
        viewModel::onAnimationPause,
        viewModel::showErrorToast,
        viewModel::onPurchaseCompleted,
        viewModel::exitSetup
    )
}
