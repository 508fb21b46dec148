/*
 * Builds the reminder-editing screen around a Hilt-provided UpdateReminderViewModel. It starts
 * observing navigation events, settles the notify-me option, renders ScaffoldContentLambda inside
 * a Scaffold and shows a bottom sheet driven by the view model's uiState.
 */
package app.inappmessage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.design.bottomsheet.ConversationBottomSheet
import app.compose.screen.ThemeLocals.LocalAppColors
import app.i18n.R as I18nResources
import app.navigation18.ActivityNavigationObserver
import app.reminders.updatereminder.UpdateReminderViewModel

@Composable
fun RemindersScreenContent(backStackEntry: NavBackStackEntry, navController: NavHostController, onBack: () -> Unit, handle: ActivityNavigationObserver) {
    val updateReminderViewModel = hiltViewModel<UpdateReminderViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts observing the view model's navigation events once per view model.
    LaunchedEffect(
        updateReminderViewModel,
        block = LiveDataObserverCoroutine(updateReminderViewModel, lifecycleOwner, handle),
    )
    val uiState = updateReminderViewModel.uiState
    // A string left on this back stack entry's savedStateHandle wins, then the loaded reminder's
    // notifyMeOption name, then "SESSION_TIME". With no saved key and no reminder, the result is
    // "SESSION_TIME".
    val notifyMeOptionSelected =
        backStackEntry.savedStateHandle.get<String>("notifyMeOptionSelected")
            ?: (uiState.value.reminder?.notifyMeOption?.name
                ?: "SESSION_TIME")


    // This runs on every recomposition, so the view model's notifyMeOption is reset to the
    // resolved value each time this composable recomposes.
    updateReminderViewModel.notifyMeOption.value = notifyMeOptionSelected

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalAppColors.current.background,
    ) { paddingValues ->
        ScaffoldContentLambda(updateReminderViewModel, navController, onBack, paddingValues)
    }

    // Visibility comes from uiState.value.isToastVisible, and both button actions come from
    // uiState. Dismissing calls onBackPressed on the view model, not the onBack parameter.
    ConversationBottomSheet(
        showBottomSheet = uiState.value.isToastVisible,
        title = stringResource(I18nResources.string.interior_design_pillar),
        text = stringResource(I18nResources.string.workout_screen_interior_design_title),
        tag = "permissions_go_to_settings_button",
        confirmText = stringResource(I18nResources.string.interior_design_assigned_physiotherapist_single),
        dismissTag = "permissions_cancel_button",
        onBack = {
            updateReminderViewModel.onBackPressed()
        },
        primaryBottomSheetAction = uiState.value.primaryBottomSheetAction,
        secondaryBottomSheetAction = uiState.value.secondaryBottomSheetAction,
    )
}
