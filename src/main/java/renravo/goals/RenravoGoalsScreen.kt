/*
 * Draws the goals screen in two passes: a full-size probe box reports its size in dp, and only
 * once that size is known are card sizes derived and the card stack and buttons drawn. The buttons
 * set a shared pair that the launched GoalMarkEffect reads to mark the top goal on the view model,
 * and the view model's state then redraws the stack with the goals that are left.
 */
package renravo.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.common.container
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import goals.PersonalGoal
import renravo.components.GoalCardStack
import renravo.components.RenravoBottomButtons

/**
 * Entry screen for renravo: one card stack of the remaining goals with two buttons that mark
 * the top goal.
 */
@Composable
fun RenravoGoalsScreen(viewModel: RenravoGoalsViewModel) {
  val state by viewModel.state

  var boxSize by remember { mutableStateOf(DpSize(Dimens.none, Dimens.none)) }

  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    OnSizeChangedContainer(boxSize, onSizeChanged = { boxSize = it })

    // Nothing is laid out until the container has been measured
    if (boxSize.width == Dimens.none) return

    // Cards take 42% of the box height and the box width less two medium margins, so a 360 by 800
    // dp box with 16 dp margins gives 328 by 336 dp.
    val cardHeight = boxSize.height * 0.42f
    val cardSize = DpSize(boxSize.width - Dimens.spacingMedium * 2, cardHeight)

    // First is the request flag, second the direction: 1 for achieved, -1 for not achieved.
    val startAnimation = remember { mutableStateOf(Pair(false, 1)) }

    // Before the goals exist, the screen stops here and no effect is launched.
    val goals = state.priroVel?.goals ?: return@Box

    // Keyed on the flag, so both a press and the reset restart the effect, which acts only while
    // the flag is true.
    LaunchedEffect(
      startAnimation.value.first,
      GoalMarkEffect(startAnimation, viewModel, goals),
    )

    Column(
      modifier = Modifier.container().fillMaxSize(),
      verticalArrangement = Arrangement.Top,
    ) {
      GoalRow(
        Modifier.weight(1f),
        stringResource(2131968039),
        size = cardSize,
        totalGoals = state.totalGoals,
        startAnimation = startAnimation.value,
        goals = goals,
      )

      // These lambdas only set the pair; the goal is marked later by the effect.
      RenravoBottomButtons(
        2131953374,
        2131953362,
        true,
        { startAnimation.value = Pair(true, 1) },
        { startAnimation.value = Pair(true, -1) },
      )
    }
  }
}

@Composable
fun GoalRow(
  modifier: Modifier,
  description: String,
  size: DpSize,
  totalGoals: Int,
  startAnimation: Pair<Boolean, Int>,
  goals: List<PersonalGoal>
) {
  // For a 336 dp card, the title sits about 40 dp from the top.
  val topPadding = size.height * 0.12f
  val spacing = Dimens.spacingMedium

  Column(
    modifier = modifier.padding(horizontal = spacing),
  ) {
    Text(
      text = description,
      modifier = Modifier.padding(top = topPadding, bottom = spacing),
      color = LocalAppColors.current.textPrimary,
      textAlign = TextAlign.Center,
      style = LocalAppTypography.current.titleMedium,
    )

    Column(
      modifier = Modifier.fillMaxWidth().weight(1f),
      verticalArrangement = Arrangement.Center,
    ) {
      GoalCardStack(Modifier.fillMaxWidth(), size, 0f, totalGoals, startAnimation, goals)
    }
  }
}

@Composable
fun OnSizeChangedContainer(size: DpSize, onSizeChanged: (DpSize) -> Unit) {
  val density = LocalDensity.current
  Box(
    modifier = Modifier.fillMaxSize().onSizeChanged {
      val newSize = with(density) { DpSize(it.width.toDp(), it.height.toDp()) }
      // Reporting only changed sizes ends the store-and-recompose cycle once the size settles.
      if (newSize != size) {
        onSizeChanged(newSize)
      }
    }
  )
}
