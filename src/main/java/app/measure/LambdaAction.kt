/*
 * Packs three different UI callbacks into one no-argument function object. The integer lambdaType
 * picks the branch, and arg1 and arg2 carry that branch's inputs, cast to the types the branch
 * expects. Type 0 pops the onboarding navigation stack, type 1 builds an updated health insurance
 * UI value from a form error, and every other value runs the Health Connect settings flow.
 */
package app.measure

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import app.navigation18.NavDirection
import app.onboarding.form.FormFieldError
import app.onboarding.form.InsurancePayersErrorType
import app.onboarding.form.MemberIdErrorType
import app.ui8.HealthConnectSetupViewModel
import intents.IntentUris
import com.talratix.guarda.dawn.onboarding.ui.OnboardingActivity
import editprofile.EditProfileViewModel

/**
 * Nothing checks at construction that lambdaType matches the argument types; a mismatch only shows
 * up as a ClassCastException when invoke runs.
 */
class LambdaAction(
    @JvmField val lambdaType: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        // Only 0 and 1 are matched exactly, so any other value, negative or larger, takes the
        // Health Connect branch.
        return when (lambdaType) {
            0 -> {
                // Go back, or close the activity when nothing is left to pop
                val navController = arg1 as NavHostController
                val activity = arg2 as OnboardingActivity
                
                val INITIAL_VALUE = OnboardingActivity.INITIAL_VALUE
                // popBackStack returns false when the back stack had nothing to pop, and only in
                // that case is the activity finished.
                if (navController.popBackStack() == false) {
                    activity.finish()
                }
                Unit
            }
            1 -> {
                // Health insurance state with the given field error applied
                val viewModel = arg2 as EditProfileViewModel
                val currentKey = arg1 as FormFieldError
                // Reads a snapshot of the state; the copy built below is returned as the result
                // and is not written back into _state here.
                val value = viewModel._state.value
                // If healthInsuranceUi is null, both copy branches yield null, and an error of any
                // other FormFieldError type returns the current value unchanged.
                if (currentKey is MemberIdErrorType) {
                    val healthInsuranceUi = value.healthInsuranceUi
                    healthInsuranceUi?.copy(memberIdErrorType = currentKey.error)
                } else if (currentKey is InsurancePayersErrorType) {
                    val healthInsuranceUi = value.healthInsuranceUi
                    healthInsuranceUi?.copy(payersErrorType = currentKey.error)
                } else {
                    value.healthInsuranceUi
                }
            }
            else -> {
                // Open the Health Connect settings, or the Play Store when it is unavailable
                val viewModel = arg1 as HealthConnectSetupViewModel
                val context = arg2 as Context
                
                val state = viewModel.state
                // The tracking event is sent before the availability check, so it fires on both
                // outcomes.
                viewModel.healthConnectEvents.trackWearablesScreen("OpenSettings", state.value.isConnected, isError = state.value.isError)
                if (viewModel.healthConnectAuthenticator.isAvailable() == true) {
                    val flow = viewModel._state
                    val value = flow.value
                    // isLoading is set on the same state flow before the settings activity is
                    // launched.
                    flow.value = value.copy(isLoading = true)
                    context.startActivity(Intent(IntentUris.IntentUriPaths.settingsAction))
                } else {
                    viewModel.navigateTo(NavDirection.NavigateToPlayStore(2131967917, 2131967918))
                }
                Unit
            }
        }
    }
}
