/*
 * Builds the lazy-list item lambda for the program summary card: a column drawn over a dot pattern
 * in the theme's pattern colour. It holds the goal header, a recommendation row showing label, and
 * the intro card.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.program.wizard.SyraLiaStrings
import app.ui.card.PriroVelComposables
import app.ui.components4.LineModifiers
import app.ui.components.RecommendationItem
import app.ui.dimens11.Dimens
import app.ui.spacing.CardSpacing

internal fun SummaryCardItem(
    highlighted: Boolean,
    index: Int,
    label: String?,
): @Composable LazyItemScope.() -> Unit = {
    val patternSize = CardSpacing.patternSize
    val sizeThirtyTwo = Dimens.sizeThirtyTwo
    val sizeSixteen = Dimens.sizeSixteen
    val colors = ThemeLocals.appColors.current
    val patternColor = colors.patternColor
    val cardModifier = LineModifiers.DotPattern(Modifier, patternSize, sizeThirtyTwo, sizeSixteen, null, patternColor, null)
    Column(cardModifier) {
        // highlighted and index pass through unchanged from the list screen, together with the
        // goal subtitle from the current strings.
        PriroVelComposables.priroVelContent(null, highlighted, index, SyraLiaStrings.current.programGoalSubtitle, 2131953566, true)
        // No bottom padding is set, so the space below the recommendation comes from the intro
        // card's top padding.
        val recommendationModifier = Modifier.padding(start = sizeSixteen, top = sizeThirtyTwo, end = sizeSixteen)
        RecommendationItem(recommendationModifier, label, stringResource(2131953576))
        ProgramScreens.IntroScreen(Modifier.padding(top = sizeThirtyTwo))
    }
}
