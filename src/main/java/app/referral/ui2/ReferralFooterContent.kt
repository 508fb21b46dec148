/*
 * Builds a screen body from a view model and a state snapshot given at construction. Invoking the
 * instance with scaffold padding lays out a top navigation layout around the screen content, then
 * a toast. One remembered list state is shared by the top bar's elevation and the scrolling
 * content, so the two stay in step. Back presses and toast dismissal go to the view model, while
 * the toast's data is read only from the stored uiState.
 */
package app.referral.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.reschedule.call.RescheduleCallScreenContent
import reschedule.call.RescheduleCallUiState
import reschedule.call.RescheduleCallViewModel
import app.topnav.TopNavigationComposables
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import ui.topnav.TopNavigationConfigs

/**
 * Scaffold content of the reschedule call screen: top navigation with the screen
 * content, followed by the toast.
 */
class ReferralFooterContent(
    val viewModel: RescheduleCallViewModel,
    val uiState: RescheduleCallUiState
) {

    @Composable
    operator fun invoke(
        it: PaddingValues,
    ) {
        // Remembered across recompositions so the scroll position survives, and passed to both the
        // elevation measurement and the screen content.
        val rememberScrollState = rememberLazyListState()
        val modifier = Modifier.padding(it)
        // Elevation is derived from the list state, so it changes as the content scrolls.
        val topBarPadding = TopNavigationComposables.measureTopBarPadding(rememberScrollState)
        TopNavigationComposables.TopNavigationLayout(
            modifier = modifier,
            config = TopNavigationConfigs.Factory.createDefault(
                elevation = topBarPadding,
                title = stringResource(2131967126),
                onBackClick = viewModel::onBackClick
            ),
            content = {
                RescheduleCallScreenContent(viewModel, rememberScrollState)
            }
        )
        // The toast is emitted after the layout in the same parent, so it draws above it, and its
        // fields reflect the uiState passed in, not a fresh read.
        CustomToast(
            toastDataConfig = ToastDataConfig(
                therapistCount = uiState.therapistCount,
                showRequiredHours = uiState.showRequiredHours,
                hourText = uiState.hourText
            ),
            onDismiss         = viewModel::onToastDismiss
        )
    }
}
