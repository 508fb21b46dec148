/*
 * Builds the exercise intro screen from one ExerciseConfigs value. ExerciseIntroScreen lays out a
 * full-height column. A weighted box in that column holds ExerciseTexts, and the bottom holds a
 * full-width button that calls onNextButtonClick. ExerciseTexts resolves the animation and the
 * name, description and goal resources from the config, then stacks them in a scrollable column,
 * with AnimatedIcon looping the animation. No state is kept apart from the remembered scroll state
 * and Lottie composition.
 */
package app.lorralia.visualsignals

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.session7.ExerciseConfigs
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.modifier.screenBackground
import app.ui.resources.resolveRawResource
import app.ui.resources.resolveText
import app.ui.text.LabeledText
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalLightTypography
import app.compose.screen.ThemeLocals.LocalMediumTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Screen that shows the exercise intro content.
 *
 * It displays:
 * - An animation of the exercise
 * - Exercise name, description, and goal
 * - A button that calls [onNextButtonClick]
 */
@Composable
fun ExerciseIntroScreen(
  // Contains the animation and localized text resources.
  exerciseConfigs: ExerciseConfigs,
  // Called when user wants to go to the next state.
  onNextButtonClick: () -> Unit,
) {
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .systemBarsPadding()
        .screenBackground()
        // Keeps the layout away from screen edges.
        .padding(horizontal = Dimens.sizeSixteen),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Weight 1f gives this box all the height left after the button and the bottom spacer. The
    // button therefore stays pinned at the bottom, and long text scrolls inside the box instead of
    // pushing the button off screen.
    Box(modifier = Modifier.weight(1f)) {
      ExerciseTexts(exerciseConfigs)
    }
    PrimaryButton(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(R.string.exercise_list_action),
      onClick = onNextButtonClick,
    )
    // Leaves a small gap between the button and the bottom edge, inside the system bar padding.
    Spacer(modifier = Modifier.height(Dimens.sizeEight))
  }
}


@Composable
fun AnimatedIcon(iconId: Int?) {
  // With a null id nothing is composed and no space is reserved, though the spacers around the
  // call in ExerciseTexts still apply.
  iconId?.let {
    // Plays the raw Lottie resource in an endless loop.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(iconId))
    // The composition is null while it loads, so the animation appears only once the resource has
    // been parsed.
    LottieAnimation(
      composition = composition,
      iterations = LottieConstants.IterateForever,
    )
  }
}

@Composable
fun ExerciseTexts(exerciseConfig: ExerciseConfigs) {
  // fillMaxSize fills the weighted box from the caller, and verticalScroll lets the content grow
  // past it and scroll.
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
    // resolveRawResource yields a nullable id, which AnimatedIcon treats as no animation.
    AnimatedIcon(resolveRawResource(exerciseConfig.demoVideoRes))
    Spacer(modifier = Modifier.height(Dimens.sizeTwelve))

    Text(
      text = resolveText(exerciseConfig.nameRes),
      color = LocalAppColors.current.defaultTextColor,
      textAlign = TextAlign.Center,
      style = LocalMediumTypography.current.titleMedium,
    )
    Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
    Text(
      text = resolveText(exerciseConfig.descriptionRes),
      color = LocalAppColors.current.defaultTextColor,
      textAlign = TextAlign.Center,
      style = LocalRegularTypography.current.bodyMedium,
    )
    Spacer(modifier = Modifier.height(Dimens.sizeEight))
    LabeledText(
      label = stringResource(R.string.exercise_goal_label),
      labelStyle = LocalRegularTypography.current.bodyMedium,
      text = resolveText(exerciseConfig.goalRes),
      textStyle = LocalLightTypography.current.bodyMedium,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
  }
}
