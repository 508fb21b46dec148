/*
 * Renders the stateless edit-profile form as three stacked sections (name, contact, profile
 * details), each opened by a SectionTitle. EditProfileContent takes every value, error type and
 * callback from its caller and passes each one down to the section that uses it; no section keeps
 * its own form state. Free-text fields report edits and focus changes through callbacks. Choice
 * fields open a bottom sheet or selector wheel instead of taking typed input, and clear focus
 * before doing so. Validation is never done here: each field only shows the error type it is
 * given, mapping it to a validity flag or message.
 */
package profile.ui.editprofile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextField
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextField
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.textfield.CustomPhoneNumberFormTextField
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.LabeledTextField
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import ui.modifier.testTagged
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * Shows the profile-detail choice fields plus the optional current-job text field. Each choice
 * field clears focus before its callback runs, so any field holding focus, such as current job,
 * loses it and its focus-changed callback can fire before the sheet or wheel is requested.
 */
@Composable
fun ProfileDetailsFields(
   focusManager: FocusManager,
   currentJobVisible: Boolean,
   pronounsEnabled: Boolean,
   pronouns: String,
   race: String,
   educationLevel: String,
   employmentStatus: String,
   currentJob: String,
   height: String,
   weight: String,
   currentJobErrorType: CustomFormTextFieldErrorType,
   heightErrorType: CustomClickableFormTextFieldErrorType,
   weightErrorType: CustomClickableFormTextFieldErrorType,
   onCurrentJobChanged: (String) -> Unit,
   onCurrentJobFocusChanged: (Boolean) -> Unit,
   onBottomSheet: (BottomSheetIds, Boolean) -> Unit,
   onSelectorWheel: (SelectorWheelBottomSheetIds) -> Unit,
) {
   Column {
       SectionTitle(stringResource(2131967970))

       // When pronounsEnabled is false the pronoun field is left out of composition entirely
       // rather than hidden, so it takes no space and no bottom sheet can be requested for it.
       if (pronounsEnabled) {
           // Every bottom-sheet request here passes true as the second argument; the id alone
           // tells the caller which sheet to show.
           CustomClickableFormTextField(
               modifier = Modifier
                   .testTagged("edit_profile_pronoun_field")
                   .fillMaxWidth(),
               label = stringResource(2131961767),
               value = pronouns,
               topPadding = Dimens.formFieldTopPadding,
               onClick = {
                   focusManager.clearFocus()
                   onBottomSheet(BottomSheetIds.Pronouns, true)
               }
           )
       }

       // Race, education and employment all share the same pattern: a read-only value that only
       // changes once the caller updates its state from the bottom-sheet selection.
       CustomClickableFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_race_field")
               .fillMaxWidth(),
           label = stringResource(2131961768),
           value = race,
           topPadding = Dimens.formFieldTopPadding,
           onClick = {
               focusManager.clearFocus()
               onBottomSheet(BottomSheetIds.Race, true)
           }
       )

       CustomClickableFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_education_level_field")
               .fillMaxWidth(),
           label = stringResource(2131961745),
           value = educationLevel,
           topPadding = Dimens.formFieldTopPadding,
           onClick = {
               focusManager.clearFocus()
               onBottomSheet(BottomSheetIds.Education, true)
           }
       )

       CustomClickableFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_employment_status_field")
               .fillMaxWidth(),
           label = stringResource(2131961746),
           value = employmentStatus,
           topPadding = Dimens.formFieldTopPadding,
           onClick = {
               focusManager.clearFocus()
               onBottomSheet(BottomSheetIds.Employment, true)
           }
       )

       // Current job field is only shown for some employment statuses
       AnimatedVisibility(visible = currentJobVisible) {
           // The caller keeps currentJob while this field animates out, so a hidden job value
           // stays in state. Its validity comes only from currentJobErrorType.isValid(), and Done
           // on the keyboard clears focus instead of moving on.
           CustomFormTextField(
               modifier = Modifier.fillMaxWidth(),
               value = currentJob,
               onValueChange = onCurrentJobChanged,
               isValid = currentJobErrorType.isValid(),
               keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
               onFocusChanged = onCurrentJobFocusChanged,
           )
       }

       // Height and weight open a selector wheel rather than a bottom sheet, and unlike the other
       // choice fields they carry an error type and a message built from it by
       // clickableFieldErrorMessage.
       CustomClickableFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_height_field")
               .fillMaxWidth(),
           label = stringResource(2131961755),
           value = height,
           errorType = heightErrorType,
           topPadding = Dimens.formFieldTopPadding,
           errorMessage = clickableFieldErrorMessage(heightErrorType),
           onClick = {
               focusManager.clearFocus()
               onSelectorWheel(SelectorWheelBottomSheetIds.Height)
           }
       )

       CustomClickableFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_weight_field")
               .fillMaxWidth(),
           label = stringResource(2131961779),
           value = weight,
           errorType = weightErrorType,
           errorMessage = clickableFieldErrorMessage(weightErrorType),
           onClick = {
               focusManager.clearFocus()
               onSelectorWheel(SelectorWheelBottomSheetIds.Weight)
           },
       )
   }
}

/**
 * Shows the contact section: read-only email, an editable phone number with a country-code picker,
 * an editable address, and read-only zip and city that appear only when they have content. The
 * caller owns all values and passes in the shared keyboardActions used by the address field.
 */
@Composable
fun ContactFields(
   focusManager: FocusManager,
   keyboardActions: KeyboardActions,
   email: String,
   hasPhoneNumberError: Boolean,
   phone: String,
   countryCode: String,
   countryFlag: String,
   address: String,
   zip: String,
   city: String,
   phoneNumberErrorType: CustomPhoneNumberFormValidationTextFieldErrorType,
   addressErrorType: CustomFormTextFieldErrorType,
   onPhoneNumberChange: (String) -> Unit,
   onPhoneNumberFocusChanged: (Boolean) -> Unit,
   onPhoneCountryCodeClick: () -> Unit,
   onAddressChange: (String) -> Unit,
   onAddressFocusChanged: (Boolean) -> Unit,
) {
   Column {
       SectionTitle(stringResource(2131967971))

       // Email is shown with no change callback, so it cannot be edited from this form.
       LabeledTextField(
           modifier = Modifier
               .testTagged("edit_profile_email_field")
               .fillMaxWidth(),
           label = stringResource(2131951623),
           value = email,
           topPadding = Dimens.formFieldTopPadding,
       )

       val phoneNumberLabel = stringResource(2131967882)
       val phoneNumberTextStyle = LocalTypography.current.body
       // The phone field is in error if either source reports one: the caller's
       // hasPhoneNumberError flag, or a non-empty validation error type.
       val isPhoneNumberError = hasPhoneNumberError || phoneNumberErrorType.isNotEmpty()
       val phoneNumberTextColor = LocalColors.current.textPrimary
       // The flag takes priority over the validation type when the message is picked. For example,
       // hasPhoneNumberError true with type INVALID still shows the flag's message. With the flag
       // false, EMPTY and INVALID each map to their own string and any other type gives a null
       // message.
       val phoneNumberErrorMessage = if (hasPhoneNumberError) {
           stringResource(2131960633)
       } else {
           when (phoneNumberErrorType) {
               CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY -> stringResource(2131968406)
               CustomPhoneNumberFormValidationTextFieldErrorType.INVALID -> stringResource(2131961686)
               else -> null
           }
       }

       // The IME action is Next, and onNext moves focus down to the following focusable field (the
       // address field). Done is also wired to clear focus, covering the case where the keyboard
       // offers it.
       CustomPhoneNumberFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_phone_number_field")
               .fillMaxWidth(),
           phoneNumber = phone,
           onPhoneNumberChange = { onPhoneNumberChange(it) },
           countryCode = countryCode,
           countryFlag = countryFlag,
           label = phoneNumberLabel,
           textStyle = phoneNumberTextStyle,
           textColor = phoneNumberTextColor,
           onNext = { focusManager.moveFocus(FocusDirection.Down) },
           onDone = { focusManager.clearFocus() },
           onFocusChanged = onPhoneNumberFocusChanged,
           imeAction = ImeAction.Next,
           isError = isPhoneNumberError,
           topPadding = Dimens.formFieldTopPadding,
           errorMessage = phoneNumberErrorMessage,
           errorTestTag = "edit_profile_phone_number_form_error",
           onCountryCodeClick = onPhoneCountryCodeClick,
       )

       // Validity and message both derive from addressErrorType. The keyboard capitalises each
       // word and offers Next, but what Next does depends on the keyboardActions supplied by the
       // caller.
       CustomFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_address_field")
               .fillMaxWidth(),
           label = stringResource(2131951897),
           value = address,
           isValid = addressErrorType.isValid(),
           keyboardOptions = KeyboardOptions().copy(
               capitalization = KeyboardCapitalization.Words,
               imeAction = ImeAction.Next,
           ),
           errorMessage = formFieldErrorMessage(addressErrorType, 35),
           errorTestTag = "edit_profile_address_form_error",
           onValueChange = onAddressChange,
           keyboardActions = keyboardActions,
           topPadding = Dimens.formFieldTopPadding,
           onFocusChanged = onAddressFocusChanged,
           interactionSource = remember { MutableInteractionSource() },
       )

       // isNotBlank also hides a zip made only of whitespace, so the row shows only when there is
       // visible content.
       if (zip.isNotBlank()) {
           LabeledTextField(
               modifier = Modifier
                   .testTagged("edit_profile_zip_code_field")
                   .fillMaxWidth(),
               label = stringResource(2131961782),
               value = zip,
               topPadding = Dimens.formFieldTopPadding,
           )
       }

       // City follows the same blank rule as zip and, as the last field of the section, gets no
       // top padding.
       if (city.isNotBlank()) {
           LabeledTextField(
               modifier = Modifier
                   .testTagged("edit_profile_city_field")
                   .fillMaxWidth(),
               label = stringResource(2131961740),
               value = city,
           )
       }
   }
}

/**
 * Shows the name section. First and last name are display-only, and preferred name is the only
 * editable field. Its keyboard actions come from the caller, so they are the same keyboardActions
 * object passed to the address field.
 */
@Composable
fun NameFields(
   keyboardActions: KeyboardActions,
   firstName: String,
   lastName: String,
   preferredName: String,
   preferredNameErrorType: CustomFormTextFieldErrorType,
   onPreferredNameChange: (String) -> Unit,
   onPreferredNameFocusChanged: (Boolean) -> Unit,
   ) {
   Column {
       SectionTitle(stringResource(2131967972))

       LabeledTextField(
           modifier = Modifier
               .testTagged("edit_profile_first_name_field")
               .fillMaxWidth(),
           label = stringResource(2131961319),
           value = firstName,
           topPadding = Dimens.formFieldTopPadding,
       )

       LabeledTextField(
           modifier = Modifier
               .testTagged("edit_profile_last_name_field")
               .fillMaxWidth(),
           label = stringResource(2131961795),
           value = lastName,
           topPadding = Dimens.formFieldTopPadding,
       )

       // Validity and error message both come from preferredNameErrorType. The caller re-supplies
       // the value after each edit, so no text is kept locally between recompositions.
       CustomFormTextField(
           modifier = Modifier
               .testTagged("edit_profile_preferred_name_field")
               .fillMaxWidth(),
           label = stringResource(2131961766),
           value = preferredName,
           isValid = preferredNameErrorType.isValid(),
           keyboardOptions = KeyboardOptions().copy(
               capitalization = KeyboardCapitalization.Words,
               imeAction = ImeAction.Next,
           ),
           errorMessage = formFieldErrorMessage(preferredNameErrorType, 80),
           errorTestTag = "edit_preferred_name_form_error",
           onValueChange = onPreferredNameChange,
           keyboardActions = keyboardActions,
           onFocusChanged = onPreferredNameFocusChanged,
           interactionSource = remember { MutableInteractionSource() },
       )
   }
}

/**
 * Top-level entry point that splits its flat parameter list across the three sections in a fixed
 * order: name, contact, then profile details. It adds no logic of its own, so a new field needs a
 * parameter here and a matching one on the section that draws it.
 */
@Composable
fun EditProfileContent(
   focusManager: FocusManager,
   keyboardActions: KeyboardActions,
   firstName: String,
   lastName: String,
   preferredName: String,
   email: String,
   hasPhoneNumberError: Boolean,
   phone: String,
   countryCode: String,
   countryFlag: String,
   address: String,
   zip: String,
   city: String,
   currentJobVisible: Boolean,
   pronounsEnabled: Boolean,
   pronouns: String,
   race: String,
   educationLevel: String,
   employmentStatus: String,
   currentJob: String,
   height: String,
   weight: String,
   phoneNumberErrorType: CustomPhoneNumberFormValidationTextFieldErrorType,
   preferredNameErrorType: CustomFormTextFieldErrorType,
   addressErrorType: CustomFormTextFieldErrorType,
   currentJobErrorType: CustomFormTextFieldErrorType,
   heightErrorType: CustomClickableFormTextFieldErrorType,
   weightErrorType: CustomClickableFormTextFieldErrorType,
   onPreferredNameChange: (String) -> Unit,
   onPreferredNameFocusChanged: (Boolean) -> Unit,
   onPhoneNumberChange: (String) -> Unit,
   onPhoneNumberFocusChanged: (Boolean) -> Unit,
   onPhoneCountryCodeClick: () -> Unit,
   onAddressChange: (String) -> Unit,
   onAddressFocusChanged: (Boolean) -> Unit,
   onCurrentJobChanged: (String) -> Unit,
   onCurrentJobFocusChanged: (Boolean) -> Unit,
   onClickableFormTextField: (BottomSheetIds, Boolean) -> Unit,
   onSelectorWheelBottomClick: (SelectorWheelBottomSheetIds) -> Unit,
   ) {
       // Fills the width and sizes to its content height. It does not scroll, so any scrolling has
       // to come from the caller's layout.
       Column(
           modifier = Modifier
               .fillMaxWidth()
               .wrapContentHeight()
       ) {
           NameFields(
               keyboardActions = keyboardActions,
               firstName = firstName,
               lastName = lastName,
               preferredName = preferredName,
               preferredNameErrorType = preferredNameErrorType,
               onPreferredNameChange = onPreferredNameChange,
               onPreferredNameFocusChanged = onPreferredNameFocusChanged,
           )

           ContactFields(
               focusManager = focusManager,
               keyboardActions = keyboardActions,
               email = email,
               hasPhoneNumberError = hasPhoneNumberError,
               phone = phone,
               countryCode = countryCode,
               countryFlag = countryFlag,
               address = address,
               zip = zip,
               city = city,
               phoneNumberErrorType = phoneNumberErrorType,
               addressErrorType = addressErrorType,
               onPhoneNumberChange = onPhoneNumberChange,
               onPhoneNumberFocusChanged = onPhoneNumberFocusChanged,
               onPhoneCountryCodeClick = onPhoneCountryCodeClick,
               onAddressChange = onAddressChange,
               onAddressFocusChanged = onAddressFocusChanged,
           )

           // onClickableFormTextField and onSelectorWheelBottomClick are only renamed to
           // onBottomSheet and onSelectorWheel on the way down; their behaviour is unchanged.
           ProfileDetailsFields(
               focusManager = focusManager,
               currentJobVisible = currentJobVisible,
               pronounsEnabled = pronounsEnabled,
               pronouns = pronouns,
               race = race,
               educationLevel = educationLevel,
               employmentStatus = employmentStatus,
               currentJob = currentJob,
               height = height,
               weight = weight,
               currentJobErrorType = currentJobErrorType,
               heightErrorType = heightErrorType,
               weightErrorType = weightErrorType,
               onCurrentJobChanged = onCurrentJobChanged,
               onCurrentJobFocusChanged = onCurrentJobFocusChanged,
               onBottomSheet = onClickableFormTextField,
               onSelectorWheel = onSelectorWheelBottomClick
           )
   }
}

/**
 * Draws a section heading in the theme's title style and primary text colour, followed by a fixed
 * spacer so the first field of each section starts the same distance below its heading.
 */
@Composable
fun SectionTitle(
    text: String
) {
    Column {
        val style = LocalTitleTypography.current.title
        Text(
            text = text,
            color = LocalColors.current.textPrimary,
            style = style,
        )
        Spacer(Modifier.height(Dimens.sectionTitleSpacing))
    }
}
