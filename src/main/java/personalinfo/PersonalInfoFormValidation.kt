/*
 * Validates a PersonalInfoForm and returns a pair: whether every field passed, and one error entry
 * per field. Each field's check is a when or if read top to bottom, so the first matching case
 * decides and later limits go unreported. The list always holds six entries in the order name,
 * phone, address, job, height, weight. Entries set to NONE are included, so the caller can refresh
 * every field from one result.
 */
package personalinfo

import app.onboarding.form.AddressErrorType
import app.onboarding.form.CurrentJobErrorType
import app.onboarding.form.FormFieldError
import app.onboarding.form.HeightErrorType
import app.onboarding.form.PersonalInfoForm
import app.onboarding.form.PhoneNumberErrorType
import app.onboarding.form.PreferredNameErrorType
import app.onboarding.form.WeightErrorType
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import java.util.regex.Pattern

// The edit profile's personal info check, moved out of the R8-merged app/navigation4/ReflectionHelpersKt.kt
// (where it stood on the form under R8's names: name, label, notes and the two selections).

fun PersonalInfoForm.validateForm(): Pair<Boolean, List<FormFieldError>> {
    val incorrectForm = listOf(
        PreferredNameErrorType(
            when {
                // A blank name is not an error, unlike a blank phone number or address.
                preferredName.isBlank() -> CustomFormTextFieldErrorType.NONE
                // With both anchors, find() matches only if every character lies outside the
                // class, which holds digits, the backslash and the listed symbols. So "Anna"
                // passes and "Anna2" is INVALID. Because this runs before the length check, an
                // 81-character name with a digit reports INVALID, not MAX_CHARACTERS.
                Pattern.compile("^[^!?\$%#\"€@&*_<>§«»+=()/|\\\\\\d]+\$").matcher(preferredName).find().not() -> {
                    CustomFormTextFieldErrorType.INVALID
                }

                preferredName.length > 80 -> {
                    CustomFormTextFieldErrorType.MAX_CHARACTERS
                }

                else -> CustomFormTextFieldErrorType.NONE
            }
        ),
        PhoneNumberErrorType(
            when {
                phoneNumber.isBlank() -> CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY
                // Only digits pass, so "+351912" or "912 345" is INVALID.
                Pattern.compile("^[0-9]+$").matcher(phoneNumber).find().not() ->
                    CustomPhoneNumberFormValidationTextFieldErrorType.INVALID

                else -> CustomPhoneNumberFormValidationTextFieldErrorType.NONE
            }
        ),
        AddressErrorType(
            when {
                address.isBlank() -> CustomFormTextFieldErrorType.EMPTY
                // An address of only spaces was already EMPTY above; 36 characters or more is
                // MAX_CHARACTERS.
                address.length > 35 -> {
                    CustomFormTextFieldErrorType.MAX_CHARACTERS
                }

                else -> {
                    CustomFormTextFieldErrorType.NONE
                }
            }
        ),
        CurrentJobErrorType(
            if ((currentJob.orEmpty().length > 255)) {
                // A null job counts as empty and passes.
                CustomFormTextFieldErrorType.MAX_CHARACTERS
            } else {
                CustomFormTextFieldErrorType.NONE
            }
        ),
        HeightErrorType(
            if (height.isBlank()) CustomClickableFormTextFieldErrorType.EMPTY else
                CustomClickableFormTextFieldErrorType.NONE
        ),
        WeightErrorType(
            if (weight.isBlank()) CustomClickableFormTextFieldErrorType.EMPTY else
                CustomClickableFormTextFieldErrorType.NONE
        ),
    )

    // The first value is true only if no entry's hasError() is true.
    return Pair(!incorrectForm.any { error -> error.hasError() }, incorrectForm)
}
