/*
 * Draws the health coverage step of sign-up as one LazyColumn. It holds a header, the coverage
 * options, and a policyholder form (names, birth date, relationship) that animates in only while
 * isDependent is set. HealthCoverageContent reads the view model's state, builds remembered field
 * states from it and passes the view model's methods to HealthCoverageForm as callbacks. The form
 * keeps its own flags for the coverage error, the dependent form and a scroll request. Pressing
 * continue validates, then either hands the typed values to onContinue or raises the scroll
 * request so the list animates to the first problem. The birth date and relationship fields take
 * no typing: tapping them opens a date picker or asks for the relationship sheet.
 */
package app.signup.healthcoverage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.R
import app.booking.slot.DateUtils2.formatDate
import app.pair.clearFocusOnTap
import app.pair.testTagged
import app.textfield.FormTextField
import app.textfield.TextFieldValidationState
import app.textfield.rememberTextFieldValidationState
import client.ClientCoverageType
import app.ui.composables.CustomClickableFormTextField
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.rememberCustomClickableFormTextFieldState
import app.ui.signup.SignupContinueButton
import app.ui.signup.clickableFieldErrorMessage
import app.ui.signup.fieldErrorMessage
import dialogs.showDatePicker
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import java.util.Date

/** Names may not contain digits or special characters. */
private const val NAME_PATTERN = "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$"

/**
 * The headline at the top of the first list item, left-aligned.
 */
@Composable
fun HealthCoverageTitle() {
	Text(
		text = stringResource(R.string.signup_healthcoverage_title),
		style = LocalTypography.current.headline,
		color = LocalColors.current.textPrimary,
		textAlign = TextAlign.Start
	)
}

/**
 * One tappable, bordered coverage row; index only feeds the test tag, so the first option is
 * tagged signup_coverage_describes_option_0.
 */
@Composable
fun CoverageOptionItem(
	index: Int,
	option: ClientCoverageType,
	selectedOption: ClientCoverageType?,
	showError: Boolean,
	onItemSelected: (ClientCoverageType) -> Unit
) {
	// Compared with equals, so while selectedOption is null no row counts as selected.
	val isSelected = option == selectedOption
	Text(
		text = option.text,
		modifier = Modifier
			.fillMaxWidth()
			.testTagged("signup_coverage_describes_option_%1d".format(index))
			.border(
				width = if (isSelected) Dimens.borderWidth * 2 else Dimens.borderWidth,
				color = when {
					// The error colour wins over the selection colour, so while showError is set
					// even the chosen row is outlined in red. Its border is still doubled, because
					// the width depends only on isSelected.
					showError -> LocalColors.current.error
					isSelected -> LocalColors.current.primary
					else -> LocalColors.current.outline
				},
			)
			.clickable { onItemSelected(option) }
			.padding(Dimens.spacingMedium),
		style = LocalTypography.current.body,
		color = LocalColors.current.textPrimary,
	)
}

/**
 * Wires the view model into HealthCoverageForm, turning its methods into callbacks.
 */
@Composable
fun HealthCoverageContent(
	modifier: Modifier,
	lazyListState: LazyListState,
	viewModel: HealthCoverageViewModel
) {
	// Takes the current ui state snapshot on each composition; every field below is derived from
	// it.
	val uiState = viewModel.state.value
	// Both name fields start empty and are checked against NAME_PATTERN. The birth date text is
	// selectedDate formatted as yyyy-MM-dd, or empty while no date is chosen. The relationship
	// text is the chosen option's translatedText, and its visibility follows
	// isToShowRelationshipField.
	HealthCoverageForm(
		modifier = modifier,
		state = uiState,
		lazyListState = lazyListState,
		firstNameState = rememberTextFieldValidationState("", NAME_PATTERN),
		lastNameState = rememberTextFieldValidationState("", NAME_PATTERN),
		birthDateState = rememberCustomClickableFormTextFieldState(
			text = uiState.selectedDate?.let { formatDate(it, "yyyy-MM-dd") } ?: "",
		),
		relationshipState = rememberCustomClickableFormTextFieldState(
			text = uiState.relationship?.translatedText ?: "",
			visible = uiState.isToShowRelationshipField,
		),
		onContinue = viewModel::onContinueButtonClick,
		onBirthDateChange = viewModel::onBirthDateChange,
		onClientCoverageTypeChecked = viewModel::onClientCoverageTypeChecked,
		setRelationshipSheetVisibility = viewModel::setRelationshipBottomSheetVisibility,
	)
}

/**
 * The items of SignupScreenContent: the header, the coverage types (with the error under them), and
 * for a dependent coverage type the policyholder's form (its title, first and last name, birth date,
 * relationship), then the continue button.
 */
@Composable
fun HealthCoverageForm(
	modifier: Modifier,
	state: HealthCoverageUiState,
	lazyListState: LazyListState,
	firstNameState: TextFieldValidationState,
	lastNameState: TextFieldValidationState,
	birthDateState: CustomClickableFormTextFieldState,
	relationshipState: CustomClickableFormTextFieldState,
	onContinue: (firstName: String, lastName: String, birthDate: String) -> Unit,
	onBirthDateChange: (Date) -> Unit,
	onClientCoverageTypeChecked: (ClientCoverageType) -> Unit,
	setRelationshipSheetVisibility: (Boolean) -> Unit,
) {
	// Needed by showDatePicker, which takes a platform Context rather than a composable scope.
	val context = LocalContext.current
	val focusManager = LocalFocusManager.current
	// The picker takes a plain ARGB int, so the theme's primary colour is converted once here.
	val datePickerColor = LocalColors.current.primary.toArgb()
	val scope = rememberCoroutineScope()
	// Set by continue when no coverage type is chosen. Tapping any option clears it, which also
	// drops the red outlines and the message.
	val showCoverageTypeError = remember { mutableStateOf(false) }
	// Drives every AnimatedVisibility of the policyholder rows; it is written by the effect
	// launched from coverageFlagEffect.
	val isDependent = remember { mutableStateOf(false) }
	// Raised by continue when anything fails. The effect below is keyed on its value, so it starts
	// again only when that value changes.
	val scrollToErrorRequested = remember { mutableStateOf(false) }
	// The coverage error scrolls to the coverage list, an invalid policyholder field to the form.
	val scrollToFirstError: suspend () -> Unit = {
		lazyListState.animateScrollToItem(if (showCoverageTypeError.value) 1 else 2)
	}

	// The policyholder's form shows while the selected coverage type is the dependent one.
	LaunchedEffect(state.selectedClientCoverageType, block = coverageFlagEffect(state, isDependent))
	// Hands the flag, the composition's scope and scrollToFirstError to
	// HealthCoverageContentCoroutine.
	LaunchedEffect(scrollToErrorRequested.value) {
		HealthCoverageContentCoroutine(scrollToErrorRequested, scope)(scrollToFirstError)
	}

	// Item order is fixed: 0 header, 1 coverage list, 2 form title, 3 and 4 names, 5 birth date, 6
	// relationship, 7 continue. scrollToFirstError targets indices 1 and 2, so adding or moving an
	// item above them shifts where errors scroll.
	LazyColumn(
		modifier = modifier
			.fillMaxSize()
			.clearFocusOnTap(focusManager),
		state = lazyListState,
		contentPadding = PaddingValues(horizontal = Dimens.screenHorizontalPadding),
	) {
		// Header item: title and description with fixed spacing.
		item {
			Spacer(Modifier.height(Dimens.spacingNone))
			HealthCoverageTitle()
			Spacer(Modifier.height(Dimens.spacingTiny))
			HealthCoverageDescription()
			Spacer(Modifier.height(Dimens.spacingTinyThree))
		}
		// All options sit in one item, so index 1 scrolls to the whole list together with its
		// error message.
		item {
			Column {
				// Rows follow the list order, which the view model sorts by each option's text.
				state.clientCoverageTypeList.forEachIndexed { index, coverageType ->
					Spacer(Modifier.height(Dimens.spacingTinyThree))
					// A tap clears the error before reporting the choice, so the red outline
					// disappears on the next frame.
					CoverageOptionItem(index, coverageType, state.selectedClientCoverageType, showCoverageTypeError.value) {
						showCoverageTypeError.value = false
						onClientCoverageTypeChecked(it)
					}
					Spacer(Modifier.height(Dimens.spacingTinyThree))
				}
				// The message sits under the last option, inside the same item.
				if (showCoverageTypeError.value) {
					Text(
						text = stringResource(R.string.signup_healthcoverage_select_error),
						style = LocalTypography.current.caption,
						color = LocalColors.current.error,
					)
				}
			}
		}
		// Shared by both name fields: the keyboard's Next key moves focus down to the following
		// field.
		val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
		// Capitalises each word and shows Next on the keyboard.
		val nameKeyboard = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next)
		item {
			// Every policyholder row is always declared and only its content is hidden. The item
			// count and indices therefore stay the same whether or not the form is shown.
			AnimatedVisibility(isDependent.value) {
				Column {
					HealthCoverageSubtitle()
					Spacer(Modifier.height(Dimens.spacingTinyAlias))
				}
			}
		}
		item {
			AnimatedVisibility(isDependent.value) {
				// Typing goes through setValue on the validation state; the red state and message
				// come from its errorType.
				FormTextField(
					modifier = Modifier.fillMaxWidth().testTagged("signup_first_name_textfield"),
					label = stringResource(R.string.first_name),
					value = firstNameState.value.value,
					onValueChange = { firstNameState.setValue(it) },
					keyboardOptions = nameKeyboard,
					keyboardActions = keyboardActions,
					isValid = firstNameState.errorType.value.isValid(),
					errorMessage = fieldErrorMessage(errorType = firstNameState.errorType.value),
				)
			}
		}
		item {
			AnimatedVisibility(isDependent.value) {
				// Same wiring as the first name, with its own state and test tag.
				FormTextField(
					modifier = Modifier.fillMaxWidth().testTagged("signup_last_name_textfield"),
					label = stringResource(R.string.last_name),
					value = lastNameState.value.value,
					onValueChange = { lastNameState.setValue(it) },
					keyboardOptions = nameKeyboard,
					keyboardActions = keyboardActions,
					isValid = lastNameState.errorType.value.isValid(),
					errorMessage = fieldErrorMessage(errorType = lastNameState.errorType.value),
				)
			}
		}
		item {
			AnimatedVisibility(isDependent.value) {
				// Tapping clears focus first, so the keyboard closes before the picker opens. The
				// picker starts at the current selectedDate and sends the chosen date to
				// onBirthDateChange; cancelling does nothing.
				CustomClickableFormTextField(
					modifier = Modifier.fillMaxWidth(),
					labelText = stringResource(R.string.signup_date_of_birth_label),
					value = birthDateState.value.value,
					errorType = birthDateState.error.value,
					supportText = clickableFieldErrorMessage(birthDateState.error.value),
					onCustomClickableTextFieldClick = {
						focusManager.clearFocus()
						showDatePicker(context, datePickerColor, date = state.selectedDate, onSetDateClick = onBirthDateChange, onCancelButtonClick = {})
					},
				)
			}
		}
		// The relationship row shows only when the client asks for it.
		item {
			// Needs both the dependent flag and the loaded isToShowRelationshipField.
			AnimatedVisibility(isDependent.value && state.isToShowRelationshipField) {
				// Tapping only asks the view model to show the sheet. The choice comes back
				// through onRelationShipChange, which stores it and hides the sheet.
				CustomClickableFormTextField(
					modifier = Modifier.fillMaxWidth(),
					labelText = stringResource(R.string.signup_healthcoverage_relationship_label),
					value = relationshipState.value.value,
					errorType = relationshipState.error.value,
					supportText = clickableFieldErrorMessage(relationshipState.error.value),
					onCustomClickableTextFieldClick = {
						focusManager.clearFocus()
						setRelationshipSheetVisibility(true)
					},
				)
			}
		}
		// Continue runs every check in one pass. Example: no coverage chosen sets the error, skips
		// onContinue and requests a scroll to index 1. A dependent type with an invalid first name
		// scrolls to index 2 instead. A non-dependent choice calls onContinue with three empty
		// strings.
		item {
			Spacer(Modifier.height(Dimens.spacingTiny))
			SignupContinueButton(
				horizontalPadding = Dimens.spacingNone,
				onContinueButtonClick = {
					focusManager.clearFocus()
					showCoverageTypeError.value = state.selectedClientCoverageType == null
					// Only a dependent coverage type asks for the policyholder; every field is checked.
					val dependent = isDependent.value
					if (dependent) {
						// Forces validation now rather than waiting for the user to edit, so
						// untouched empty fields show their errors too.
						firstNameState.validate(true)
						lastNameState.validate(true)
						birthDateState.validate(true)
						relationshipState.validate(true)
					}
					val formValid = !dependent || (firstNameState.errorType.value.isValid() &&
						lastNameState.errorType.value.isValid() && birthDateState.error.value.isValid() &&
						relationshipState.error.value.isValid())
					if (!showCoverageTypeError.value && formValid) {
						// Birth date is passed as the displayed yyyy-MM-dd text, not as a Date.
						onContinue(
							if (dependent) firstNameState.value.value else "",
							if (dependent) lastNameState.value.value else "",
							if (dependent) birthDateState.value.value else "",
						)
					} else {
						// Only sets the request; the LaunchedEffect above reacts to the change.
						scrollToErrorRequested.value = true
					}
				}
			)
			// Bottom gap below the button.
			Spacer(Modifier.height(Dimens.spacingTiny))
		}
	}
}

/**
 * The secondary description shown under the title in the header item.
 */
@Composable
fun HealthCoverageDescription() {
	Text(
		text = stringResource(R.string.signup_healthcoverage_subtitle),
		style = LocalTypography.current.body,
		color = LocalColors.current.textSecondary,
		textAlign = TextAlign.Start
	)
}

/** The title of the policyholder's form. */
@Composable
fun HealthCoverageSubtitle() {
	// Uses the title style, one step below the screen's headline.
	Text(
		text = stringResource(R.string.enter_information_validation),
		style = LocalTypography.current.title,
		color = LocalColors.current.textPrimary,
		textAlign = TextAlign.Start
	)
}
