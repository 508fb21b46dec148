/*
 * Backs the troubleshooting screen. It reads the troubleshooting type from the navigation route,
 * records an analytics event for it, and maps the screen's three actions to navigation directions.
 * State changes only through updateState and is read back through state.value, both from the base
 * class.
 */
package troubleshooting

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType
import analytics.wearable.PairDeviceAnalytics as WearableScreenAnalytics
import app.navigation18.NavDirection.NavigateToComposeEmailDirection as EmailExternalNavDirection
import app.navigation18.NavDirection
import app.navigation18.create as asNewEntry
import app.navigation.compose2.ErrorRoute
import app.navigation.compose2.TroubleshootingRoute
import app.share.SupportEmailProvider
import app.navigation12.BaseStateViewModel

class TroubleshootingViewModel(
    savedStateHandle: SavedStateHandle,
    wearableEvents: WearableScreenAnalytics,
    val emailUtils: SupportEmailProvider,
) : BaseStateViewModel<TroubleshootingUiState>() {

    init {
        val troubleshootingType = savedStateHandle.toRoute<TroubleshootingRoute>().type
        // The event is sent only when the type carries a non-null os value, and the type is stored
        // in state either way.
        troubleshootingType.os?.also {
            wearableEvents.trackNoDevicesFound(it)
        }
        updateState { copy(troubleshootingType = troubleshootingType) }
    }

    /**
     * Returns a new default state on each read.
     */
    override val uiState: TroubleshootingUiState get() = TroubleshootingUiState()

    fun onClose() {
        navigateTo(NavDirection.FinishActivity)
    }

    fun onResolveClick() {
        // MOVE_WEARABLE_NOT_FOUND opens the error route with launchSingleTop, so a repeated tap
        // does not stack a duplicate entry. Both WearOS types pop back instead.
        when (state.value.troubleshootingType) {
            TroubleshootingType.MOVE_WEARABLE_NOT_FOUND -> {
                navigateTo(ErrorRoute.asNewEntry(navOptions { launchSingleTop = true }))
            }

            TroubleshootingType.WEAROS_WEARABLE_NOT_FOUND, TroubleshootingType.WEAROS_APP_NOT_FOUND -> {
                navigateTo(NavDirection.PopToDirection())
            }
        }
    }

    fun onEmailSupportClick() {
        // The address comes from SupportEmailProvider at tap time and is handed to an external
        // email-compose direction.
        navigateTo(EmailExternalNavDirection(emailUtils.supportEmail()))
    }
}
