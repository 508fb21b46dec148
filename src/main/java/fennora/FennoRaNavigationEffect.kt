package fennora

import S0.t0_2
import l1.p_2

fun ProvideNavigationEffect(
    shouldNavigate: t0_2<Boolean>,
    isLoading: t0_2<Boolean>,
    isPasswordValid: t0_2<Boolean>,
    isPhoneValid: t0_2<Boolean>,
    loadingController: p_2,
) {
    // Nothing happens unless navigation is requested, and nothing happens while loading is true.
    if (shouldNavigate.value) {
        if (isLoading.value) return
        if (!isLoading.value && isPasswordValid.value && isPhoneValid.value) {
            loadingController.y(false)
        } else {
            loadingController.y(false)
        }
    }
}
