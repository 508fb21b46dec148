/*
 * Holds the chat screen's UI flags for the wearable connection, permission, calendar and
 * subscription sheets as one immutable value, replaced by copy on each change.
 */
package app.chat.ui3

import uistate.UiState
import app.subscription.logic.SubscriptionState
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider

data class MonaLisaChatUiState(
    val showConnectionErrorBottomSheet: Boolean = false,
    val showRationaleBottomSheet: Boolean = false,
    val showBluetoothBottomSheet: Boolean = false,
    val showLocationBottomSheet: Boolean = false,
    val showConnectBottomSheet: Boolean = false,
    val showPairBottomSheet: Boolean = false,
    val isConnectionLoading: Boolean = false,
    val requestPermissions: Boolean = false,
    val isDawnFlavor: Boolean = false,
    val isToShowCalendarProvidersBottomSheet: Boolean = false,
    val calendarProviders: List<CalendarProvider> = emptyList(),
    val subscriptionState: SubscriptionState = SubscriptionState.None,
    val showSubscriptionOverlay: Boolean = false,
    val showSubscriptionBanner: Boolean = false,
) : UiState() {
    /**
     * Computed when each instance is built, so every copy recomputes it; it is not a constructor
     * parameter, so copy cannot set it and equality ignores it. With the banner requested and
     * subscriptionState.visible true, this gives false.
     */
    val shouldShowBanner: Boolean = showSubscriptionBanner && !subscriptionState.visible
}
