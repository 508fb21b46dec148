/*
 * Holds the screen state for switching the MFA method. It decodes the method info carried in the
 * navigation route and turns its methods into a selectable question. It then records which answer
 * the user picks. The confirmChange extension later uses this model's mfaSetup, otpLoginUseCase
 * and loginEvents to request a code for the chosen method.
 */
package mfa.change.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.authentication.otp2.OTPLoginUseCase
import app.ext.fromJson
import app.navigation12.BaseStateViewModel
import app.triage.model.Answer
import auth.mfa.ChangeMFAMethodInfo as ChangeMfaMethodInfo
import login2.LoginErrorReporter
import ralmenex.ChangeMFAMethodRoute as ChangeMfaMethodRoute
import mfasetup.MfaSetupMapper

class ChangeMfaMethodViewModel(
    val loginEvents: LoginErrorReporter,
    val otpLoginUseCase: OTPLoginUseCase,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<ChangeMfaMethodUiState>() {
    /**
     * This is a getter, so each read builds a new default state rather than returning the current
     * one; the live values are read through state.
     */
    override val uiState get() = ChangeMfaMethodUiState()
    /**
     * Decoded once, at construction, from the JSON string in the route. Both init and
     * confirmChange read it.
     */
    val mfaSetup = savedStateHandle.toRoute<ChangeMfaMethodRoute>().changeMfaMethodInfo
        .fromJson<ChangeMfaMethodInfo>()
    
    init {
        // When the route carries no methods, mfaSetupUi stays null, and selectMfaType then returns
        // without changing anything.
        val uiMfaMethods = mfaSetup.mfaInfo.mfaMethods?.let { methods -> with(MfaSetupMapper) { methods.toState() } }
        updateState {
            copy(mfaSetupUi = uiMfaMethods)
        }
    }

    /**
     * A picked method becomes the question's selected answer; with no methods there is nothing to update.
     */
    fun selectMfaType(answer: Answer) {
        val mfaSetupUi = state.value.mfaSetupUi ?: return
        updateState {
            copy(mfaSetupUi = mfaSetupUi.copy(mfaMethodQuestion = mfaSetupUi.mfaMethodQuestion.withSelectedAnswer(answer)))
        }
    }

    /** Back (the top bar's and the system's): leaves without a new method. */
    fun onRetry() = OnRetryReference(this).invoke()
}
