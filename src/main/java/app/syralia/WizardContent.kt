/*
 * Renders the wizard inside a styled surface whose top bar changes look with the current wizard
 * item. A goal item gets a transparent bar over a vertical theme gradient. Any other item gets an
 * opaque themed bar whose elevation is derived from the list state, and the body is
 * ActivitiesDays.
 */
package app.syralia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals.LocalAppColors
import app.goals.GoalItem
import app.quavitix.QuaviTixUiState
import app.quavitix.QuaviTixViewModel
import app.ui.callback.ActivitiesDays
import app.ui.dimens11.Dimens
import app.ui.resources.measureTopBarPadding
import app.wizard.StyledSurface
import app.wizard.WizardTopBarStyle

@Composable
fun WizardContent(
    screenState: QuaviTixUiState,
    wizardState: LazyListState,
    isEnabled: Boolean,
    viewModel: QuaviTixViewModel,
    onDismiss: () -> Unit,
    paddingValues: PaddingValues
) {
    val style =
        if (screenState.currentWizardItem is GoalItem) {
            // The background color is transparent so the gradient brush supplies the bar's fill,
            // and only the title takes the on-gradient color.
            WizardTopBarStyle(
                backgroundColor = Color.Transparent,
                backgroundGradient = Brush.verticalGradient(
                    listOf(LocalAppColors.current.contentPrimary, LocalAppColors.current.gradientEnd)
                ),
                contentColor = Color.Transparent,
                titleColor = LocalAppColors.current.contentOnGradient,
                elevation = Dimens.spacingZero
            )
        } else {
            // The elevation comes from measureTopBarPadding on the wizard list's state, so it
            // depends on that list rather than on a fixed dimension.
            WizardTopBarStyle(
                backgroundColor = LocalAppColors.current.backgroundPrimary,
                backgroundGradient = null,
                contentColor = LocalAppColors.current.contentPrimary,
                titleColor = LocalAppColors.current.contentPrimary,
                elevation = measureTopBarPadding(wizardState)
            )
        }

    // Caller padding wraps the whole surface, while the title, progress and top-bar visibility
    // come straight from the screen state.
    StyledSurface(
        modifier = Modifier.padding(paddingValues),
        showTopBar = screenState.showTopBar,
        headerTitleStringRes = screenState.headerTitleStringRes,
        currentProgress = screenState.currentProgress,
        style = style
    ) { ActivitiesDays(isEnabled, viewModel, wizardState, onDismiss) }
}
