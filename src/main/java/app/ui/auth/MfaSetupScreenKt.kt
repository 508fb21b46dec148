/*
 * Renders the MFA setup screen from the view model's state as one of three views: a loading view,
 * an error view with a back button, or the method picker with a consent checkbox and a continue
 * button. MfaSetupScreen sends system back and the three content callbacks to small handler
 * objects that hold the view model and write back into it. MfaSetupContent picks the view and
 * builds remembered question and checkbox state from the setup model. MfaContent lays out the
 * header, the method list and the continue button in one scrolling column. A method tap updates
 * the local question state first and then the view model, and the continue button's loading flag
 * follows isSubmitting.
 */
package app.ui.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.content.LoadingScreen
import app.triage.model.Answer
import app.triage.model.QuestionAnswer as MFAOptionQuestion
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.button.OutlinedTextButton
import app.ui.components4.SwitchOption
import app.ui.composables.CheckBoxItem
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState
import app.ui.composables.rememberCheckBoxState
import app.ui.dimens11.Dimens
import app.ui.feedback.TextField
import app.ui.item.MethodItemDimens
import app.ui.modifier.applyScreenDefaults
import app.ui.theme.ActionThemeColor
import app.ui.theme.TextTheme
import com.talratix.guarda.authentication.mfasetup.MFAType

@Composable
fun MfaSetupContent(
    modifier: Modifier,
    uiState: MFASetupUiState,
    scrollState: ScrollState,
    onBack: () -> Unit,
    onMFAMethodItemSelected: (Answer) -> Unit,
    onContinueButtonClick: () -> Unit
) {
    // Loading is checked before error, so a state with both flags set shows only the loading view.
    when {
        uiState.isLoading -> LoadingScreen()
        // Its button calls onBack, which runs the same back action as the system back key.
        uiState.hasError -> TextField(
            modifier = modifier,
            title = stringResource(id = 2131958665),
            description = stringResource(id = 2131958848),
            buttonText = stringResource(id = 2131958845),
            onButtonClick = onBack,
        )

        else -> {
            // With neither flag set and no setup model, nothing is drawn for this pass.
            val mfaSetupUi = uiState.mfaSetupUi ?: return
            val mfaMethods = mfaSetupUi.mfaMethodQuestion
            // Question and checkbox state are remembered across recompositions and seeded from the
            // setup model, so later taps change this local state directly.
            val questionState = rememberCustomQuestionAnswerState(mfaMethods, true)
            val consentCheckbox = mfaSetupUi.consentCheckBox
            // The touched flag is seeded from isMandatory, and a null hyperlink list becomes an
            // empty one.
            val checkBoxState = rememberCheckBoxState(
                key = consentCheckbox.checkBoxKey,
                text = consentCheckbox.checkBoxText,
                checked = consentCheckbox.isChecked,
                touched = consentCheckbox.isMandatory,
                visible = consentCheckbox.isVisible,
                options = consentCheckbox.hyperlinks.orEmpty()
            )
            MfaContent(
                modifier = modifier,
                scrollState = scrollState,
                isSubmitting = uiState.isSubmitting,
                mfaMethods = mfaMethods,
                questionState = questionState,
                checkBoxState = checkBoxState,
                onSelectionChanged = onMFAMethodItemSelected,
                onContinueClicked = onContinueButtonClick
            )
        }
    }
}

@Composable
fun MfaSetupScreen(viewModel: MFASetupViewModel) {
    // The whole screen is built from a single read of the view model state in each composition.
    val uiState = viewModel.state.value
    val scrollState = rememberScrollState()
    // System back goes straight to onBackAction and does not pass through the content callbacks.
    BackHandler { viewModel.onBackAction() }
    // Each callback given to the content is a handler object holding the view model, and Continue
    // starts setup through ResendHandler.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        backgroundColor = ActionThemeColor.default.background
    ) { padding ->
        MfaSetupContent(
            modifier = Modifier.padding(padding),
            uiState = uiState,
            scrollState = scrollState,
            onBack = ViewModelAction(viewModel),
            onMFAMethodItemSelected = MethodSelectedHandler(viewModel),
            onContinueButtonClick = ResendHandler(viewModel)
        )
    }
}

@Composable
fun HeaderSection() {
    // Draws the title and caption with fixed gaps around them; Subtitle is drawn later, inside
    // MfaMethodList.
    Column {
        Spacer(modifier = Modifier.height(Dimens.verticalSpacingLarge))
        Title()
        Spacer(modifier = Modifier.height(Dimens.horizontalSpacingRegular))
        Caption()
        Spacer(modifier = Modifier.height(Dimens.horizontalSpacingRegular))
    }
}

@Composable
fun MfaContent(
    modifier: Modifier,
    scrollState: ScrollState,
    isSubmitting: Boolean,
    mfaMethods: MFAOptionQuestion,
    questionState: CustomQuestionAnswerState,
    checkBoxState: CustomClickableTextState,
    onSelectionChanged: (Answer) -> Unit,
    onContinueClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .applyScreenDefaults()
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalSpacingRegular)
            .verticalScroll(scrollState)
    ) {
        HeaderSection()
        // A tap first updates questionState, which drives the highlighted item, and then forwards
        // to onSelectionChanged so the view model holds the same answer for Continue. enabled
        // becomes true only once any answer is selected. Consent checkbox changes are written only
        // into the local checkBoxState.
        MfaMethodList(
            selectedAnswer = questionState.answerState.value.selectedAnswer,
            answers = mfaMethods.answers,
            onAnswerSelected = { answer ->
                questionState.updateAnswer(answer)
                onSelectionChanged(answer)
            },
            enabled = questionState.answerState.value.selectedAnswer != null,
            checkBoxState = checkBoxState,
            onCheckedChange = {
                checkBoxState.checked.value = it
            }
        )
        // Pushes the continue button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // Shows loading while isSubmitting is true, which ResendHandler sets before it starts
        // setup.
        ContinueButton(
            isLoading = isSubmitting,
            onClick = onContinueClicked
        )
    }
}

@Composable
fun Title() {
    Text(
        text = stringResource(id = R.string.authentication_setup_mfa_title),
        style = TextTheme.heading.m,
        color = ActionThemeColor.default.onSurface
    )
}

@Composable
fun Subtitle() {
    Text(
        text = stringResource(id = R.string.services_setup_mfa_subtitle),
        style = TextTheme.body.s,
        color = ActionThemeColor.default.onSurfaceVariant
    )
}

@Composable
fun Caption() {
    Text(
        text = stringResource(id = R.string.services_setup_mfa_caption),
        style = TextTheme.caption.s,
        color = ActionThemeColor.default.onSurface
    )
}

@Composable
fun CheckboxRow(
    state: CustomClickableTextState,
    onCheckedChange: (Boolean) -> Unit
) {
    // Reads the current checked value; the label is a fixed string resource, while options,
    // visibility and error type come from the state.
    val onCheckChanged = state.checked.value
    CustomCheckBox(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        text = stringResource(R.string.h5_new_consent_answered_question_text),
        options = state.options.value,
        checkedState = onCheckChanged,
        visible = state.isVisibleState.value,
        errorType = state.errorTypeState.value,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun MfaMethodList(
    selectedAnswer: Answer?,
    answers: List<Answer>,
    onAnswerSelected: (Answer) -> Unit,
    enabled: Boolean,
    checkBoxState: CustomClickableTextState,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        Spacer(modifier = Modifier.height(Dimens.horizontalSpacingRegular))
        Subtitle()
        // Items follow the order of answers, and each key is mapped to MFAType to choose its
        // description and icon.
        answers.forEach { answer: Answer ->
            val isSelected = answer == selectedAnswer
            val type = MFAType.fromType(answer.key)
            // Only SMS and EMAIL are shown; any other type skips the whole item, including its
            // spacer.
            val pair = when (type) {
                MFAType.SMS -> R.string.authentication_mfa_otp_description_message to R.drawable.ic_checklist_checkbox_value_off
                MFAType.EMAIL -> R.string.authentication_mfa_otp_description_email to R.drawable.ic_checklist_checkbox_selected
                else -> return@forEach
            }
            Spacer(modifier = Modifier.height(Dimens.horizontalSpacingRegular))
            val text = stringResource(id = pair.first)
            // A tap calls onAnswerSelected with this answer whatever the new checked value is. The
            // border uses primary when the item is selected, and the icon uses the disabled tint
            // until some answer is selected.
            CheckBoxItem(
                checkBoxKey = answer,
                isChecked = isSelected,
                onCheckedChange = {
                    onAnswerSelected(answer)
                },
                icon = pair.second,
                iconSize = MethodItemDimens.iconSize,
                borderWidth = MethodItemDimens.borderWidth,
                borderColor = if (isSelected) ActionThemeColor.default.primary else ActionThemeColor.default.outline,
                checkBoxText = text,
                minLines = 1,
                maxLines = 2,
                iconTint = if (enabled) ActionThemeColor.default.textIconLink else ActionThemeColor.default.textIconLinkDisabled
            )
        }
        // The switch is enabled only after a method has been picked.
        SwitchOption(
            enabled = enabled,
            text = stringResource(R.string.settings_mfa_info_switch)
        )
        CheckboxRow(
            state = checkBoxState,
            onCheckedChange = onCheckedChange
        )
    }
}

@Composable
fun ContinueButton(
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(Dimens.verticalSpacingRegular))
        // The button spans the full width, and isLoading comes from isSubmitting.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.general_continue_button),
            isLoading = isLoading,
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(Dimens.verticalSpacingRegular))
    }
}
