/*
 * Draws the goal page's card and its buttons. GoalCardStack shows only the first goal of the list,
 * numbers it by how many goals remain, and draws nothing when the list is empty.
 * RenravoBottomButtons puts a primary button and a text button in one centered column, and the
 * same isEnabled flag gates both.
 */
package renravo.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.compose.screen.ThemeLocals
import app.ui.button.PrimaryButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import goals.PersonalGoal

/**
 * The open goals as a stack of cards of [size]: the top one (the first goal) shows its description and its
 * place among [totalGoals]; while a mark is pending ([startAnimation] first) the top card is faded.
 */
@Composable
fun GoalCardStack(
    modifier: Modifier,
    size: DpSize,
    rotation: Float,
    totalGoals: Int,
    startAnimation: Pair<Boolean, Int>,
    goals: List<PersonalGoal>,
) {
    // An empty list returns before anything is drawn, so the box and its modifier do not appear
    // either.
    val goal = goals.firstOrNull() ?: return
    val colors = ThemeLocals.LocalColors.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // While startAnimation.first is true, the card's background is surfaceVariant instead of
        // surface.
        Column(
            modifier = Modifier
                .size(size)
                .background(if (startAnimation.first) colors.surfaceVariant else colors.surface, RoundedCornerShape(Dimens.spacingMedium))
                .padding(Dimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The position is counted from what is left. With totalGoals 5 and 3 goals remaining,
            // 5 - 3 + 1 gives 3/5, and once one more goal leaves the list it reads 4/5.
            Text(
                text = "${totalGoals - goals.size + 1}/$totalGoals",
                color = colors.textSecondary,
                style = ThemeLocals.LocalTypography.current.bodySmall,
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingMedium),
                text = goal.description,
                color = colors.textPrimary,
                style = ThemeLocals.LocalTypography.current.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** The goal page's two buttons: [primaryRes] marks the top goal achieved, [secondaryRes] not achieved. */
@Composable
fun RenravoBottomButtons(
    @StringRes primaryRes: Int,
    @StringRes secondaryRes: Int,
    isEnabled: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium), horizontalAlignment = Alignment.CenterHorizontally) {
        // Both buttons take the same isEnabled, so they turn on and off together.
        PrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(primaryRes), enabled = isEnabled, onClick = onPrimaryClick)
        textButton(modifier = Modifier.fillMaxWidth(), text = stringResource(secondaryRes), enabled = isEnabled, onClick = onSecondaryClick)
    }
}
