/*
 * Shows a bottom sheet for marking the first goal of the given PriroVel that is not yet achieved.
 * Its visibility is read from the shared ModalComponentState, and both dismissing and the
 * content's close callback set it back to false.
 */
package goals2

import androidx.compose.runtime.Composable
import app.call.ScreenContentLambda
import app.dialog.BottomSheet
import goals.PersonalGoal
import goals.PriroVel
import modal.ModalComponentState

@Composable
fun AchievedGoalModal(
    modalComponentState: ModalComponentState,
    priroVel: PriroVel?,
    onMarkAsAchievedClick: (PersonalGoal) -> Unit
) {
    // The first goal that is not achieved yet
    val goalToMarkAchieved: PersonalGoal? =
        if (priroVel != null) priroVel.goals.firstOrNull { goal -> !goal.isAchieved } else null
    // With no PriroVel, or with every goal achieved, no sheet is composed at all, whatever visible
    // holds.
    if (goalToMarkAchieved != null) {
        BottomSheet(
            visible = modalComponentState.visible.getValue(),
            onDismiss = { modalComponentState.updateVisibility(false) },
            content = ScreenContentLambda(
                onMarkAsAchievedClick,
                goalToMarkAchieved,
                { modalComponentState.updateVisibility(false) },
                priroVel
            )
        )
    }
}
