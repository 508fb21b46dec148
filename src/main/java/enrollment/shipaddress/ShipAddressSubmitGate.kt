package enrollment.shipaddress

import S0.t0_2
import l1.p_2

/** Calls [controller] once [isReady] is set while no submission is running. */
internal class ShipAddressSubmitGate(
    private val isReady: t0_2<Boolean>,
    private val isSubmitting: t0_2<Boolean>,
    private val wheelConsentChecked: t0_2<Boolean>,
    private val irbConsentChecked: t0_2<Boolean>,
    private val wifiAnswered: t0_2<Boolean>,
    private val companyAddressAnswered: t0_2<Boolean>,
    private val countryChosen: t0_2<Boolean>,
    private val controller: p_2
) {
    fun submit() {
        // Nothing runs unless ready and idle, so calls made while a submission is running are
        // ignored.
        if (isReady.value && !isSubmitting.value) {
            if (!isSubmitting.value &&
                wheelConsentChecked.value &&
                irbConsentChecked.value &&
                wifiAnswered.value &&
                companyAddressAnswered.value &&
                countryChosen.value
            ) {
                controller.y(false)
            } else controller.y(false)
        }
    }
}
