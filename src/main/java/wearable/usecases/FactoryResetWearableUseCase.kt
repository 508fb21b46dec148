/*
 * Runs the wearable's firmware update and state reset in sequence, then clears the saved wearable;
 * also defines a pair of insertion-ordered maps.
 */
package wearable.usecases

import app.preferences2.WearablePreferences
import kotlinx.coroutines.delay
import wear.WearableConnection

class FactoryResetWearableUseCase(
    private val wearableUseCase: WearablePreferences,
    private val wear: WearableConnection,
) {

    suspend operator fun invoke() {
        wear.updateFirmware()
        delay(500)
        wear.resetState()
        wearableUseCase.wearableInfo.saveWearable(null)
    }
}

class LinkedMapPair {
    /**
     * Both maps keep insertion order and accept null keys and values.
     */
    val first = LinkedHashMap<Any?, Any?>()
    val second = LinkedHashMap<Any?, Any?>()
}
