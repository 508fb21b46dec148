/*
 * Renders the first signup step as a callable composable object, with a Hilt-provided
 * SignupViewModel driving everything shown. The view model feeds a scaffold of form content, a
 * state picker sheet, an email-taken sheet and a leave confirmation sheet. Each sheet's visibility
 * comes from a flag in the view model's state. Every back press, system or in-screen, goes through
 * the view model, which receives the outer onBack callback. Navigation events are observed from a
 * coroutine tied to the view model instance.
 */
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
import app.navigation18.ActivityNavigationObserver
import app.signup.eligibility.SignupViewModel
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.platform.testTag
import app.ui.bottomsheet.DefaultBottomSheet
import app.ui.dimens11.Dimens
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
        // Keyed on the view model, so the observer starts once, restarts only for a different
        // instance, and is cancelled when this leaves composition.
        LaunchedEffect(viewModel) {
            NavigationEffectObserver(viewModel, lifecycleOwner, backStackHost).observe()
        }
        // System back and the scaffold's back both use this, so onBack is never called directly
        // here but handed to the view model.
        val onBackClick: () -> Unit = { viewModel.onBackClick(onBack) }
        BackHandler { onBackClick() }
        val bgColor = ThemeLocals.paletteLocal.current.background
        Scaffold(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            backgroundColor = bgColor,
            content = signupContent(lazyListState, viewModel, onBackClick)
        )
        val state = viewModel.state
        // A null clientData yields an empty list, so the picker renders no rows.
        val states = state.value.eligibilityUi.clientData?.states ?: emptyList()
        // A null selection leaves the chosen state unchanged; either way the sheet is dismissed.
        val onOptionSelected = { selectedOption: ClientState? ->
            if (selectedOption != null) {
                viewModel.onStateSelectionChanged(selectedOption)
            }
            viewModel.dismissStatesBottomSheet()
        }
        // The client's states, one row each.
        DefaultBottomSheet(
            isVisible = state.value.isStatesBottomSheetVisible,
            onDismiss = { viewModel.dismissStatesBottomSheet() },
        ) {
            Column {
                states.forEachIndexed { index, clientState ->
                    Text(
                        text = clientState.name,
                        modifier = Modifier.fillMaxWidth().testTag("signup_state_picker_list_$index")
                            .clickable { onOptionSelected(clientState) }.padding(Dimens.spacingMedium),
                    )
                }
            }
        }
        // The same dismiss method fills two callbacks, so both ways of closing behave alike; the
        // last callback forwards to login.
        EmailTakenBottomSheet(
            state.value.isToShowEmailTakenBottomSheet,
            viewModel::dismissEmailTakenBottomSheet,
            viewModel::dismissEmailTakenBottomSheet,
            viewModel::onLoginButtonClick
        )
        // Leaving and dismissing both only forward to the view model.
        LeaveConfirmationBottomSheet(
            state.value.isToShowLeaveEligibilityBottomSheet,
            viewModel::onLeaveEligibilityButtonClick,
            { viewModel.dismissLeaveConfirmationBottomSheet() }
        )
    }
}
