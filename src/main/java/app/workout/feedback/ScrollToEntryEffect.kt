/*
 * Animates the scroll to y whenever hasOtherReason turns true, or on entry if it is already true;
 * turning it false does nothing.
 */
package app.workout.feedback

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

@Composable
fun ScrollToEntryEffect(questionnaireData: MoveQuestionnaireData, scrollState: ScrollState, y: MutableIntState) {
    LaunchedEffect(questionnaireData.hasOtherReason) {
        if (questionnaireData.hasOtherReason) {
            scrollState.animateScrollTo(y.intValue)
        }
    }
}
