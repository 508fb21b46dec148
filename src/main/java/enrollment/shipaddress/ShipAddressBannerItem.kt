/*
 * Wraps ShipAddressBanner in a LazyColumn item that fades in when isError becomes true and fades
 * out when it becomes false. The screen state, legal info and answer callback pass through
 * unchanged.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.triage.model.QuestionAnswer
import question.SelectedAnswer
import state.AnswerState

// List item that fades the banner question in and out.
internal fun ShipAddressBannerItem(
    screenState: AnswerState,
    onAction: (SelectedAnswer) -> Unit,
    legalInfo: QuestionAnswer,
    isError: Boolean,
): @Composable LazyItemScope.() -> Unit {
    return {
        AnimatedVisibility(visible = isError, enter = fadeIn(), exit = fadeOut()) {
            ShipAddressBanner(screenState, legalInfo, onAction)
        }
    }
}
