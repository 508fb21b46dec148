package app.signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import client.ClientState
import form.showSelectorWheelDialog
import app.navigation18.ActivityNavigationObserver
import app.signup.eligibility.SignupViewModel
import t0.m0_2
import app.compose.screen.ThemeLocals

class GuardianFirstStepContent(
    val onBack: () -> Unit,
    val backStackHost: ActivityNavigationObserver
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val lazyListState = rememberLazyListState()
        val viewModel = hiltViewModel<SignupViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Rebuilt only when the view model, lifecycle owner or back-stack host changes, so
        // recomposition keeps the same effect.
        val navigationEffect = remember(viewModel, lifecycleOwner, backStackHost) {
            SignupNavigationEffect(viewModel, lifecycleOwner, backStackHost, null)
        }
        LaunchedEffect(viewModel, navigationEffect)
        // System back and the in-screen back share this handler, so both go through the view model
        // before onBack may run.
        val onBackClick: () -> Unit = { viewModel.onBackClick(onBack) }
        BackHandler { onBackClick() }
        val bgColor = ThemeLocals.paletteLocal.current.background
        Scaffold(
            modifier = m0_2.c(m0_2.g(Modifier)),
            backgroundColor = bgColor,
            content = ScaffoldPaddingLambda(lazyListState, viewModel, onBackClick)
        )
        val state = viewModel.state
        // No client image yields an empty option list rather than null.
        val states = state.value.eligibilityUi.clientImage?.states ?: emptyList()
        showSelectorWheelDialog(
            state.value.isStatesBottomSheetVisible,
            testTagFormat = "signup_state_picker_list_%1d",
            options = states,
            selectedOption = state.value.eligibilityUi.selectedState,
            onDismiss = { viewModel.dismissStatesBottomSheet() },
            onOptionSelected = { selectedOption: ClientState? ->
                if (selectedOption != null) {
                    // A null selection changes nothing; the sheet is dismissed in either case.
                    viewModel.onStateSelectionChanged(selectedOption)
                }
                viewModel.dismissStatesBottomSheet()
            }
        )
        exec(
            state.value.emailTakenBottomSheetVisible,
            viewModel::dismissEmailTakenBottomSheet,
            viewModel::dismissEmailTakenBottomSheet,
            viewModel::onLoginButtonClick
        )
        // Confirming leaves through the view model; dismissing only hides the sheet.
        LeaveConfirmationBottomSheet(
            state.value.showLeaveConfirmationBottomSheet,
            viewModel::onLeaveEligibilityButtonClick,
            { viewModel.dismissLeaveConfirmationBottomSheet() }
        )
    }
}
