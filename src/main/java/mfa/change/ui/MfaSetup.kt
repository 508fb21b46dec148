/*
 * Builds the change-MFA-method screen from the view model's state. MfaSetupScreen reads the setup
 * data, routes system back to the view model and hands a remembered answer state to
 * SetupScaffoldContent. That in turn lays out MfaSetupContent for the headings and MfaTypeOptions
 * for the selectable methods. MfaTypeOptions renders only answers whose key maps to e-mail or SMS.
 * It reports taps through a callback rather than changing the selection itself.
 */
package mfa.change.ui

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.triage.model.Answer
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.composables.CheckBoxItem
import app.ui.dimens11.Dimens
import app.ui.item.MethodItemDimens
import app.ui.resources.ScreenHelper
import com.talratix.guarda.authentication.mfasetup.MFAType

@Composable
fun MfaSetupScreen(
    viewModel: ChangeMfaMethodViewModel,
) {
    val scrollState = rememberScrollState()
    // The state is read once here and the same value is passed down, so every child sees one
    // consistent state for this composition.
    val uiState = viewModel.state.value
    // With no setup data nothing is drawn, and neither the back handler nor the answer state below
    // is set up.
    val mfaSetup = uiState.mfaSetupUi ?: return

    // System back calls onRetry on the view model, while the toolbar back arrow uses
    // OnRetryReference, so the two back paths go through different members.
    BackHandler { viewModel.onRetry() }

    // The answer state is seeded with the method question; the flag is true only when that
    // question already carries a selected answer.
    val accountState =
        rememberCustomQuestionAnswerState(
            mfaSetup.mfaMethodQuestion,
            mfaSetup.mfaMethodQuestion.selectedAnswer != null
        )

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        backgroundColor = LocalAppColors.current.background,
    ) { paddingValues ->
        SetupScaffoldContent(
            paddingValues = paddingValues,
            scrollState = scrollState,
            uiState = uiState,
            viewModel = viewModel,
            accountState = accountState,
            setupState = mfaSetup
        )
    }
}

@Composable
fun MfaSetupContent() {
    Column {
        Spacer(modifier = Modifier.height(Dimens.topSpacing))
        Heading()
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        Subheading()
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    }
}

@Composable
fun Heading() {
    Text(
        text = ScreenHelper.getStringResource(R.string.h_registration_suggest_mfa_method_switch),
        color = LocalAppColors.current.textPrimary,
        style = LocalHeadingTypography.current.large
    )
}

@Composable
fun Subheading() {
    Text(
        text = ScreenHelper.getStringResource(R.string.h_registration_suggest_mfa_local_change_options),
        color = LocalAppColors.current.textPrimary,
        style = LocalBodyTypography.current.regular
    )
}

@Composable
fun MfaTypeOptions(
    selectedAnswer: Answer?,
    answers: List<Answer>,
    onAnswerSelected: (Answer) -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        Caption()
        for (answer in answers) {
            // Selection is matched by Answer equality, so selectedAnswer must equal one of the
            // list items to show as checked; a null selection checks none.
            val isSelected = answer == selectedAnswer
            // Example: an answer whose key maps to SMS gets the SMS text and icon. One that maps
            // to any other type, or to nothing, hits continue and adds neither a spacer nor an
            // item.
            val mfaType = MFAType.fromType(answer.key)
            // Only e-mail and SMS methods are offered as options
            val (textRes, iconRes) = when (mfaType) {
                MFAType.EMAIL -> R.string.otp_change_mfa_method_email to R.drawable.email_template
                MFAType.SMS -> R.string.otp_change_mfa_method_sms to R.drawable.quick_guide
                else -> null
            } ?: continue

            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            val text = ScreenHelper.getStringResource(textRes)
            // The border colour marks the selected item in addition to the checkbox state.
            val borderColor =
                if (isSelected) LocalAppColors.current.selectedBorder else LocalAppColors.current.unselectedBorder

            // The tap handler always passes this answer, even when it is already checked, so a
            // repeated selection is left to the callback.
            CheckBoxItem(
                checkBoxKey = answer,
                isChecked = isSelected,
                onCheckedChange = { onAnswerSelected(answer) },
                icon = iconRes,
                iconSize = MethodItemDimens.iconSize,
                borderWidth = MethodItemDimens.borderWidth,
                borderColor = borderColor,
                checkBoxText = text,
                minLines = 1,
                maxLines = 2,
                iconTint = LocalAppColors.current.textPrimary
            )
        }
    }
}

@Composable
fun Caption() {
    Text(
        text = ScreenHelper.getStringResource(R.string.p_registration_suggest_mfa_local_change_options),
        color = LocalAppColors.current.textSecondary,
        style = LocalLabelTypography.current.regular
    )
}
