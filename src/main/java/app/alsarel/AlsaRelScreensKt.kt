/*
 * Builds the screen where the user picks whether to continue, keep their program or end it.
 * AlsaRelScreen gets the view model, forwards its direction values to the navArgs callback, and
 * passes the current AlsaRelUIState and the view model's click handlers down to
 * AlsaRelBottomSheet. The sheet shows an illustration and two hints in a scrolling column above a
 * sticky footer of buttons. Every part reads the same state object, so the two submitting flags
 * and hasProgramEnded together decide which text appears, which buttons appear, and which buttons
 * look disabled or loading.
 */
package app.alsarel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.button.FilledButton
import app.ui.button.OutlinedTextButton
import app.assessment.ui.ScreenCallbackFunction
import app.ui.layout.ColumnWithAnimatedStickyFooter
import app.ui.modifier.actionBarPadding
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
private fun ProgramEndedHint(isEnded: Boolean) {
    // The wording switches on hasProgramEnded, so it always matches which buttons
    // AlsaRelButtons shows.
    val message =
        stringResource(id = if (isEnded) app.R.string.label_left_program_see_other_surveys else app.R.string.label_press_continue_to_see_surveys)

    Text(
        text = message,
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.bodyMedium
    )
}

@Composable
internal fun AlsaRelBottomSheet(
    state: AlsaRelUIState,
    onEndClick: () -> Unit,
    onContinueClick: () -> Unit,
    onKeepClick: () -> Unit
) {
    val screenConfig = LocalConfiguration.current
    // The illustration takes a fixed share of the screen width
    val imageSize = screenConfig.screenWidthDp * 0.53f

    ColumnWithAnimatedStickyFooter(
        modifier = Modifier
            .fillMaxSize()
            .actionBarPadding()
            .padding(Dimens.sizeSixteen),
        isFooterElevated = false,
        footer = {
            AlsaRelButtons(
                state = state,
                onContinueClick = onContinueClick,
                onKeepClick = onKeepClick,
                onEndClick = onEndClick,
            )
        },
        content = { footerHeight ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = app.R.drawable.illustration_finish_survey),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize.dp),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                // While either submission is in flight, the please-wait text appears above the
                // program hint.
                SubmittingHint(state.isEndMyProgramSubmitting || state.isKeepMyProgramSubmitting)
                ProgramEndedHint(state.hasProgramEnded)
                // Bottom space equal to the footer height passed in by the layout, so the last
                // text can scroll clear of the sticky buttons instead of staying under them.
                Spacer(modifier = Modifier.height(footerHeight))
            }
        }
    )
}

@Composable
private fun AlsaRelButtons(
    state: AlsaRelUIState,
    onContinueClick: () -> Unit,
    onKeepClick: () -> Unit,
    onEndClick: () -> Unit
) {
    // While the program is running, two buttons show, and each is disabled while the other's
    // request is submitting, so both cannot be started together. Continue takes its loading look
    // from the end submission flag, and Keep takes it from its own flag.
    if (!state.hasProgramEnded) {
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            condensedText = stringResource(id = app.R.string.action_continue),
            enabled = !state.isKeepMyProgramSubmitting,
            isLoading = state.isEndMyProgramSubmitting,
            onClickListener = onContinueClick
        )

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            condensedText = stringResource(id = app.R.string.action_keep_my_program),
            isLoading = state.isKeepMyProgramSubmitting,
            enabled = !state.isEndMyProgramSubmitting,
            onClickListener = onKeepClick
        )
    } else {
        // Once the program has ended, only the end action is offered, using the button's default
        // enabled and loading settings.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            condensedText = stringResource(id = app.R.string.action_end_my_program),
            onClickListener = onEndClick
        )
    }
}

@Composable
fun AlsaRelScreen(
    navArgs: ScreenCallbackFunction,
    viewModel: AlsaRelViewModel = hiltViewModel<AlsaRelViewModel>().also { createdViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the observer is registered once per view model instance
        // rather than on every recomposition. Each direction value is passed to navArgs under the
        // current lifecycle owner.
        LaunchedEffect(createdViewModel) {
            createdViewModel.direction.observe(lifecycleOwner, navArgs)
        }
    },
) {
    val state = viewModel.state.value
    // Remembered per view model so BackHandler keeps the same callback across recompositions. A
    // system back press runs the view model's onCloseButton.
    val onCloseButton = remember(viewModel) { viewModel::onCloseButton }
    BackHandler(onBack = onCloseButton)

    // System bar insets are applied through the modifier on the Scaffold.
    Scaffold(modifier = Modifier.systemBarsPadding(), containerColor = LocalAppColors.current.background) {
        AlsaRelBottomSheet(
            state = state,
            onContinueClick = viewModel::onContinueButtonClicked,
            onKeepClick = viewModel::onKeepMyProgramButtonClicked,
            onEndClick = viewModel::onEndMyProgramButtonClicked
        )
    }
}

@Composable
private fun SubmittingHint(isSubmitting: Boolean) {
    // Shown only when the flag is true, followed by its own spacer.
    if (isSubmitting) {
        val message = stringResource(id = app.R.string.label_please_wait)

        Text(
            text = message,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalSecondaryTypography.current.labelLarge
        )

        // Keeps a small gap between the please-wait text and the program hint that follows it.
        Spacer(modifier = Modifier.height(Dimens.tinyAlias))
    }
}
