/*
 * Wraps ShipAddressSubmitQuestion in a LazyColumn item that fades in and out with isVisible.
 * isEnabled is passed separately, so the question can be visible yet disabled.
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

// List item that fades a yes/no question in and out.
internal fun ShipAddressSubmitItem(
    isVisible: Boolean,
    screenState: AnswerState,
    isEnabled: Boolean,
    question: QuestionAnswer,
    onEvent: (SelectedAnswer) -> Unit,
): @Composable LazyItemScope.() -> Unit {
    return {
        AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
            // ShipAddressSubmitQuestion takes the callback before the question, which is not the
            // order of this item's parameters.
            ShipAddressSubmitQuestion(screenState, onEvent, question, isEnabled)
        }
    }
}
