/*
 * Hosts the enrollment flow in a Scaffold inset from the status and navigation bars. It reads the
 * view model's state and current event on each composition, and it keeps the top-bar title and
 * back-button flag in remembered MutableStates. A LaunchedEffect rewrites those two states
 * whenever the event changes. The system back and the top-bar back both report the current event
 * to onBackPressed. An exit bottom sheet follows the Scaffold, and its visibility comes from the
 * view model.
 */
package app.navigation.destinations

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.enrollment5.EnrollmentViewModel
import app.ui.bottomsheet.DefaultBottomSheet
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R
import enrollment.step.EnrollmentEvent

/**
 * Dismissing the sheet and the cancel button both call onConfirm, while the success button calls
 * onCancel. EnrollmentNavHost passes hideExitBottomSheet as onConfirm and
 * onLeaveEnrollmentBottomSheetClick as onCancel.
 */
@Composable
fun ExitBottomSheet(
    enabled: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit) {
    DefaultBottomSheet(
        isVisible = enabled,
        bottomSheetTitle = stringResource(R.string.you_can_come_back_later),
        bottomSheetDescription = stringResource(2131960314),
        bottomSheetDescriptionColor = ThemeLocals.textColors.current.secondaryText,
        successButtonText = stringResource(2131953369),
        cancelButtonText = stringResource(R.string.enrollment_onboarding_basic_disclaimer_continue_button),
        onDismiss = onConfirm,
        onSuccessButtonClick = onCancel,
        onCancelButtonClick = onConfirm
    )
}

@Composable
fun EnrollmentNavHost(
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver,
    viewModel: EnrollmentViewModel,
    onBackPressed: (EnrollmentEvent?) -> Unit
) {
    val uiState = viewModel.state.value
    val startDestination = uiState.startDestination
    // remember runs its initializer once, so only the first startDestination seeds the title.
    // Later titles come from EnrollmentNavHostEffect writing into this state.
    val titleRes = remember { mutableStateOf(startDestination?.titleRes) }
    // Starts true, and the effect overwrites it with each event's enabled flag.
    // EnrollmentScreenContent uses it to show or hide the back button.
    val enabled = remember { mutableStateOf(true) }
    val unitType = uiState.unit
    val event = viewModel.currentEvent.value

    // Keyed on event, so each new current event cancels any running effect and starts another. A
    // null event leaves the title and flag as they were.
    LaunchedEffect(event) {
        EnrollmentNavHostEffect(
            event = event,
            viewModel = viewModel,
            titleRes = titleRes,
            unit = uiState.unit,
            enabled = enabled
        )
    }

    // The lambda captures the event from this composition, so a back press reports the step shown
    // at that time.
    val onBack = { onBackPressed(event) }
    BackHandler(onBack = onBack)

    val backgroundColor = ThemeLocals.colors.current.screenBackground
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        backgroundColor = backgroundColor
    ) { paddingValues ->
        EnrollmentScreenContent(
            uiState = uiState,
            viewModel = viewModel,
            event = event,
            titleRes = titleRes,
            enabled = enabled,
            onBackPressed = onBack,
            navController = navController,
            pendingEvent = startDestination,
            session = activityNavigationObserver,
            unitType = unitType,
            paddingValues = paddingValues
        )
    }

    // The sheet's visibility is read straight from the view model state. EnrollmentNavHostEffect
    // clears it when the start event arrives.
    ExitBottomSheet(
        enabled = viewModel.state.value.isToShowExitBottomSheet,
        onConfirm = viewModel::hideExitBottomSheet,
        onCancel = viewModel::onLeaveEnrollmentBottomSheetClick
    )
}
