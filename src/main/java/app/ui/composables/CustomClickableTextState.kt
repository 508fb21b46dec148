/*
 * Holds a checkbox-like field's state as observable Compose values. isChecked, isTouchedState,
 * isVisibleState and errorTypeState are aliases for the same MutableState objects, so a write
 * through either name is seen through both. setChecked clears the error only on a real change.
 * validate sets EMPTY or NONE only when the field is both visible and touched, and isFocused is
 * true while the error type is not empty.
 */
package app.ui.composables

import androidx.compose.runtime.mutableStateOf
import app.textfield.OtpFieldState
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType

class CustomClickableTextState(
    key: String,
    text: String,
    checked: Boolean,
    isTouched: Boolean,
    isVisible: Boolean,
    options: Map<String, String>,
    errorType: CustomCheckBoxErrorType,
) : OtpFieldState {

    val key = mutableStateOf(key)
    val text = mutableStateOf(text)
    val checked = mutableStateOf(checked)
    val isChecked = this.checked
    val isTouched = mutableStateOf(isTouched)
    val isTouchedState = this.isTouched
    /**
     * This stays private, but isVisibleState exposes the same object, and writes through it change
     * the value here.
     */
    private val isVisible = mutableStateOf(isVisible)
    val isVisibleState = this.isVisible
    val options = mutableStateOf(options)
    val errorType = mutableStateOf(errorType)
    val errorTypeState = this.errorType

    // Changing the checked value clears any previous error.
    fun setChecked(newChecked: Boolean) {
        // Setting the same value again leaves any existing error in place.
        if (isChecked.value != newChecked) {
            checked.value = newChecked
            errorType.value = CustomCheckBoxErrorType.NONE
        }
    }

    fun validate() {
        // A hidden or untouched field keeps its current error unchanged.
        if (isVisibleState.value && isTouchedState.value) {
            errorType.value = when {
                !isChecked.value -> CustomCheckBoxErrorType.EMPTY
                else -> CustomCheckBoxErrorType.NONE
            }
        }
    }

    override fun isVisible(): Boolean = isVisibleState.value

    override fun isFocused(): Boolean = errorTypeState.value.isNotEmpty()

}
