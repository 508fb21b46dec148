/*
 * Renders one tutorial step and its buttons from state passed in by the caller.
 * TutorialStepContent draws an optional gradient, then DalteTecIllustration at the given
 * elevation, then a scrollable block with StatusText, a title and an optional description. Below
 * that come TutorialButton and, in some states, a restart button built from NextButton. The
 * checked, selected and focused flags, with the step's isLastStep and isGiveItATry, decide the
 * background, status text, button label, pulsing and whether the restart button appears. Clicks go
 * back only through the two callbacks.
 */
package app.lorralia.visualsignals

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.lorralia.session2.DalteTec
import app.lorralia.visualsignals.theme.TutorialDimens
import app.tutorial.TutorialItem
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.modifier.pulse
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.ui.theme.LocalButtonColors
import app.compose.screen.ThemeLocals.LocalRegularTypography

@Composable
fun TutorialButton(
  enabled: Boolean,
  checked: Boolean,
  text: String,
  onClick: () -> Unit,
) {
  val modifier =
    Modifier
      .fillMaxWidth()
      .padding(horizontal = Dimens.sizeSixteen)
  // enabled only reaches pulse, and only when checked is true; it is not passed to the button
  // itself.
  ColoredIconTextButton(
    modifier = if (checked) modifier.pulse(enabled) else modifier,
    text = text,
    colors = LocalButtonColors.current,
    onClick = onClick,
  )
}

/**
 * Composable for a tutorial step.
 */
@Composable
fun TutorialStepContent(
  checked: Boolean,
  selected: Boolean,
  focused: Boolean,
  step: TutorialItem.Step,
  elevation: Float,
  dalteTec: DalteTec,
  animateNextButton: Boolean,
  onNextButtonClick: () -> Unit,
  onRestartTutorialButtonClick: () -> Unit,
) {
  val isLastStep = step.isLastStep
  val isGiveItATry = step.isGiveItATry

  // The gradient background is only drawn when the step is not focused.
  var modifier: Modifier = Modifier.fillMaxSize()
  // When focused, no background is set, so whatever lies behind this column shows through.
  if (!focused) {
    modifier =
      modifier.background(
        Brush.verticalGradient(
          0f to LocalAppColors.current.gradientStart,
          1f to LocalAppColors.current.gradientEnd,
        ),
      )
  }

  Column(
    modifier = modifier.systemBarsPadding(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Spacer(modifier = Modifier.height(TutorialDimens.topSpacing))
    Spacer(modifier = Modifier.height(TutorialDimens.illustrationSpacing))
    // The two 0.2f spacers and the 1f text column split the height left over after the fixed items
    // as 0.2:1:0.2. With 700 units left, that is 100, 500 and 100.
    Spacer(modifier = Modifier.weight(0.2f))
    // elevation is passed as the illustration's progress, with its own title and progress display
    // turned off.
    DalteTecIllustration(
      dalteTec = dalteTec,
      progress = elevation,
      showTitle = false,
      showProgress = false,
    )
    Spacer(modifier = Modifier.weight(0.2f))
    Column(
      modifier =
        Modifier
          .padding(horizontal = Dimens.sizeSixteen)
          .weight(1f)
          .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      StatusText(checked = checked, selected = selected, step = step, dalteTec = dalteTec)
      Spacer(modifier = Modifier.height(Dimens.sizeEight))
      HeaderText(text = stringResource(step.titleRes))
      step.descriptionRes?.let { descriptionRes ->
        Spacer(modifier = Modifier.height(Dimens.sizeTwentyFour))
        BodyText(text = stringResource(descriptionRes))
      }
    }
    // The button pulses only on a give-it-a-try step that is checked, and then only as
    // animateNextButton allows.
    TutorialButton(
      enabled = animateNextButton,
      checked = isGiveItATry && checked,
      text =
        stringResource(
          when {
            // Branch order matters: a last step reads finish even when it is also an unchecked
            // give-it-a-try step, and a checked give-it-a-try step reads continue.
            isLastStep -> R.string.tutorial_action_finish
            isGiveItATry && !checked -> R.string.tutorial_action_skip
            else -> R.string.tutorial_action_continue
          },
        ),
      onClick = onNextButtonClick,
    )
    // The restart button follows the last step once checked, otherwise the give-it-a-try step.
    if (if (checked) isLastStep else isGiveItATry) {
      Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
      NextButton(onClick = onRestartTutorialButtonClick)
    }
    Spacer(modifier = Modifier.height(Dimens.sizeEight))
  }
}

@Composable
fun NextButton(onClick: () -> Unit) {
  OutlinedTextButton(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.sizeSixteen),
    text = stringResource(R.string.onboarding_action_next),
    onClick = onClick,
  )
}

@Composable
fun HeaderText(text: String) {
  Text(
    text = text,
    color = LocalAppColors.current.defaultTextColor,
    textAlign = TextAlign.Center,
    style = LocalRegularTypography.current.bodyMedium,
  )
}

@Composable
fun BodyText(text: String) {
  Text(
    text = text,
    color = LocalAppColors.current.defaultTextColor,
    textAlign = TextAlign.Center,
    style = LocalRegularTypography.current.bodyMedium,
  )
}

@Composable
fun StatusText(
  checked: Boolean,
  selected: Boolean,
  step: TutorialItem.Step,
  dalteTec: DalteTec,
) {
  val statusTextRes =
    when {
      // The step's own status text, or R.string.ms_visualizing when it has none, is used only when
      // the step is unchecked, unselected and not give-it-a-try. For example, selected=true alone
      // switches to dalteTec.statusTextRes.
      !checked && !selected && !step.isGiveItATry -> step.statusTextRes ?: R.string.ms_visualizing
      else -> dalteTec.statusTextRes
    }
  Text(
    text = stringResource(statusTextRes),
    color = LocalAppColors.current.defaultTextColor,
    textAlign = TextAlign.Center,
    style = LocalBoldTypography.current.titleLarge,
  )
}
