/*
 * Acts as a (String) -> Unit callback that passes each string unchanged to the receiver's
 * setValue.
 */
package enrollment.shipaddress

import app.textfield.TextFieldValidationState

/** Forwards entered text to [receiver]. */

internal class ShipAddressErrorForwarder(private val receiver: TextFieldValidationState) : (String) -> Unit {
    override fun invoke(s: String) = receiver.setValue(s)
}
