package app.ui.composables

import app.onboarding.util.OnboardingUtils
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

    val key = OnboardingUtils.createMutableState(key)
    val text = OnboardingUtils.createMutableState(text)
    val checked = OnboardingUtils.createMutableState(checked)
    /**
     * isChecked, isTouchedState, isVisibleState and errorTypeState are the same state objects as
     * their sources, so a write through either name is seen through both.
     */
    val isChecked = this.checked
    val isTouched = OnboardingUtils.createMutableState(isTouched)
    val isTouchedState = this.isTouched
    private val isVisible = OnboardingUtils.createMutableState(isVisible)
    val isVisibleState = this.isVisible
    val options = OnboardingUtils.createMutableState(options)
    val errorType = OnboardingUtils.createMutableState(errorType)
    val errorTypeState = this.errorType

    // Changing the checked value clears any previous error.
    fun setChecked(newChecked: Boolean) {
        // Setting the value it already holds leaves any existing error in place.
        if (isChecked.value != newChecked) {
            checked.value = newChecked
            errorType.value = CustomCheckBoxErrorType.NONE
        }
    }

    fun validate() {
        // Hidden or untouched fields keep whatever error they had, rather than being reset.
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
