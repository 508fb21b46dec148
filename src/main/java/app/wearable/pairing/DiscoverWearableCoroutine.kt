package app.wearable.pairing

import app.onboarding6.newWearableOnboardingDialog
import app.result.Result2
import com.talratix.guarda.domain.wearable.KitType

internal suspend fun WearableInfoViewModel.discoverWearable(kitType: KitType) {
    val result = permissionChecker(type = kitType)
    // isLoadingOnboarding is cleared whatever the permission result; onboarding opens only on success.
    updateState { copy(isLoadingOnboarding = false) }
    if (result is Result2.Success) {
        navigateTo(newWearableOnboardingDialog(awaitInput = true))
    }
}
