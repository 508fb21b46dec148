package app.wearable.pairing

import app.navigation18.NavDirection
import com.talratix.guarda.domain.wearable.RenleRelType

internal suspend fun WearableInfoViewModel.factoryReset() {
    // When no device is connected nothing runs, not even the analytics event.
    state.value.connectedDevice?.let { device ->
        val wearableType = if (device.renleRelType == RenleRelType.BAND) {
            "wearable_without_screen"
        } else {
            "wearable_with_screen"
        }
        wearableEvents.tracker.logEventWithDefaults(
            eventName = "MA_my_device_factory_reset_confirmation",
            category = "Factory reset",
            data = mapOf("wearable_type" to wearableType),
        )
        // isLoading stays true while the reset runs, then the activity finishes. (The wearable sync's stop is kept
        // out until the sync is built.)
        updateState { copy(isLoading = true) }
        discoverWearableUseCase()
        updateState { copy(isLoading = false) }
        navigateTo(NavDirection.FinishActivity)
    }
}
