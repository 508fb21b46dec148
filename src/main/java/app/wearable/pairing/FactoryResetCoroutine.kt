/*
 * Factory-resets the connected device. It logs a tracker event tagged by screen type, runs the
 * discover use case, stops sync, then finishes the activity. Nothing happens when no device is
 * connected.
 */
package app.wearable.pairing

import app.navigation18.NavDirection
import com.talratix.guarda.domain.wearable.RenleRelType

internal suspend fun WearableInfoViewModel.factoryReset() {
    state.value.connectedDevice?.let { device ->
        val wearableType = if (device.renleRelType == RenleRelType.BAND) {
            "wearable_without_screen"
        } else {
            "wearable_with_screen"
        }
        // Only BAND logs as without screen; any other value logs as with screen.
        wearableEvents.tracker.logEventWithDefaults(
            eventName = "MA_my_device_factory_reset_confirmation",
            category = "Factory reset",
            data = mapOf("wearable_type" to wearableType),
        )
        // isLoading stays true while the discover call and sync stop run, then the activity finishes.
        updateState { copy(isLoading = true) }
        discoverWearableUseCase()
        wearableSyncOrchestrator.stop()
        updateState { copy(isLoading = false) }
        navigateTo(NavDirection.FinishActivity)
    }
}
