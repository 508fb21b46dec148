/*
 * Builds the body placed inside a scaffold, using a list state, view model and state snapshot
 * supplied by the caller, as SolbeLiaRouteContent does in this package. Invoking it with the
 * scaffold's padding draws a top navigation layout whose elevation follows the shared list state,
 * then a toast. Back and toast dismissal are forwarded to the view model.
 */
package app.referral.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.solbelia.SolbeLiaScreenContent
import app.solbelia.SolbeLiaUiState
import app.solbelia.SolbeLiaViewModel
import app.reschedule2.LocalRescheduleStrings
import app.topnav.TopNavigationComposables
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import ui.topnav.TopNavigationConfigs

/**
 * Scaffold content of the PT selection screen: top navigation with the screen
 * content, followed by the toast.
 */
class SolbeLiaScaffoldContent(
    val contentState: LazyListState,
    val viewModel: SolbeLiaViewModel,
    val uiState: SolbeLiaUiState
) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The scaffold's inner padding is applied here and again to the toast, so both stay within
        // the area the scaffold reserves.
        val modifier = Modifier.padding(paddingValues)
        // Uses the caller-owned list state, so elevation reacts to the same scroll as the screen
        // content.
        val topBarPadding = TopNavigationComposables.measureTopBarPadding(contentState)
        // The title resource id comes from LocalRescheduleStrings, so it follows whatever value is
        // provided higher in the composition.
        TopNavigationComposables.TopNavigationLayout(
            modifier = modifier,
            config = TopNavigationConfigs.Factory.createDefault(
                elevation = topBarPadding,
                title = stringResource(LocalRescheduleStrings.current.topNavigationBarTitle),
                onBackClick = viewModel::onBackClick
            ),
            content = {
                SolbeLiaScreenContent(viewModel, contentState)
            }
        )
        // Toast fields come from uiState as passed in, so new values show only when the caller
        // builds this object again with a newer state.
        CustomToast(
            modifier = Modifier.padding(paddingValues),
            toastDataConfig = ToastDataConfig(
                therapistCount = uiState.therapistCount,
                showRequiredHours = uiState.showRequiredHours,
                hourText = uiState.hourText
            ),
            onDismiss         = viewModel::onToastDismiss
        )
    }
}
