package app.wearable.pairing

import app.onboarding6.newWearableOnboardingDialog
import app.result.Result2
import com.talratix.guarda.domain.wearable.KitType

internal suspend fun WearableInfoViewModel.discoverWearable(kitType: KitType) {
    val result = permissionChecker(kitType = kitType)
    // isConnecting is cleared whatever the permission result; onboarding opens only on success.
    stateHolder._state.value = stateHolder._state.value.copy(isConnecting = false)
    if (result is Result2.Success) {
        navigateTo(newWearableOnboardingDialog(2))
    }
}
