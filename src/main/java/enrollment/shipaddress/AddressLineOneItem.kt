/*
 * Builds the LazyColumn item content for the first address line: a CustomFormTextField tagged for
 * automation, filling the width, with word capitalization and a Next action. The caller's value,
 * error type and callbacks pass straight through. Both validity and the error text are derived
 * from errorType.
 */
package enrollment.shipaddress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import errors.getErrorMessage
import modifier.automationTag
import textfields.CustomFormTextField

// List item with the first address line text field.
internal fun AddressLineOneItem(
    errorType: CustomFormTextFieldErrorType,
    value: String,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
): @Composable LazyItemScope.() -> Unit {
    // Everything below runs in composition when the item is shown, not when AddressLineOneItem is
    // called, so remember and stringResource can be used here.
    return {
        val modifier = Modifier
            .automationTag("onboarding_address_screen_address_field_one")
            .fillMaxWidth(1.0f)
        // Without keys, remember keeps the callback from this item's first composition, and
        // callbacks passed on later recompositions are not forwarded.
        val onAddressChange = remember { onValueChange }
        val label = stringResource(2131951617)
        val isValid = errorType.isValid()
        val onFocus = remember { onFocusChanged }
        val keyboardOptions = KeyboardOptions().copy(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        )
        val errorMessage = getErrorMessage(errorType, 35)
        CustomFormTextField(
            modifier = modifier,
            label = label,
            value = value,
            errorMessage = errorMessage,
            onValueChange = onAddressChange,
            isValid = isValid,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onFocusChanged = onFocus,
        )
    }
}
