/*
 * Clears focus through the given FocusManager without forcing it, but only when the email state is
 * true and no submission is running. The name, date, postcode and consent flags do not change the
 * result, because both branches make the same call.
 */
package app.signup.eligibility

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
/**
 * Calls [FocusManager.y] with `false` when the email state is set and no submission is running.
 */
fun EligibilitySubmitGate(
    emailValidState: MutableState<Boolean>,
    submitting: MutableState<Boolean>,
    nameValidState: MutableState<Boolean>,
    dobValidState: MutableState<Boolean>,
    postcodeValidState: MutableState<Boolean>,
    consentGiven: MutableState<Boolean>,
    loadingState: FocusManager,
) {
    // An invalid email or a running submission leaves focus as it is.
    if (!emailValidState.value) return
    if (submitting.value) return
    if (!submitting.value && nameValidState.value && dobValidState.value && postcodeValidState.value && consentGiven.value) {
        loadingState.clearFocus(false)
    } else {
        loadingState.clearFocus(false)
    }
}
