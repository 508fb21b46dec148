/*
 * Body of the reminder screen's Scaffold. While composed, it publishes a NotifyMeCallback through
 * the global ReminderNavGraph.notifyMeRoute, takes over system back, and shows ComposableScreens
 * under a top bar whose state is built from the same LazyListState. ChipTogglesContent separately
 * wires a chip list to its view model.
 */
package app.inappmessage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.callbacks.NotifyMeCallback
import app.chiptoggles.ChipTogglesList
import app.chiptoggles.ChipTogglesUiState
import app.chiptoggles.ChipTogglesViewModel
import app.i18n.R as I18nResources
import app.reminders.nav.ReminderNavGraph
import app.reminders.updatereminder.UpdateReminderViewModel
import app.ui.topbar.TopNavigationScreen
import ui.topnav.TopNavigationConfigs
import app.ui.topbar.rememberTopBarState

@Composable
fun ScaffoldContentLambda(updateReminderViewModel: UpdateReminderViewModel, navController: NavHostController, onBack: () -> Unit, paddingValues: PaddingValues) {
    val lazyListState = rememberLazyListState()
    // Exposes the notify-me callback while this screen is composed.
    DisposableEffect(updateReminderViewModel) {
        // The effect is keyed on the view model: if the instance changes, the old effect's reset
        // runs before this one registers the new callback.
        ReminderNavGraph.notifyMeRoute = NotifyMeCallback(1, updateReminderViewModel, navController)
        ResetCallbackDisposable()
    }
    // The handler is always enabled, so system back goes to BackPressedAction instead of the
    // default pop.
    BackHandler(enabled = true, onBack = BackPressedAction(0, updateReminderViewModel, navController))
    TopNavigationScreen(
        modifier = Modifier.padding(paddingValues),
        navigationConfig = TopNavigationConfigs.createDefault(
            titleText = stringResource(I18nResources.string.add_calendar_event),
            onClick = onBack,
            navIcon = rememberTopBarState(lazyListState))) {
        ComposableScreens(lazyListState, updateReminderViewModel, navController)
    }
}

@Composable
fun ColumnScope.ChipTogglesContent(
    lazyListState: LazyListState,
    uiState: ChipTogglesUiState,
    viewModel: ChipTogglesViewModel,
) {
    // The bound reference sends every change to this viewModel instance.
    ChipTogglesList(lazyListState, uiState, viewModel::onChipTogglesChanged)
}
