/*
 * Saves the chosen payer and insurance number, and tracks the outcome under the health_insurance
 * key. On success the screen finishes with a result. On error a retry message is shown. Both paths
 * disable save.
 */
package editprofile

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.onboarding.form.HealthInsuranceForm
import app.profile2.InsuranceInfoBody
import app.result.Result2 as Result

suspend fun EditProfileViewModel.saveHealthInsuranceSuspend(healthInsuranceForm: HealthInsuranceForm) {
    // An unselected payer or a null insurance number is sent as an empty string.
    when (val result =
        memberRepository.fetchResult(
            InsuranceInfoBody(
                payerId = healthInsuranceForm.selectedPayer?.key
                    ?: "",
                insuranceNumber = healthInsuranceForm.insuranceNumber ?: ""
            )
        )
    ) {
        is Result.Success<*> -> {
            // The save event is tracked before the screen is asked to finish.
            profileEvents.trackAccountSave("health_insurance")
            navigateTo(NavDirection.FinishActivityWithResultDirection())
            state.value = state.value.copy(
                isSaveEnabled = false
            )
        }

        is Result.ErrorResult -> {
            profileEvents.trackAccountSaveError("health_insurance")
            state.value = state.value.copy(
                isSaveEnabled = false
            )
            showMessage(true, R.string.try_again_message, true)
        }

        else -> Unit
    }
}
