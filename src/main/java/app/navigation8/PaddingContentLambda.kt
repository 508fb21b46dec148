/*
 * Lays out the body of the schedule-pickup calendar screen. The calendar content sits inside a top
 * navigation bar, padded by the Scaffold's insets, and a toast is drawn after it whenever the view
 * model state holds a toast config.
 */
package app.navigation8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.form2.SchedulePickupCalendarContent
import app.form2.SchedulePickupCalendarViewModel
import app.topnav.TopNavigationContent
import app.topnav.rememberIsScrolled
import app.ui.components4.CustomToast
import ui.topnav.TopNavigationConfigs

@Composable
fun SchedulePickupCalendarScaffoldContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    onBack: () -> Unit,
    viewModel: SchedulePickupCalendarViewModel
) {
    // rememberIsScrolled reads the same listState that the calendar content scrolls, so the bar
    // reacts to that list.
    TopNavigationContent(
        modifier = Modifier.padding(paddingValues),
        config = TopNavigationConfigs.createDefault(
            isScrolled = rememberIsScrolled(listState),
            title = stringResource(2131968741),
            onBackClick = onBack
        ),
        content = { SchedulePickupCalendarContent(listState = listState, viewModel = viewModel) }
    )
    // The value is read during composition, so the toast appears or goes away as the state
    // changes.
    val toastDataConfig = viewModel.state.value.toastDataConfig
    // A null config means no toast is shown; onDismiss passes the dismissal on to dismissToast.
    if (toastDataConfig != null) {
        CustomToast(
            toastDataConfig = toastDataConfig,
            onDismiss = viewModel::dismissToast
        )
    }
}
