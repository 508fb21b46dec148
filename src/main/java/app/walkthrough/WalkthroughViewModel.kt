package app.walkthrough

import androidx.compose.foundation.lazy.LazyListState
import Al.a_2
import S0.A0_2
import app.walkthrough2.Highlight
import app.walkthrough2.WalkthroughEventData
import app.walkthrough2.WalkthroughEvents
import app.walkthrough2.WalkthroughStep
import f1.t_2
class WalkthroughViewModel(
    private val stateStore: LazyListState?,
    private val walkthroughEvents: WalkthroughEvents,
) {
      private val stepsByKey = t_2<String, Highlight>()
      val progress =
        A0_2(0)

      val hintVisibleState =
        a_2.o(false)
      val hintVisible = hintVisibleState

      val selectedSteps =
        a_2.o(emptyList<WalkthroughStep>())
      val selectedStepsState = selectedSteps
      val stepCount = A0_2(0)
      val stepCountState = stepCount

    /**
     * Null when the stepCount index falls outside selectedSteps, e.g. index 2 with only two steps
     * selected.
     */
    fun currentStep(): WalkthroughStep? =
        selectedStepsState.value.getOrNull(stepCount.s())

    fun emitState(wasDismissedByUser: Boolean, callback: (WalkthroughEventData) -> Unit) {
        // Step ids in selection order, joined by commas, e.g. "intro,menu".
        val allStepsString =
            selectedStepsState.value.joinToString(",") { it.stepId }
        // With no current step the event carries an empty step id instead of null.
        callback(
            WalkthroughEventData(
                currentStep()?.stepId ?: "",
                stepCountState.value,
                allStepsString,
                wasDismissedByUser,
                selectedStepsState.value.size,
            )
        )
    }

    fun dismissHint() {
        this.hintVisibleState.value = false
    }

    constructor() : this(null, WalkthroughEvents(0))
}
