/*
 * Drives a four-digit PIN entry screen. Digit and backspace clicks update enteredPinCode, the
 * digit count and the matching slot in the UI state. The fourth digit disables the keypad and
 * launches handleNavigation, which stores the PIN as userPinCode and navigates based on the
 * screen's origin and whether credentials are saved. Biometric results, the forgot-PIN action and
 * the lockout dialog each have their own handler, and the biometric success path reaches this
 * class's preferences and helpers through BiometricsAuthenticationSuccessHandler.
 */
package app.pincode.insertpin

import com.talratix.guarda.R
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.login.navigation.getPinCodeCameFrom
import app.preferences2.MemberPreferences
import app.preferences2.PreferencesManager
import app.biometric.status.BiometricStatusChecker
import app.source.SourceHolder
import androidx.lifecycle.SavedStateHandle
import biometric.BiometricAuthResult
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import kotlinx.coroutines.launch

internal class InsertPinCodeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val appSharedPreferences: MemberPreferences,
    internal val asyncPreferencesManager: PreferencesManager,
    val biometricsChecker: BiometricStatusChecker,
    private val pinAndBiometricsEvents: SourceHolder
) : BaseStateViewModel<InsertPinCodeUiState>() {

    /**
     * Set to the whole entered PIN when the fourth digit arrives. handleNavigation writes it to
     * userPinCode.
     */
    private var fourthDigit: String = ""
    internal val promptAuthenticationRoute: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.biometric_authentication_prompt_dialog_route
    )

    init {
        val pinCodeCameFromAction = savedStateHandle.getPinCodeCameFrom()
        // Defaults to true when the navigation arguments omit the flag.
        val isToOpenBiometricPromptDialog = savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog") ?: true
        state.value = InsertPinCodeUiState(pinCodeCameFromAction = pinCodeCameFromAction, isToOpenBiometricPromptDialog = isToOpenBiometricPromptDialog)
    }

    override val uiState: InsertPinCodeUiState get() = InsertPinCodeUiState()

    private suspend fun handleNavigation() {
        val currentState = state.value
        appSharedPreferences.userPinCode = fourthDigit
        // Branches are checked in order. An authentication origin with credentials deep-links
        // back. Missing credentials wipe preferences whatever the origin. A settings origin with
        // credentials deep-links back. Any other origin with credentials does nothing.
        when {
            currentState.pinCodeCameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
                    && hasSavedCredentials() -> {
                navigateTo(buildPromptDialogState(currentState.pinCodeCameFromAction, currentState.isToOpenBiometricPromptDialog))
            }
            !hasSavedCredentials() -> {
                appSharedPreferences.clearAll()
                asyncPreferencesManager.resetAll()
                navigateTo(promptAuthenticationRoute)
            }
            currentState.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> {
                navigateTo(buildPromptDialogState(currentState.pinCodeCameFromAction, currentState.isToOpenBiometricPromptDialog))
            }
        }
    }

    /**
     * Both the member's stored e-mail and the session's access token must be non-blank.
     */
    fun hasSavedCredentials(): Boolean = !appSharedPreferences.email.isBlank() && !appSharedPreferences.patientPassword.isBlank()

    /**
     * Only the two settings origins request that the activity finish. Other origins leave the
     * state unchanged.
     */
    fun clearPinCodeDigits() {
        val currentState = state.value
        if (currentState.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE
            || currentState.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE) {
            state.value = state.value.copy(shouldFinishActivity = true)
        }
    }

    /** The digits typed so far; the fourth completes the PIN, which handleNavigation presents. */
    var enteredPinCode: String = ""
    /**
     * Selects which slot the next digit or backspace touches and caps input at four.
     */
    var enteredDigitsCount: Int = 0

    fun onNumberButtonClick(digit: Int) {
        if (enteredDigitsCount >= 4) return
        val value = digit.toString()
        enteredPinCode += value
        enteredDigitsCount++
        updateState {
            // Example: pressing 1, 2, 3, 4 fills slots one to four, and the fourth press also
            // disables the buttons.
            when (enteredDigitsCount) {
                1 -> copy(firstPinCodeDigit = value)
                2 -> copy(secondPinCodeDigit = value)
                3 -> copy(thirdPinCodeDigit = value)
                else -> copy(fourthPinCodeDigit = value, areButtonsEnabled = false)
            }
        }
        if (enteredDigitsCount == 4) {
            fourthDigit = enteredPinCode
            // Launched in viewModelScope because handleNavigation suspends. It runs again each
            // time the count reaches four.
            viewModelScope.launch { handleNavigation() }
        }
    }

    fun onBackspaceClick() {
        if (enteredDigitsCount == 0) return
        enteredDigitsCount--
        enteredPinCode = enteredPinCode.dropLast(1)
        updateState {
            // After the decrement, the count points at the slot to clear. For example, with three
            // digits entered the count drops to 2 and thirdPinCodeDigit is emptied.
            when (enteredDigitsCount) {
                0 -> copy(firstPinCodeDigit = "")
                1 -> copy(secondPinCodeDigit = "")
                2 -> copy(thirdPinCodeDigit = "")
                else -> copy(fourthPinCodeDigit = "")
            }
        }
    }

    /** A biometric success presents the member's PIN; a lockout shows the too-many-attempts dialog. */
    fun onBiometricResult(result: BiometricAuthResult) {
        // Each success launches a new handler bound to this view model. Results other than Success
        // and LockoutError are ignored.
        when (result) {
            is BiometricAuthResult.Success -> viewModelScope.launch { BiometricsAuthenticationSuccessHandler(this@InsertPinCodeViewModel)() }
            BiometricAuthResult.LockoutError -> updateState { copy(isToOpenBiometricTooManyAttemptsDialog = true) }
            else -> Unit
        }
    }

    /**
     * "Forgot your PIN code?": the PIN goes, and the login page opens its e-mail and password form (after
     * that login the member may define a new PIN).
     */
    fun onForgotPinClick() {
        appSharedPreferences.pinCode = ""
        appSharedPreferences.pinCodeEnabled = false
        navigateTo(NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(R.id.action_global_back_to_login)))
    }

    fun onCloseTooManyAttemptsButtonClick() {
        // Closes only the lockout dialog and leaves the entered digits as they are.
        updateState { copy(isToOpenBiometricTooManyAttemptsDialog = false) }
    }

    companion object {
        /**
         * Builds the deep link back into PIN authentication. The origin is passed as its toString
         * text and the prompt flag under the same key the init block reads.
         */
        fun buildPromptDialogState(
            pinCodeCameFromAction: PinCodeCameFromAction,
            isToOpenBiometricPromptDialog: Boolean
        ): NavDirection.NavigateToNavDeepLink {
            return NavDirection.NavigateToNavDeepLink(
                navDeeplinkScheme = R.string.nav_deeplink_pin_code_authentication,
                parameters = listOf(
                    "pinCodeCameFromAction" to pinCodeCameFromAction.toString(),
                    "isToOpenBiometricPromptDialog" to isToOpenBiometricPromptDialog
                )
            )
        }
    }
}
