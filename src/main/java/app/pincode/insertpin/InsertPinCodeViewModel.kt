package app.pincode.insertpin

import com.talratix.guarda.R
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.pincode.navigation.getPinCodeCameFrom
import app.preferences2.MemberPreferences
import app.preferences2.PreferencesManager
import app.biometric.status.BiometricStatusChecker
import app.source.SourceHolder
import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

internal class InsertPinCodeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val appSharedPreferences: MemberPreferences,
    internal val asyncPreferencesManager: PreferencesManager,
    private val biometricStatusChecker: BiometricStatusChecker,
    private val pinAndBiometricsEvents: SourceHolder
) : BaseStateViewModel<InsertPinCodeUiState>() {

    private var fourthDigit: String = ""
    internal val promptAuthenticationRoute: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        screenRouteId = R.string.biometric_authentication_prompt_dialog_route
    )

    init {
        // Replaces the default state with the navigation arguments. A missing prompt flag means
        // the prompt opens.
        val pinCodeCameFromAction = savedStateHandle.getPinCodeCameFrom()
        val isToOpenBiometricPromptDialog = savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog") ?: true
        state.value = InsertPinCodeUiState(pinCodeCameFromAction = pinCodeCameFromAction, isToOpenBiometricPromptDialog = isToOpenBiometricPromptDialog)
    }

    /**
     * Returns plain defaults, without the navigation arguments that init applies.
     */
    override val uiState: InsertPinCodeUiState get() = InsertPinCodeUiState()

    private suspend fun handleNavigation() {
        val currentState = state.value
        appSharedPreferences.skipUpdate(fourthDigit)
        // Branches run in order. The authentication origin with credentials goes to the prompt
        // dialog. Without credentials, any origin clears preferences first. The settings origin
        // with credentials also goes to the prompt dialog. Other origins with credentials do not
        // navigate.
        when {
            currentState.pinCodeCameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
                    && hasSavedCredentials() -> {
                navigateTo(buildPromptDialogState(currentState.pinCodeCameFromAction, currentState.isToOpenBiometricPromptDialog))
            }
            !hasSavedCredentials() -> {
                appSharedPreferences.clearAll()
                asyncPreferencesManager.waitUntilReady()
                navigateTo(promptAuthenticationRoute)
            }
            currentState.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> {
                navigateTo(buildPromptDialogState(currentState.pinCodeCameFromAction, currentState.isToOpenBiometricPromptDialog))
            }
        }
    }

    /**
     * Both the deep-link unit and the stored password must be non-blank.
     */
    fun hasSavedCredentials(): Boolean = !appSharedPreferences.deepLinkUnit.isBlank() && !appSharedPreferences.getPatientPassword.getAndModify(MemberPreferences.propertyDelegates[8]).isBlank()

    fun clearPinCodeDigits() {
        val currentState = state.value
        // Only the two settings origins set shouldFinishActivity; other origins leave the state
        // untouched.
        if (currentState.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE
            || currentState.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE) {
            state.value = state.value.copy(shouldFinishActivity = true)
        }
    }

    companion object {
        fun buildPromptDialogState(
            pinCodeCameFromAction: PinCodeCameFromAction,
            isToOpenBiometricPromptDialog: Boolean
        ): NavDirection.NavigateToNavDeepLink {
            return NavDirection.NavigateToNavDeepLink(
                args = listOf(
                    "pinCodeCameFromAction" to pinCodeCameFromAction.toString(),
                    "isToOpenBiometricPromptDialog" to isToOpenBiometricPromptDialog
                )
            )
        }
    }
}
