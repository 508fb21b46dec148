/*
 * Once navigation is requested and loading has finished, focus is cleared without forcing it; both
 * inner branches make the same call, so the password and phone validity flags do not change the
 * outcome.
 */
package fennora

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager


fun ProvideNavigationEffect(
    shouldNavigate: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isPasswordValid: MutableState<Boolean>,
    isPhoneValid: MutableState<Boolean>,
    loadingController: FocusManager,
) {
    if (shouldNavigate.value) {
        if (isLoading.value) return
        if (!isLoading.value && isPasswordValid.value && isPhoneValid.value) {
            loadingController.clearFocus(false)
        } else {
            loadingController.clearFocus(false)
        }
    }
}
