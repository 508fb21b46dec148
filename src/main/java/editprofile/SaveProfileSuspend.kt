/*
 * Builds a profile save request from the personal info form and from the height and weight sheets.
 * It sends the request as a JSON data part with no photo and then handles the result. Height and
 * weight each take their unit from the sheet's third default selection. Their value is parsed from
 * the sheet's selected values. Phone validation errors are handled apart from other errors, which
 * track an error event and show a retry message. On success a non-blank preferred name is stored,
 * the save is tracked and the screen finishes with a result.
 */
package editprofile

import com.talratix.guarda.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model3.Phone
import app.navigation18.NavDirection
import okhttp3.MultipartBody
import app.profile2.HeightResponse
import app.profile2.ProfileBody
import app.profile2.WeightResponse
import app.ext.toJson
import app.measure.heightUnitSystem
import app.measure.parseHeight
import app.measure.parseWeight
import app.measure.weightUnitSystem
import app.onboarding.form.PersonalInfoForm
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import app.result.PhoneValidationError
import app.result.Result2 as Result

suspend fun EditProfileViewModel.saveProfileSuspend(personalInfoForm: PersonalInfoForm) {
    val result = run {
        // The second address line comes from the pending action, not the form, and falls back to
        // an empty string in the body below.
        val address2 = pendingAction?.user?.address2
        val address = personalInfoForm.address
        val preferredName = personalInfoForm.preferredName
        val countryCode = personalInfoForm.countryCode
        val phoneNumber = personalInfoForm.phoneNumber

        // The height and weight sheets are read from the current view state, so the selections
        // shown there are what gets saved.
        val personalInfoUi = state.value.personalInfoUi

        // With no personal info, no height sheet or no third selection, the unit stays null.
        val heightUnitResponse =
            personalInfoUi?.heightBottomSheetState?.defaultThirdSelectedValue?.let { heightUnitSystem(it) }

        // The value is null when there are no selected values. Parsing combines the unit selection
        // with those values.
        val heightValueResponse = personalInfoUi?.heightBottomSheetState?.let { heightState ->
            heightState.selectedValues?.let {
                parseHeight(
                    heightState.defaultThirdSelectedValue,
                    it
                )
            }
        }

        val heightResponse =
            HeightResponse(
                unit = heightUnitResponse,
                value = heightValueResponse
            )

        // Weight follows the same rules as height: the unit comes from the third selection and the
        // value is parsed from the selected values, and both may be null.
        val weightUnitResponse =
            personalInfoUi?.weightBottomSheetState?.defaultThirdSelectedValue?.let { weightUnitSystem(it) }

        val weightValueResponse = personalInfoUi?.weightBottomSheetState?.let { weightState ->
            weightState.selectedValues?.let {
                parseWeight(
                    weightState.defaultThirdSelectedValue,
                    it
                )
            }
        }

        val weightResponse =
            WeightResponse(
                unit = weightUnitResponse,
                value = weightValueResponse
            )


        val data = toJson(
            ProfileBody(
                preferredName = preferredName,
                phone = Phone(
                    countryCode = countryCode,
                    number = phoneNumber
                ),
                address = address,
                address2 = address2 ?: "",
                pronoun = personalInfoForm.pronoun,
                race = personalInfoForm.race,
                educationLevel = personalInfoForm.educationLevel,
                employmentStatus = personalInfoForm.employmentStatus,
                currentJob = personalInfoForm.currentJob,
                height = heightResponse,
                weight = weightResponse
            )
        )
        // The null first argument means no photo part goes with this save.
        saveProfileUseCase(
            null,
            MultipartBody.Part.createFormData("data", data)
        )
    }
    when (result) {
        is Result.ErrorResult -> {
            when (result) {
                is PhoneValidationError -> {
                    // A PhoneValidationError gets no retry message and no abandon event. It only
                    // disables save and clears the phone number error.
                    state.value = state.value.copy(
                        isSaveEnabled = false
                    )
                    updatePersonalInfoUi { it.copy(phoneNumberErrorType = CustomPhoneNumberFormValidationTextFieldErrorType.NONE) }
                }

                else -> {
                    profileEvents.trackAccountSaveError("personal_info")
                    state.value = state.value.copy(
                        isSaveEnabled = false
                    )
                    showMessage(true, R.string.try_again_message, true)
                }
            }
        }

        is Result.Success<*> -> {
            // The stored name is read from the UI state, not from the form that was sent.
            val preferredName = state.value.personalInfoUi?.preferredName

            // A null or blank name leaves the stored first name unchanged.
            if (!preferredName.isNullOrBlank()) {
                appSharedPreferences.memberFirstName = preferredName
            }

            profileEvents.trackAccountSave("personal_info")
            navigateTo(NavDirection.FinishActivityWithResultDirection())
            state.value = state.value.copy(
                isSaveEnabled = false
            )
        }

        else -> Unit
    }
}
