/*
 * Composes the health insurance route. It gets the view model from Hilt, starts routing its
 * navigation directions to the navigator once per view model instance, shows the form inside a
 * Scaffold with system-bar padding, and adds a bottom sheet listing client payers. The sheet's
 * visibility, its dismissal and its rows all come from one read of the view model's state, and
 * each row calls back into the same view model when picked.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import app.ui.bottomsheet.DefaultBottomSheet
import signup.compose.HealthInsuranceForm
import signup.compose.HealthInsuranceViewModel
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Health insurance route: the screen itself plus the bottom sheet listing the
 * client payers the member can pick from.
 */
class SignupScreenContent(
    private val onBack: () -> Unit,
    private val navigator: ActivityNavigationObserver,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Remembered at route level and handed to the form, so the scroll position lasts while
        // this route stays in composition.
        val lazyListState = rememberLazyListState()
        val viewModel: HealthInsuranceViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(viewModel) {
            NavigationResultObserver(
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner,
                observer = navigator
            ).observe()
        }
        // One state read feeds both the sheet's visibility and every row's selected-payer
        // comparison.
        val uiState = viewModel.state.value

        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            backgroundColor = LocalAppColors.current.screenBackground,
        ) { paddingValues ->
            HealthInsuranceForm(
                modifier = Modifier.padding(paddingValues),
                lazyListState = lazyListState,
                viewModel = viewModel,
            )
        }

        val isPayersSheetVisible = uiState.isPayersBottomSheetVisible
        // Dismissal goes to onMemberPickerDismissed; the sheet's visibility is read from
        // isPayersBottomSheetVisible, not set here.
        val onDismiss = { viewModel.onMemberPickerDismissed() }
        // Without payer data the list is empty, so a visible sheet shows an empty column.
        val payers = uiState.clientPayersData?.payers ?: emptyList()

        DefaultBottomSheet(
            isVisible = isPayersSheetVisible,
            onDismiss = onDismiss,
        ) {
            Column {
                // The index only builds each row's test tag, for example 0 for the first payer;
                // bold text depends on matching uiState.clientPayer.
                payers.forEachIndexed { index, clientPayer ->
                    InsuranceMemberPickerContent(
                        uiState = uiState,
                        viewModel = viewModel,
                        index = index,
                        clientPayer = clientPayer,
                    )
                }
            }
        }
    }
}
