/*
 * Wraps ShipAddressTextField in a LazyColumn item that fades in and out with isVisible. A hidden
 * field keeps its item in the list but draws nothing.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import field.FieldValidator

// List item that fades an address text field in and out.
internal fun ShipAddressFieldItem(
    isVisible: Boolean,
    errorType: CustomFormTextFieldErrorType,
    value: String,
    validator: FieldValidator,
    keyboardActions: KeyboardActions,
    callbacks: ShipAddressCallbacks,
): @Composable LazyItemScope.() -> Unit {
    return {
        // The validator, keyboard actions and grouped callbacks go to the field unchanged; this
        // item only decides visibility.
        AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
            ShipAddressTextField(errorType, value, validator, keyboardActions, callbacks)
        }
    }
}
