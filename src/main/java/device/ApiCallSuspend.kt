package device

import app.preferences2.WearablePreferences

/** Sign-out step for the member's devices: the wearable device store is reset. */
class ApiCallSuspend(private val wearablePreferences: WearablePreferences) {
    suspend operator fun invoke() = wearablePreferences.resetPreferences()
}
