package treatment.ui

import androidx.compose.runtime.Composable
import cards.CardWithRoundedCorners
import app.learnmore.LearnMoreTreatArea
import app.compose.screen.ThemeLocals.LocalAppColors

/** List item of the treat list: the area header inside a rounded card. */
@Composable
internal fun TreatCardContent(
    index: Int,
    area: LearnMoreTreatArea,
) {
    // The card background comes from the current theme colors, so it follows the active palette.
    CardWithRoundedCorners(backgroundColor = LocalAppColors.current.cardBackground) {
        TreatPanels.showTreatHeader(area)
    }
}
