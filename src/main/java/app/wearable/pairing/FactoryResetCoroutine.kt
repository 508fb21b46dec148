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
        wearableEvents.analytics.logEventWithDefaults(
            name = "MA_my_device_factory_reset_confirmation",
            value = "Factory reset",
            extraData = mapOf("wearable_type" to wearableType),
        )
        // isFactoryResetting stays true while the discover call and sync stop run, then the
        // activity finishes.
        stateHolder._state.value = stateHolder._state.value.copy(isFactoryResetting = true)
        discoverWearableUseCase()
        wearableSyncOrchestrator.stop()
        stateHolder._state.value = stateHolder._state.value.copy(isFactoryResetting = false)
        navigateTo(NavDirection.FinishActivity)
    }
}
