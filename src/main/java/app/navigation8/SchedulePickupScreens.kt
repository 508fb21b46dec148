/*
 * Two Compose screens of the pickup scheduling flow. Each stacks a standard top bar with the
 * pickup title over a content area that takes the rest of the height. The address screen also
 * overlays a toast and adds a states bottom sheet, and both are driven by the same view model's
 * state.
 */
package app.navigation8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.callbacks4.CalendarRoute
import app.dialog.BottomSheet
import app.form2.SchedulePickupCalendarViewModel
import app.form2.renderForm
import app.navigation18.ActivityNavigationObserver
import app.topnav.TopNavigationHost
import app.ui.components4.CustomToast
import app.ui.navigation.TopNavigation
import com.talratix.guarda.common.ui.navigation.ext.hiltViewModelWithNavigation
import com.talratix.guarda.R
import androidx.compose.ui.unit.dp

/** The pickup's first step under a back bar: the calendar of the days and times the pickup can come. */
@Composable
fun SchedulePickupScreen(onBackAction: () -> Unit, navigator: ActivityNavigationObserver) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopNavigationHost(topNavigationConfigs = TopNavigation.standard(stringResource(R.string.pickup_title), onBackAction))
        // Inside the Column, weight(1f) gives the calendar all the height left below the top bar.
        CalendarRoute(Modifier.weight(1f), navigator, rememberLazyListState())
    }
}

/**
 * The pickup's address step under a back bar: the address form, the states sheet its state field
 * opens, and the backend's refusal as a toast.
 */
@Composable
fun SchedulePickupAddressScreen(navigator: ActivityNavigationObserver, onBackAction: () -> Unit) {
    // The view model is obtained with the navigator passed in, and its state drives the form, the
    // toast and the sheet.
    val viewModel: SchedulePickupCalendarViewModel = hiltViewModelWithNavigation(navigator)
    // One read of the state feeds the toast, the sheet's visibility and its rows, so all three use
    // the same value within a composition.
    val state = viewModel.state.value
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopNavigationHost(topNavigationConfigs = TopNavigation.standard(stringResource(R.string.pickup_title), onBackAction))
            renderForm(Modifier.weight(1f), rememberScrollState(), viewModel)
        }
        // The toast is drawn only while toastDataConfig is non-null. It comes later in the Box, so
        // it sits over the form, centred at the top and 56 dp down, and dismissing it calls
        // onToastShown.
        state.toastDataConfig?.let { toast ->
            CustomToast(modifier = Modifier.align(Alignment.TopCenter).padding(top = 56.dp), config = toast, onDismiss = viewModel::onToastShown)
        }
    }
    // The sheet is outside the Box and is always composed. Whether it expands comes from
    // isStatesBottomSheetVisible, and dismissing it calls hideStatesBottomSheet.
    BottomSheet(expandOnly = state.isStatesBottomSheetVisible, onDismiss = viewModel::hideStatesBottomSheet) {
        Column {
            // One PickupStateItem is shown for each entry of stateList, in list order, and an
            // empty list leaves the column empty.
            state.stateList.forEach { PickupStateItem(viewModel, it) }
        }
    }
}
