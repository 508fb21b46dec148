/*
 * Builds the footer content for the intro screen's animated sticky-footer column, passing the
 * activation's text and the UI state into StreaksIntroCard.
 */
package app.streaks.intro2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.pair.actionBarPadding
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.streaks.logic.domain.StreaksActivation

/**
 * The Dp argument is ignored, a null titleSuffix or description becomes empty text, and only a
 * BLOOM unit sets isBloom, so a null unit does not.
 */
fun stickyFooterContent(
    streaksActivation: StreaksActivation,
    state: StreaksIntroUiState
): @Composable ColumnScope.(Dp) -> Unit = { _ ->
    StreaksIntroCard(
        modifier = Modifier.actionBarPadding(),
        isBloom = state.unit == MemberUnitType.BLOOM,
        title = streaksActivation.title,
        body = streaksActivation.titleSuffix ?: "",
        subtitle = streaksActivation.subtitle,
        actionText = streaksActivation.description ?: "",
        countdownState = state.countdownState,
        type = streaksActivation.type
    )
}
