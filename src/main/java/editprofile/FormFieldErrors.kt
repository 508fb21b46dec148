package editprofile

import app.onboarding.form.AddressErrorType
import app.onboarding.form.CurrentJobErrorType
import app.onboarding.form.FormFieldError
import app.onboarding.form.HeightErrorType
import app.onboarding.form.InsurancePayersErrorType
import app.onboarding.form.MemberIdErrorType
import app.onboarding.form.PhoneNumberErrorType
import app.onboarding.form.PreferredNameErrorType
import app.onboarding.form.WeightErrorType
import profile.ui.state.HealthInsuranceUi
import profile.ui.state.PersonalInfoUi

/** The health insurance form with this field's check result set on its field (as the R8-merged LambdaAction's case 1 does); null while it has not loaded. */
internal fun FormFieldError.applyTo(state: HealthInsuranceUi?): HealthInsuranceUi? = when (this) {
    is MemberIdErrorType -> state?.copy(memberIdErrorType = error)
    is InsurancePayersErrorType -> state?.copy(payersErrorType = error)
    else -> state
}

/** The personal info form with this field's check result set on its field; null while it has not loaded. */
internal fun FormFieldError.applyTo(state: PersonalInfoUi?): PersonalInfoUi? = when (this) {
    is PreferredNameErrorType -> state?.copy(preferredNameErrorType = error)
    is PhoneNumberErrorType -> state?.copy(phoneNumberErrorType = error)
    is AddressErrorType -> state?.copy(addressErrorType = error)
    is CurrentJobErrorType -> state?.copy(currentJobErrorType = error)
    is HeightErrorType -> state?.copy(heightErrorType = error)
    is WeightErrorType -> state?.copy(weightErrorType = error)
    else -> state
}
