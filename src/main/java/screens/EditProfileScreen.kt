/*
 * Draws the profile-edit form from one read of the view model's state and sends each edit, sheet
 * toggle and save back to the view model through its handlers. The composable keeps no form values
 * of its own: every field shows what the state holds and reports changes upward. Sheets are opened
 * and closed by passing their id with a visibility flag. Save builds a PersonalInfoForm from the
 * current state, falling back to the pending action's user for answers not picked here. errorText
 * turns a text field's check result into its message.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.onboarding.form.HealthInsuranceForm
import app.onboarding.form.PersonalInfoForm
import app.profile.edit.PhotoSelectionAction
import coil3.compose.AsyncImage
import com.talratix.guarda.profile.ui.model.editprofile.PhotoSelectionItemType
import app.dialog.SelectionBottomSheet
import app.enrollment6.EnrollmentOptionItem
import app.textfield.FormTextField
import app.ui.button.PrimaryButton
import com.talratix.guarda.R
import editprofile.EditProfileViewModel
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import demographics.SelectorWheelBottomSheet

/**
 * The edit screen of EditProfileActivity: a top bar with back, the member's picture with its
 * removal (PhotoSelectionAction), the member's personal info as the view model loaded it (preferred name, the e-mail, which can't be changed here, phone and address,
 * height and weight on their wheels), each with its error once a check failed, and Save, which hands the form to the view model;
 * then the health insurance (insurer, member id and its own save) when the profile offers insurers.
 */
@Composable
fun EditProfileScreen(navController: NavHostController, viewModel: EditProfileViewModel, onBackAction: () -> Unit) {
    // A single read at composition; everything below, including the Save handlers, uses the values
    // from this read.
    val state = viewModel.state.value
    // remember keyed on the view model keeps one PhotoSelectionAction, with its two holders
    // starting at null, across recompositions until the view model changes.
    val photoSelection = remember(viewModel) { PhotoSelectionAction(viewModel, mutableStateOf(null), mutableStateOf(null)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.edit_profile_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackAction) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
                    }
                },
            )
        },
    ) { padding ->
        val info = state.personalInfoUi
        // Until personal info is loaded, only the spinner shows, so the health insurance part is
        // hidden as well.
        if (info == null) {
            CircularProgressIndicator(Modifier.padding(padding))
            return@Scaffold
        }
        // The scaffold's padding keeps the form below the top bar, the 16dp is its own margin, and
        // verticalScroll lets a form taller than the screen scroll.
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            // The member's picture, and the photo sheet's removal while there is one to delete.
            state.picture?.let { AsyncImage(model = it, contentDescription = stringResource(R.string.cd_profile_picture), modifier = Modifier.size(96.dp)) }
            // Of the photo options, only a visible REMOVE_PHOTO item becomes a button here, and it
            // hands its type to photoSelection.
            state.photoSelectionItems.filter { it.isVisible && it.type == PhotoSelectionItemType.REMOVE_PHOTO }.forEach { item ->
                TextButton(onClick = { photoSelection(item.type) }) { Text(stringResource(item.text)) }
            }
            // The 80 only fills the too-long message. The field itself does not cut the text.
            FormTextField(
                label = stringResource(R.string.edit_profile_preferred_name),
                value = info.preferredName.orEmpty(),
                errorMessage = errorText(info.preferredNameErrorType, 80),
                isValid = info.preferredNameErrorType.isValid(),
                onValueChange = viewModel::onPreferredNameChanged,
            )
            // The field has no change handler, and e-mail is not part of PersonalInfoForm, so it
            // is display only.
            FormTextField(label = stringResource(R.string.edit_profile_email), value = info.email.orEmpty(), isEditable = false)
            // Each of the three phone error types gets its own outcome: an empty message, an
            // invalid message, or no message for NONE.
            FormTextField(
                label = stringResource(R.string.edit_profile_phone_number),
                value = info.phoneNumber.orEmpty(),
                errorMessage = when (info.phoneNumberErrorType) {
                    CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY -> stringResource(R.string.form_common_empty_error)
                    CustomPhoneNumberFormValidationTextFieldErrorType.INVALID -> stringResource(R.string.finish_account_phone_invalid)
                    CustomPhoneNumberFormValidationTextFieldErrorType.NONE -> null
                },
                isValid = !info.phoneNumberErrorType.isNotEmpty(),
                onValueChange = viewModel::onPhoneChanged,
            )
            // The address uses the same errorText mapping, with 35 as the count shown in its
            // too-long message.
            FormTextField(
                label = stringResource(R.string.edit_profile_address),
                value = info.address.orEmpty(),
                errorMessage = errorText(info.addressErrorType, 35),
                isValid = info.addressErrorType.isValid(),
                onValueChange = viewModel::onAddressChanged,
            )
            // The height and weight, each picked on its wheels in a sheet.
            listOf(
                Triple(info.heightBottomSheetState, info.heightErrorType, R.string.enrollment_app_demographics_height_title),
                Triple(info.weightBottomSheetState, info.weightErrorType, R.string.enrollment_app_demographics_weight_title),
            ).forEach { (wheel, error, titleRes) ->
                Column(Modifier.fillMaxWidth().padding(top = 16.dp).clickable { viewModel.setSelectorWheelVisibility(wheel.id, true) }) {
                    Text(stringResource(titleRes))
                    Text(wheel.formattedSelectedValue)
                    // Only an EMPTY error shows a message under a wheel row; any other error type
                    // shows nothing.
                    if (error == CustomClickableFormTextFieldErrorType.EMPTY) Text(stringResource(R.string.form_common_empty_error))
                }
                // Each wheel's sheet is composed together with its row. Dismissing it clears
                // visibility for that wheel's id, and confirming hands the picked values to the
                // view model.
                SelectorWheelBottomSheet(
                    ids = wheel.id,
                    titleRes = titleRes,
                    state = wheel,
                    onDismiss = { viewModel.setSelectorWheelVisibility(wheel.id, false) },
                    onConfirm = viewModel::onSelectorWheelValuesSelected,
                )
            }
            // The answers picked in a sheet (pronoun, race, education, employment), each while the profile offers
            // its options: the row opens its sheet, the confirmed option is kept in the form until Save.
            listOf(
                info.pronounBottomSheetState to R.string.edit_profile_pronoun,
                info.raceBottomSheetState to R.string.enrollment_app_demographics_race_title,
                info.educationLevelBottomSheetState to R.string.enrollment_app_demographics_education_title,
                info.employmentStatusBottomSheetState to R.string.enrollment_app_demographics_employment_status_title,
            ).filter { it.first.values.isNotEmpty() }.forEach { (sheet, titleRes) ->
                Column(Modifier.fillMaxWidth().padding(top = 16.dp).clickable { viewModel.setBottomSheetVisibility(sheet.id, true) }) {
                    Text(stringResource(titleRes))
                    // The row shows a blank line while nothing is picked.
                    Text(sheet.selectedValue?.label.orEmpty())
                }
                // The option's code becomes the item key. The selected item is found by key and
                // the confirmed item is mapped back by code, so with duplicate codes the first
                // match wins.
                val items = sheet.values.map { EnrollmentOptionItem(it.code, it.label, it.imageUrl, it.description) }
                // onSelected does nothing, so a choice reaches the view model only on confirm, and
                // dismissing drops it.
                SelectionBottomSheet(
                    modifier = Modifier,
                    titleRes = titleRes,
                    values = items,
                    selectedValue = items.find { it.key == sheet.selectedValue?.code },
                    isVisible = sheet.isToShowBottomSheet,
                    onSelected = {},
                    onDismiss = { viewModel.setBottomSheetVisibility(sheet.id, false) },
                    onConfirm = { item -> viewModel.onBottomSheetOptionSelected(sheet.id, sheet.values.find { it.code == item.key }) },
                )
            }
            // The form takes values from this composition's info. A picker with no selection falls
            // back to the user's saved answer, and the country code falls back to the user's code,
            // then to an empty string. For example, if no pronoun is picked and the user has one
            // saved, the form carries the saved pronoun; if neither exists, it carries null.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                text = stringResource(R.string.save),
                enabled = state.isSaveEnabled,
                onClick = {
                    val user = viewModel.pendingAction?.user
                    viewModel.onSavePersonalInfoForm(
                        PersonalInfoForm(
                            preferredName = info.preferredName.orEmpty(),
                            countryCode = info.country?.dialCode ?: user?.countryCode.orEmpty(),
                            phoneNumber = info.phoneNumber.orEmpty(),
                            address = info.address.orEmpty(),
                            pronoun = info.pronounBottomSheetState.selectedValue?.code ?: user?.pronoun,
                            race = info.raceBottomSheetState.selectedValue?.code ?: user?.race,
                            educationLevel = info.educationLevelBottomSheetState.selectedValue?.code ?: user?.educationLevel,
                            employmentStatus = info.employmentStatusBottomSheetState.selectedValue?.code ?: user?.employmentStatus,
                            currentJob = info.currentJob,
                            height = info.heightBottomSheetState.formattedSelectedValue,
                            weight = info.weightBottomSheetState.formattedSelectedValue,
                        )
                    )
                },
            )
            // The health insurance, when the profile offers insurers: the one picked, the member id
            // and their own save.
            state.healthInsuranceUi?.takeIf { it.payers.isNotEmpty() }?.let { insurance ->
                Text(stringResource(R.string.edit_profile_health_insurance), Modifier.padding(top = 24.dp))
                // A row counts as selected when its payer equals selectedPayer, and tapping
                // anywhere on it calls onPayerSelected.
                insurance.payers.forEach { payer ->
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = payer == insurance.selectedPayer) { viewModel.onPayerSelected(payer) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null so the radio button takes no click of its own and the
                        // whole row acts as one target.
                        RadioButton(selected = payer == insurance.selectedPayer, onClick = null)
                        Text(payer.name)
                    }
                }
                // Only an EMPTY payer error shows a message.
                if (insurance.payersErrorType == CustomClickableFormTextFieldErrorType.EMPTY) Text(stringResource(R.string.form_common_empty_error))
                FormTextField(
                    label = stringResource(R.string.edit_profile_member_id),
                    value = insurance.memberId.orEmpty(),
                    errorMessage = errorText(insurance.memberIdErrorType, 20),
                    isValid = insurance.memberIdErrorType.isValid(),
                    onValueChange = viewModel::onMemberIdChanged,
                )
                // The insurance save shares isSaveEnabled with the personal one and sends the
                // member id, the selected payer and the full payer list.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    text = stringResource(R.string.edit_profile_save_insurance),
                    enabled = state.isSaveEnabled,
                    onClick = { viewModel.onSaveHealthInsuranceForm(HealthInsuranceForm(insurance.memberId, insurance.selectedPayer, insurance.payers)) },
                )
            }
        }
    }
}

/** The message under a text field for its check result ([maxCharacters] for a value too long); none while it passes. */
@Composable
private fun errorText(error: CustomFormTextFieldErrorType, maxCharacters: Int): String? = when (error) {
    CustomFormTextFieldErrorType.EMPTY -> stringResource(R.string.form_common_empty_error)
    CustomFormTextFieldErrorType.INVALID -> stringResource(R.string.field_invalid)
    // The caller's count fills the message's format argument, so the address field reads 35 and
    // the member id reads 20.
    CustomFormTextFieldErrorType.MAX_CHARACTERS -> stringResource(R.string.field_max_characters, maxCharacters)
    CustomFormTextFieldErrorType.NONE -> null
}
