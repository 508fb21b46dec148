/*
 * Screen state built on UiState. It carries loading, submitting, toast and error flags plus
 * optional content and form, all defaulted, so ShipAddressUiState() is an idle, empty state.
 */
package enrollment.shipaddress

import address.AddressScreenForm
import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

internal data class ShipAddressUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val hasError: Boolean = false,
    val shipAddressUi: ShipAddressUi? = null,
    val addressScreenForm: AddressScreenForm? = null
) : UiState() {

}
