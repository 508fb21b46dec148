/*
 * Gathers a personal-info profile form into one immutable snapshot. Preferred name, address and
 * current job each carry a text-field error type, and phone adds a separate invalid flag; email,
 * city, state and zip code have no error field. Height and weight are stored only as formatted
 * strings with clickable-field errors, backed by selector-wheel sheets. Pronoun, race, education
 * level and employment status each get a bottom-sheet state tagged with its own id. The country
 * picker instead uses a plain visibility flag and a nullable list.
 */
package profile.ui.state

import app.model3.Country
import app.selectorwheel.SelectorWheelBottomSheetState
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.BottomSheetState

/**
 * The defaults build all six sheet states with fixed ids, so every new instance starts with its
 * sheets already tagged, and copy only needs to replace the fields that change. A null countries
 * list is distinct from an empty one.
 */
data class PersonalInfoUi(
    val preferredName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val isPhoneInvalid: Boolean = false,
    val preferredNameErrorType: CustomFormTextFieldErrorType = CustomFormTextFieldErrorType.NONE,
    val phoneNumberErrorType: CustomPhoneNumberFormValidationTextFieldErrorType = CustomPhoneNumberFormValidationTextFieldErrorType.NONE,
    val address: String? = null,
    val addressErrorType: CustomFormTextFieldErrorType = CustomFormTextFieldErrorType.NONE,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val currentJob: String? = null,
    val currentJobErrorType: CustomFormTextFieldErrorType = CustomFormTextFieldErrorType.NONE,
    val isToShowCurrentJobQuestion: Boolean = false,
    val isToShowPronounsQuestion: Boolean = false,
    val pronounBottomSheetState: BottomSheetState = BottomSheetState(
        id = BottomSheetIds.PRONOUN
    ),
    val raceBottomSheetState: BottomSheetState = BottomSheetState(
        id = BottomSheetIds.RACE
    ),
    val educationLevelBottomSheetState: BottomSheetState = BottomSheetState(
        id = BottomSheetIds.EDUCATION_LEVEL
    ),
    val employmentStatusBottomSheetState: BottomSheetState = BottomSheetState(
        id = BottomSheetIds.EMPLOYMENT_STATUS
    ),
    val heightFormattedValue: String? = null,
    val heightErrorType: CustomClickableFormTextFieldErrorType = CustomClickableFormTextFieldErrorType.NONE,
    val weightFormattedValue: String? = null,
    val weightErrorType: CustomClickableFormTextFieldErrorType = CustomClickableFormTextFieldErrorType.NONE,
    val countries: List<Country>? = null,
    val country: Country? = null,
    val isCountriesListBottomSheetVisible: Boolean = false,
    val heightBottomSheetState: SelectorWheelBottomSheetState = SelectorWheelBottomSheetState(
        id = SelectorWheelBottomSheetIds.HEIGHT
    ),
    val weightBottomSheetState: SelectorWheelBottomSheetState = SelectorWheelBottomSheetState(
        id = SelectorWheelBottomSheetIds.WEIGHT
    )
)
