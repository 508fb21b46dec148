package app.navigation8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.dialog.SelectionItem
import app.form2.SchedulePickupCalendarViewModel
import app.navigation.screens.DestinationScreen
import app.navigation18.ActivityNavigationObserver
import app.pickup.PickupState
import app.ui.setup.CalendarProviderPicker
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider

/**
 * A pick writes straight into the view model's state. It sets the selection and hides the states
 * sheet in one copy, so both change together.
 */
@Composable
fun PickupStateItem(viewModel: SchedulePickupCalendarViewModel, pickupState: PickupState) {
    // The label and the write use the captured pickupState. The callback argument is ignored.
    SelectionItem(
        item = pickupState,
        selectedItem = viewModel.state.value.selectedState,
        itemLabel = { pickupState.name },
        onItemSelected = { _: PickupState ->
            val value = viewModel.state.value
            value.value = value.value.copy(
                selectedState = pickupState,
                isStatesBottomSheetVisible = false
            )
        }
    )
}

/**
 * The back stack entry is not used. Every navigation here goes through navigationObserver.
 */
fun navigationEntryDestination(
    navigationObserver: ActivityNavigationObserver
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DestinationScreen(navigationObserver)
}

@Composable
fun CalendarProviderRow(onProviderSelected: (CalendarProvider) -> Unit, provider: CalendarProvider) {
    // The column is full width so the picker row spans the list. A click reports this row's
    // provider.
    Column(modifier = Modifier.fillMaxWidth()) {
        CalendarProviderPicker(
            provider = provider,
            onClick = { onProviderSelected(provider) }
        )
    }
}
