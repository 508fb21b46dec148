/*
 * Draws one of two scaffolded screens inside padding handed in by an outer layout, chosen by kind:
 * 0 is the schedule-pickup screen with a plain back bar, and any other kind is the notifications
 * screen with optional bar actions and a banner. The shared list state drives both the content and
 * the top-bar elevation, so the bar reacts to scrolling of that same list, and onAction is the
 * bar's back handler in both. owner must match the kind, Navigator for 0 and
 * NotificationsViewModel otherwise, or the cast throws.
 */
package app.navigation8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation18.Navigator
import app.providers.NotificationsContent
import app.providers.NotificationsTopBarActions
import notifications5.NotificationsViewModel
import app.ui.components4.Banner
import app.ui.scaffold.ScreenScaffold
import app.ui.scaffold.rememberScrollElevation
import app.ui.topbar.TopBarConfig

class PaddedContentLambda(
    private val state: LazyListState,
    private val onAction: () -> Unit,
    private val owner: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (kind) {
            0 -> {
                val navigator = owner as Navigator
                ScreenScaffold(
                    Modifier.padding(paddingValues),
                    TopBarConfig.back(
                        false, 0L, null, state.rememberScrollElevation(), stringResource(2131968741),
                        false, 0L, onAction
                    ),
                ) { SchedulePickupContent(navigator, state) }
            }

            else -> {
                val viewModel = owner as NotificationsViewModel
                val modifier = Modifier.padding(paddingValues)
                val elevation = state.rememberScrollElevation()
                val title = stringResource(2131967119)
                // Top-bar actions appear only while the view model's state has showActions set;
                // passing null leaves the bar with just its title and back handler.
                ScreenScaffold(
                    modifier,
                    TopBarConfig.withActions(
                        false, 0L, null, true, elevation, title, onAction,
                        if (viewModel.uiState.value.showActions) {
                            { NotificationsTopBarActions(viewModel) }
                        } else {
                            null
                        }
                    ),
                ) { NotificationsContent(viewModel, state) }
                // The banner is emitted after the scaffold, with its contents taken from the view
                // model's state; the dismiss reference is remembered per view model, so it keeps
                // one identity across recompositions.
                Banner(
                    Modifier.fillMaxWidth(),
                    viewModel.uiState.value.banner,
                    onDismiss = remember(viewModel) { viewModel::dismissBanner },
                )
            }
        }
    }
}
