package tortato

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.source.SourceHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker as EventTracker
import app.login.navigation.getPinCodeCameFrom
import app.navigation18.NavDirection
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import kotlinx.coroutines.launch

/**
 * TortaToCodeNextStepCoroutine reads and writes this view model's state to move between the
 * entry and confirmation steps.
 */
class TortaToCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val eventTracker: EventTracker,
    private val pinAndBiometricsEvents: SourceHolder
) : BaseStateViewModel<TortaToCodeUiState>() {
    /**
     * Set back to 0 at the end of every next step.
     */
    var pendingStepCount = 0
    override val uiState: TortaToCodeUiState
        get() = TortaToCodeUiState()

    init {
        // Where the definition started, and on the confirmation step the code entered first.
        state.value = state.value.copy(
            pinCodeCameFromAction = savedStateHandle.getPinCodeCameFrom(),
            confirmationCode = savedStateHandle.get<String>("confirmationCode") ?: "",
            newPinCode = savedStateHandle.get<String>("newPinCode") ?: "",
        )
    }

    /**
     * Fills the next empty digit; the fourth disables the keypad and runs the next step.
     */
    fun onDigitPressed(digit: Int) {
        val value = digit.toString()
        when (pendingStepCount) {
            0 -> updateState { copy(firstPinCodeDigit = value) }
            1 -> updateState { copy(secondPinCodeDigit = value) }
            2 -> updateState { copy(thirdPinCodeDigit = value) }
            3 -> updateState { copy(fourthPinCodeDigit = value, areButtonsEnabled = false) }
            else -> return
        }
        pendingStepCount++
        if (pendingStepCount == 4) {
            viewModelScope.launch { TortaToCodeNextStepCoroutine(this@TortaToCodeViewModel)() }
        }
    }

    /**
     * Clears the last entered digit.
     */
    fun onBackSpacePressed() {
        if (pendingStepCount !in 1..3) return
        pendingStepCount--
        when (pendingStepCount) {
            0 -> updateState { copy(firstPinCodeDigit = "") }
            1 -> updateState { copy(secondPinCodeDigit = "") }
            else -> updateState { copy(thirdPinCodeDigit = "") }
        }
    }

    /**
     * A definition started in the settings closes its activity; any other goes back one screen.
     */
    fun onToolbarOrBackPressed() {
        when (state.value.pinCodeCameFromAction) {
            PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE,
            PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> updateState { copy(shouldFinishActivity = true) }
            else -> navigateTo(NavDirection.PopToDirection())
        }
    }

    /**
     * The label below the keypad only informs (auth_pin_code_bottom_information); pressing it
     * changes nothing.
     */
    fun onLabelButtonPressed() {}

    companion object {
        // Concatenates the four entered digits into one pin code
        fun joinPinDigits(viewModel: TortaToCodeViewModel): String {
            // Empty digit fields add nothing, so "1", "2", "", "4" joins to "124".
            val state = viewModel.state
            return StringBuilder()
                .append(state.value.firstPinCodeDigit)
                .append(state.value.secondPinCodeDigit)
                .append(state.value.thirdPinCodeDigit)
                .append(state.value.fourthPinCodeDigit)
                .toString()
        }
    }
}
