/*
 * Guards a submit action on shared Compose states. submit acts only when isReady is true and
 * isSubmitting is false. Only then does it read the consent, question and country flags before
 * clearing focus through the FocusManager.
 */
package enrollment.shipaddress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager


/** Calls [controller] once [isReady] is set while no submission is running. */
internal class ShipAddressSubmitGate(
    private val isReady: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val wheelConsentChecked: MutableState<Boolean>,
    private val irbConsentChecked: MutableState<Boolean>,
    private val wifiAnswered: MutableState<Boolean>,
    private val companyAddressAnswered: MutableState<Boolean>,
    private val countryChosen: MutableState<Boolean>,
    private val controller: FocusManager
) {
    fun submit() {
        // If the form is not yet ready, or a submission is already running, submit does nothing.
        if (isReady.value && !isSubmitting.value) {
            if (!isSubmitting.value &&
                wheelConsentChecked.value &&
                irbConsentChecked.value &&
                wifiAnswered.value &&
                companyAddressAnswered.value &&
                countryChosen.value
            ) {
                // With force set to false, a component that has captured focus keeps it.
                controller.clearFocus(false)
            } else controller.clearFocus(false)
        }
    }
}
