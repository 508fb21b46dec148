/*
 * Builds the routines setup screen in Compose. RoutinesRoute connects the view model to activity
 * navigation events and seeds its state from the route arguments. It shows the notification
 * permission request when the state asks for one, then hands the state and view model callbacks to
 * RoutinesContent. RoutinesContent lays out a title, a description, the card list from
 * RoutinesActions and a next button. Data flows one way: the view model state drives the UI, and
 * each card edit or click goes back through a view model method, with cards identified by their
 * list index.
 */
package routines.ui

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.onboarding7.Routine
import app.onboarding.ui.LoadingIndicator
import app.permissions2.RuntimePermissions
import app.platform.SdkVersions
import app.routine.alarm.RoutineAlarm
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.modifier.screenBackground

@Composable
fun RoutinesRoute(
    activityNavigationObserver: ActivityNavigationObserver,
    routines: List<Routine>,
    isToAskNotificationPermission: Boolean,
    viewModel: RoutinesViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so event handling restarts only if a different view model instance
    // is supplied; the current lifecycle owner is passed to handleNavigationEvents along with both
    // navigation callbacks.
    LaunchedEffect(viewModel) {
        activityNavigationObserver.events.handleNavigationEvents(
            navigate = viewModel::navigateTo,
            navigateAndClear = viewModel::navigateAndClear,
            lifecycleOwner = lifecycleOwner
        )
    }

    // Read during composition, before the seeding effect below has run, so the first frame shows
    // the view model's existing state rather than the route arguments.
    val uiState = viewModel.state.value

    // Keyed on Unit, so this runs once when the route enters composition; later changes to the
    // routines or isToAskNotificationPermission arguments are not applied again, and the seeded
    // values overwrite what the state held for those two fields.
    LaunchedEffect(Unit) {
        viewModel.updateState {
            copy(
                routines = routines,
                isToAskNotificationPermission = isToAskNotificationPermission
            )
        }
    }

    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (Tiramisu), so on older
    // versions no request is shown even when the flag is set. A rationale callback is reported to
    // the view model as a denial.
    if (uiState.isToAskNotificationPermission && SdkVersions.isAtLeastTiramisu) {
        RuntimePermissions(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            onPermissionAwarded = { viewModel.onNotificationPermissionResult(true) },
            onPermissionDenied = { viewModel.onNotificationPermissionResult(false) },
            onShowRationale = { viewModel.onNotificationPermissionResult(false) }
        )
    }

    // Back presses go to the view model instead of the default back navigation.
    BackHandler { viewModel.onBackPressed() }

    LoadingIndicator()

    RoutinesContent(
        uiState,
        viewModel::onRoutineAlarmChanged,
        viewModel::onRoutineEnabledChanged,
        viewModel::onContinueClick
    )
}

/**
 * weight(1f) comes from ColumnScope and gives the list the height left between the header texts
 * and the next button, so the list scrolls when the cards don't fit.
 */
@Composable
fun ColumnScope.RoutinesActions(
    uiState: RoutinesUiState,
    onRoutineAlarmChanged: (Int, RoutineAlarm) -> Unit,
    onRoutineEnabledChanged: (Int, Boolean) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing),
    ) {
        // Each card's callbacks capture its position in uiState.routines, and that index is the
        // only thing that tells the view model which routine changed.
        itemsIndexed(uiState.routines) { index, routine ->
            RoutineCard(
                routine = routine,
                onAlarmChanged = { onRoutineAlarmChanged(index, it) },
                onEnabledChanged = { onRoutineEnabledChanged(index, it) },
            )
        }
    }
}

@Composable
fun RoutinesContent(
    uiState: RoutinesUiState,
    onRoutineAlarmChanged: (Int, RoutineAlarm) -> Unit,
    onRoutineEnabledChanged: (Int, Boolean) -> Unit,
    onContinueClick: () -> Unit,
) {
    // System bar padding keeps the content clear of the status and navigation bars, and the
    // horizontal padding applies to every child.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenBackground()
            .systemBarsPadding()
            .padding(horizontal = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.whats_routine_title),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.current.text,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typography.current.titleLarge
        )
        Spacer(modifier = Modifier.height(Dimens.contentSpacing))
        Text(
            text = stringResource(R.string.setup_routines_desc),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.current.text,
            textAlign = TextAlign.Center,
            style = ThemeLocals.secondaryTypography.current.bodyLarge
        )
        Spacer(modifier = Modifier.height(Dimens.sizeForty))
        RoutinesActions(uiState, onRoutineAlarmChanged, onRoutineEnabledChanged)
        // The button is disabled while isLoading is true. ContinueClickCoroutine sets that flag
        // first, so a second tap cannot start another save while one is running.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.contentSpacing),
            text = stringResource(R.string.next),
            enabled = !uiState.isLoading,
            onClick = onContinueClick,
        )
    }
}
