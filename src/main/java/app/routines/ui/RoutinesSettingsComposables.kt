/*
 * Builds the routines settings screen. RoutinesSettingsScreen gets a SetupViewModel, reads its
 * state and hands it to RoutineListSection. That section shows PermissionBanner while
 * notifications are off and one card per routine. Card edits travel back through
 * RoutineSelectionHandler and RoutineToggleHandler, which apply state transforms on the view
 * model. A non-null toastDataConfig in the same state draws a toast whose dismissal calls
 * onDismissToast.
 */
package app.routines.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.ui.dimens11.Dimens
import app.navigation18.ActivityNavigationObserver
import app.routine.alarm.RoutineAlarm
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.actions.ViewModelContextAction
import app.ui.button.OutlinedTextButton
import app.ui.components4.CustomToast
import app.ui.lifecycle.LifecycleEffect
import app.ui.launcher.LauncherContextAction
import app.ui.resources.ScreenHelper

@Composable
fun PermissionBanner() {
    val context = LocalContext.current
    // The result callback is empty, so anything the launched activity returns is ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = ScreenHelper.getStringResource(R.string.permission_disabled_toast),
            modifier = Modifier.padding(Dimens.contentPadding),
            color = LocalAppColors.current.contentPrimary,
            style = LocalAppTypography.current.bodyLarge
        )
        // onClick is remembered, keyed on launcher and context, so the same LauncherContextAction
        // object is reused until either of them changes.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(bottom = Dimens.buttonBottomPadding),
            text = ScreenHelper.getStringResource(R.string.settings),
            onClick = remember(launcher, context) { LauncherContextAction(1, launcher, context) }
        )
    }
}

@Composable
fun RoutineListSection(
    modifier: Modifier,
    routineState: RoutinesSettingsUiState,
    onPrimaryAction: (Int, RoutineAlarm) -> Unit,
    onSecondaryAction: (Int, Boolean) -> Unit
) {
    val title = ScreenHelper.getStringResource(R.string.routine_selection_card_heading)
    // PermissionBanner shows only while notifications are off.
    Column(modifier = modifier) {
        if (!routineState.areNotificationsEnabled) PermissionBanner()
        Text(text = title)
        LazyColumn {
            // items(count) supplies indexes from 0 until size, which keeps the routines[index]
            // lookup inside RoutineItemContent in range.
            items(routineState.routines.size) { index ->
                RoutineItemContent(
                    routines = routineState.routines,
                    index = index,
                    onPrimaryAction = onPrimaryAction,
                    onSecondaryAction = onSecondaryAction
                )
            }
        }
    }
}

@Composable
fun RoutinesSettingsScreen(
    handler: ActivityNavigationObserver,
    viewModel: SetupViewModel = run {
        // This default block runs only when the caller passes no viewModel. A supplied view model
        // skips the LaunchedEffect below, so its navigation events are not forwarded to handler
        // here.
        val navigationViewModel = hiltViewModel<SetupViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forwards the view model's navigation events to the observer
        LaunchedEffect(
            navigationViewModel,
            remember(navigationViewModel, lifecycleOwner, handler) {
                // The effect is keyed on the view model alone and restarts only if that changes,
                // while the block object is remembered against all three inputs.
                ObserveRoutineEventsCoroutine(navigationViewModel, lifecycleOwner, handler)
            }
        )
        navigationViewModel
    }
) {
    // The state is read once at composition time, and this same value feeds both the list and the
    // toast check below.
    val routineState = viewModel.state.value
    val context = LocalContext.current

    // On each resume, the remembered ViewModelContextAction of kind 2 runs with this view model
    // and context.
    LifecycleEffect(
        onResume = remember(viewModel, context) { ViewModelContextAction(2, viewModel, context) }
    )

    // New RoutineSelectionHandler and RoutineToggleHandler objects are created on every
    // composition of this content, and both route edits to the same view model.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { RoutinesSettingsTopBar(viewModel) },
        contentColor = LocalAppColors.current.screenContent,
    ) { paddingValues ->
        RoutineListSection(
            modifier = Modifier.padding(paddingValues),
            routineState = routineState,
            onPrimaryAction = RoutineSelectionHandler(viewModel),
            onSecondaryAction = RoutineToggleHandler(viewModel)
        )
    }

    val toastDataConfig = routineState.toastDataConfig
    // The toast is composed only while the state holds a config, and its dismissal goes to the
    // view model's onDismissToast.
    if (toastDataConfig != null) {
        CustomToast(
            modifier = Modifier.statusBarsPadding(),
            config = toastDataConfig,
            onDismiss = viewModel::onDismissToast
        )
    }
}
