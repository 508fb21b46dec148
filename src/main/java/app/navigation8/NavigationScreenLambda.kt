/*
 * Supplies the navigation destination for the schedule-pickup calendar screen and the row used to
 * choose a health insurance payer. The destination gets its view model through Hilt and registers
 * the activity observer for its directions. It draws a Scaffold whose body is
 * SchedulePickupCalendarScaffoldContent, with a states bottom sheet on top whose rows are
 * PickupStateItem. The sheet's visibility and items come from the view model state, and dismissing
 * it calls hideStatesBottomSheet.
 */
package app.navigation8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals
import app.dialog.SelectionBottomSheet
import app.dialog.SelectionItem
import app.form2.SchedulePickupCalendarViewModel
import app.insurance.HealthInsuranceViewModel
import app.profile.Payer
import profile.ui.state.HealthInsuranceUi
import app.navigation18.ActivityNavigationObserver

/**
 * The list state is created once here and passed down, so the top bar's scrolled flag and the
 * calendar list follow the same scroll position.
 */
fun schedulePickupCalendarDestination(
    navigationObserver: ActivityNavigationObserver,
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val listState = rememberLazyListState()
    val viewModel = hiltViewModel<SchedulePickupCalendarViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards the view model's navigation directions to the observer.
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, so the registration runs once per view model instance and not on
        // every recomposition.
        viewModel.direction.observe(lifecycleOwner, navigationObserver)
    }
    val state = viewModel.state
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        backgroundColor = ThemeLocals.LocalColors.current.background,
        content = { paddingValues ->
            SchedulePickupCalendarScaffoldContent(paddingValues, listState, onBack, viewModel)
        }
    )
    SelectionBottomSheet(
        isVisible = state.value.isStatesBottomSheetVisible,
        onDismiss = { viewModel.hideStatesBottomSheet() },
        items = state.value.states,
        itemContent = { _, pickupState -> PickupStateItem(viewModel, pickupState) }
    )
}

/**
 * Shows one payer row, labelled with the payer's name and marked against state.selectedPayer.
 */
@Composable
fun HealthInsurancePayerItem(
    state: HealthInsuranceUi,
    viewModel: HealthInsuranceViewModel,
    payer: Payer
) {
    // The tapped payer goes straight to onPayerSelected; the row keeps no selection state of its
    // own.
    SelectionItem(
        item = payer,
        selectedItem = state.selectedPayer,
        itemLabel = { it.name },
        onItemSelected = viewModel::onPayerSelected
    )
}
