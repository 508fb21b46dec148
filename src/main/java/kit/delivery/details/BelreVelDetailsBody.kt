package kit.delivery.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topnav.TopNavigationHost
import ui.topnav.TopNavigationConfigs

/**
 * The details screen's body under [topNavigation]: the kit order's card and the support link of
 * [state]. Nothing but the bar is drawn while no delivery is known. The card's question opens the
 * confirmation sheet.
 */
@Composable
internal fun BelreVelDetailsBody(
    topNavigation: TopNavigationConfigs,
    state: BelreVelDetailsUiState,
    viewModel: BelreVelDetailsViewModel,
    paddingValues: PaddingValues,
) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        TopNavigationHost(topNavigationConfigs = topNavigation)
        val belreVel = state.belreVel ?: return@Column
        BelreVelContent(
            modifier = Modifier.weight(1f),
            memberUnitType = state.memberUnitType,
            memberName = viewModel.appSharedPreferences.memberFirstName,
            belreVel = belreVel,
            // A kit the order already shows as delivered needs no confirmation.
            isKitAlreadyDeliveredEnabled = belreVel.orderStatus != "delivered",
            supportEmail = state.supportEmail.orEmpty(),
            onConfirm = viewModel::onKitAlreadyDeliveredClick,
            onDismiss = viewModel::onDismissBottomSheet,
            onSupportEmailClick = viewModel::onSupportEmailClick,
        )
    }
}
