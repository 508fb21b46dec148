/*
 * Lays out the low-touch activities screen: half-transparent system bars, then a default top
 * navigation bar whose navigation button calls the back callback, with the activity list as its
 * content.
 */
package move.unplanned.lowtouch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topnav.TopNavigationComposables
import app.ui.support.SystemBarsHalfTransparentMode
import ui.topnav.TopNavigationConfigs
import workouts.LowTouchActivity

@Composable
fun LowTouchActivitiesScreen(
    modifier: Modifier,
    uiState: LowTouchActivitiesUiState,
    onBackButtonClick: () -> Unit,
    onActivityClick: (LowTouchActivity) -> Unit,
) {
    SystemBarsHalfTransparentMode()
    // The modifier goes to the list, not the host, so it shapes only the content area.
    TopNavigationComposables.TopNavigationHost(
        configuration = TopNavigationConfigs.Factory.createDefault(
            onNavigationButtonClick = onBackButtonClick,
        ),
        content = {
            LowTouchActivitiesList(
                uiState = uiState,
                onActivityClick = onActivityClick,
                modifier = modifier,
            )
        },
    )
}
