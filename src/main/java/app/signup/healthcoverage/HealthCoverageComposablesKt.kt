package app.signup.healthcoverage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.booking.slot.DateUtils2
import app.pair.clearFocusOnTap
import app.pair.testTagged
import app.textfield.TextFieldValidationState
import app.textfield.ValidatedTextField
import app.textfield.rememberFieldState
import client.ClientCoverageType
import app.ui.components.rememberArrangement
import app.ui.composables.ClickableFormTextField
import app.ui.composables.ContinueButton
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.MenuOptionItem
import app.ui.composables.rememberCustomClickableFormTextFieldState
import app.ui.composables.showDatePicker
import app.ui.dimens11.Dimens
import app.ui.sheet.rememberSheetState
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import java.util.Date
import kotlinx.coroutines.launch

@Composable
fun HealthCoverageTitle() {
	Text(
		text = stringResource(R.string.signup_healthcoverage_title),
		style = LocalTypography.current.headline,
		color = LocalColors.current.textPrimary,
		textAlign = TextAlign.Start
	)
}

@Composable
fun CoverageOptionItem(
	index: Int,
	option: ClientCoverageType,
	selectedOption: ClientCoverageType?,
	showError: Boolean,
	onItemSelected: (ClientCoverageType) -> Unit
) {
	// The test tag formats the zero-based index with "%1d", a minimum width of one, so index 3
	// gives "signup_coverage_describes_option_3". The border switches to the error colour while
	// showError is true.
	MenuOptionItem(
		modifier = Modifier.testTagged(
			"signup_coverage_describes_option_%1d".format(index)
		),
		option = option,
		isSelected = option == selectedOption,
		onItemSelected = onItemSelected,
		title = option.text,
		borderColor = if (showError) LocalColors.current.error else LocalColors.current.outline,
	)
}

@Composable
fun HealthCoverageContent(
	modifier: Modifier,
	lazyListState: LazyListState,
	viewModel: HealthCoverageViewModel
) {
	val uiState = viewModel.state.value
	HealthCoverageForm(
		modifier = modifier,
		state = uiState,
		lazyListState = lazyListState,
		firstNameState = rememberFieldState("", "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$"),
		lastNameState = rememberFieldState("", "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$"),
		birthDateState = rememberCustomClickableFormTextFieldState(
			textField = DateUtils2.formatDefaultDate(uiState.selectedDate),
			visible = false
		),
		relationshipState = rememberCustomClickableFormTextFieldState(
			textField = uiState.relationship?.text ?: "",
			visible = uiState.isToShowRelationshipField,
		),
		onContinue = viewModel::onContinueButtonClick,
		onBirthDateChange = viewModel::onBirthDateChange,
		onClientCoverageTypeChecked = viewModel::onClientCoverageTypeChecked,
		setRelationshipSheetVisibility = viewModel::setRelationshipBottomSheetVisibility,
	)
}

@Composable
fun HealthCoverageForm(
	modifier: Modifier,
	state: HealthCoverageUiState,
	lazyListState: LazyListState,
	firstNameState: TextFieldValidationState,
	lastNameState: TextFieldValidationState,
	birthDateState: CustomClickableFormTextFieldState,
	relationshipState: CustomClickableFormTextFieldState,
	onContinue: (firstName: String, lastName: String, formattedStartDate: String) -> Unit,
	onBirthDateChange: (Date) -> Unit,
	onClientCoverageTypeChecked: (ClientCoverageType) -> Unit,
	setRelationshipSheetVisibility: (Boolean) -> Unit,
) {
	val context = LocalContext.current
	val focusManager = LocalFocusManager.current
	val tertiarySheetState = rememberSheetState()
	val datePickerColor = LocalColors.current.primary.toArgb()
	val scope = rememberCoroutineScope()
	var isFocused by remember { mutableStateOf(false) }
	var wasFocused by remember { mutableStateOf(false) }
	var isFocusCleared by remember { mutableStateOf(false) }
	var showErrors by remember { mutableStateOf(false) }
	var showCoverageTypeError by remember { mutableStateOf(false) }
	var scrollToErrorRequested by remember { mutableStateOf(false) }
	// The lambda is rebuilt only when one of the listed state objects changes. It reads showErrors
	// at the moment it runs, and only invalid name fields trigger a scroll. The scroll always goes
	// to item 0, the top of the list, not to the failing field.
	val scrollToFirstError: suspend () -> Unit = remember(
		firstNameState,
		lastNameState,
		birthDateState,
		relationshipState,
		lazyListState
	) {
		{
			if (showErrors && !(firstNameState.isValid && lastNameState.isValid)) {
				lazyListState.animateScrollToItem(0)
			}
		}
	}

	// Drop the field focus whenever the sheet state changes
	LaunchedEffect(tertiarySheetState.value) {
		// This acts only when a field inside the column holds focus, as tracked by onFocusChanged
		// below. The two flags record that focus was dropped by this effect and not by the user.
		if (isFocused) {
			wasFocused = true
			isFocusCleared = true
			focusManager.clearFocus()
		}
	}
	// This only ever clears the coverage error. Only the Continue click can set it.
	LaunchedEffect(state.selectedClientCoverageType) {
		if (state.selectedClientCoverageType != null) {
			showCoverageTypeError = false
		}
	}
	// The flag is reset right after launching so that a later failed click flips it back to true
	// and restarts this effect. A key that stays true would not relaunch.
	LaunchedEffect(scrollToErrorRequested) {
		if (scrollToErrorRequested) {
			scope.launch { scrollToFirstError() }
			scrollToErrorRequested = false
		}
	}

	LazyColumn(
		modifier = modifier
			.fillMaxSize()
			.onFocusChanged { isFocused = it.hasFocus }
			.clearFocusOnTap(focusManager),
		state = lazyListState,
		contentPadding = PaddingValues(horizontal = Dimens.screenHorizontalPadding),
		verticalArrangement = rememberArrangement(),
	) {
		item { HealthCoverageTitle() }
		item { HealthCoverageDescription() }
		item {
			ValidatedTextField(state = firstNameState, showError = showErrors)
		}
		item {
			ValidatedTextField(state = lastNameState, showError = showErrors)
		}
		item {
			ClickableFormTextField(
				state = birthDateState,
				onClick = {
					focusManager.clearFocus()
					showDatePicker(context, datePickerColor, state.selectedDate, onBirthDateChange)
				}
			)
		}
		// When this item is absent, every later item moves up one index.
		if (relationshipState.visible) {
			item {
				ClickableFormTextField(
					state = relationshipState,
					onClick = { setRelationshipSheetVisibility(true) }
				)
			}
		}
		item { HealthCoverageSubtitle() }
		// The index is the position in the sorted list, so test tags follow alphabetical order.
		itemsIndexed(state.clientCoverageTypeList) { index, coverageType ->
			CoverageOptionItem(
				index,
				coverageType,
				state.selectedClientCoverageType,
				showCoverageTypeError,
				onClientCoverageTypeChecked
			)
		}
		item {
			ContinueButton(
				onClick = {
					showErrors = true
					showCoverageTypeError = state.selectedClientCoverageType == null
					if (firstNameState.isValid && lastNameState.isValid && !showCoverageTypeError) {
						onContinue(
							firstNameState.text,
							lastNameState.text,
							DateUtils2.formatDefaultDate(Date())
						)
					} else {
						scrollToErrorRequested = true
					}
				}
			)
		}
	}
}

@Composable
fun HealthCoverageDescription() {
	Text(
		text = stringResource(R.string.signup_healthcoverage_subtitle),
		style = LocalTypography.current.headline,
		color = LocalColors.current.textPrimary,
		textAlign = TextAlign.Start
	)
}

@Composable
fun HealthCoverageSubtitle() {
	Text(
		text = stringResource(R.string.enter_information_validation),
		style = LocalBodyTypography.current.caption,
		color = LocalColors.current.textSecondary,
		textAlign = TextAlign.Start
	)
}
