package fennora

import androidx.compose.runtime.MutableState
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import app.textfield.CustomPhoneNumberFormState

/**
 * Focus listener of the phone field: clears the errors on focus and validates on blur
 * when validation is enabled.
 */
class PhoneFocusHandler(
    val phoneState: CustomPhoneNumberFormState,
    val callback: FennoRaCallback,
    val shouldValidate: MutableState,
    val isFocused: MutableState,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val focused = o as Boolean
        val phoneState = this.phoneState
        when (focused) {
            true -> {
                // Gaining focus clears the local error type and the screen-level state together.
                phoneState.errorType.value = CustomPhoneNumberFormValidationTextFieldErrorType.NONE
                val uiStateHolder = callback.uiState
                // uiState holds a state holder whose value is the FennoRaUiState, hence the
                // double unwrap. The copy is written back into that inner holder.
                val state = uiStateHolder.value as MutableState
                val current = (uiStateHolder.value as MutableState).value as FennoRaUiState
                state.value = FennoRaUiState.copyDefault(
                    current, false, false, null, false, false, null, null, false, null, null, null, 8175,
                )
            }
            false -> {
                // Blur validates only once shouldValidate is true. In both cases isFocused is
                // written below.
                if (shouldValidate.value as Boolean) {
                    phoneState.validate(true)
                }
            }
        }
        isFocused.value = focused
        return Unit
    }
}
