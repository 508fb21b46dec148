package app.walkthrough

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.walkthrough2.Highlight
import app.walkthrough2.WalkthroughEventData
import app.walkthrough2.WalkthroughEvents
import app.walkthrough2.WalkthroughStep
class WalkthroughViewModel(
    private val stateStore: LazyListState?,
    var walkthroughEvents: WalkthroughEvents,
) {
      val stepsByKey = SnapshotStateMap<String, Highlight>()
      val progress =
        mutableIntStateOf(0)

      val hintVisibleState =
        mutableStateOf(false)
      val hintVisible = hintVisibleState

      val selectedSteps =
        mutableStateOf(emptyList<WalkthroughStep>())
      val selectedStepsState = selectedSteps
      val stepCount = mutableIntStateOf(0)
      val stepCountState = stepCount

    /**
     * Null when the stepCount index falls outside selectedSteps, e.g. index 2 with only two steps
     * selected.
     */
    fun currentStep(): WalkthroughStep? =
        selectedStepsState.value.getOrNull(stepCount.intValue)

    fun emitState(wasDismissedByUser: Boolean, callback: (WalkthroughEventData) -> Unit) {
        // Step ids in selection order, joined by commas, e.g. "intro,menu".
        val allStepsString =
            selectedStepsState.value.joinToString(",") { it.id }
        // With no current step the event carries an empty step id instead of null.
        callback(
            WalkthroughEventData(
                currentStep()?.id ?: "",
                stepCountState.value,
                selectedStepsState.value.size,
                allStepsString,
                wasDismissedByUser,
            )
        )
    }

    fun dismissHint() {
        this.hintVisibleState.value = false
    }

    constructor() : this(null, WalkthroughEvents())

    // The names under which the walkthrough screen, the home content and the home fragment read
    // the same state.
    val isVisible get() = hintVisible
    val steps get() = selectedSteps
    val currentStepIndex get() = stepCount
    val currentStep: WalkthroughStep? get() = currentStep()
    val highlights: MutableMap<String, Highlight> get() = stepsByKey
    val targets: MutableMap<String, Highlight> get() = stepsByKey
    val highlightsVersion get() = progress
    val refreshCount get() = progress
    val listState get() = stateStore

    /** Replaces the steps and goes back to the first one; an open walkthrough stays open. */
    fun updateSteps(steps: List<WalkthroughStep>) {
        selectedSteps.value = steps
        stepCount.intValue = 0
    }

    /** Shows the first of [steps] and reports it opened; with no steps nothing shows. */
    fun start(steps: List<WalkthroughStep>) {
        if (steps.isEmpty()) return
        selectedSteps.value = steps
        stepCount.intValue = 0
        hintVisible.value = true
        emitState(false, walkthroughEvents.onStepOpened)
    }

    /** Reports the current step viewed and opens the next one; after the last, the walkthrough ends. */
    fun next() {
        emitState(false, walkthroughEvents.onStepViewed)
        if (stepCount.intValue < selectedSteps.value.size - 1) {
            stepCount.intValue += 1
            emitState(false, walkthroughEvents.onStepOpened)
        } else {
            finish(false)
        }
    }

    fun previous() {
        if (stepCount.intValue > 0) {
            stepCount.intValue -= 1
            emitState(false, walkthroughEvents.onStepOpened)
        }
    }

    /** Hides the walkthrough and reports it finished at the current step (closed by the member unless told otherwise). */
    fun finish(wasDismissedByUser: Boolean = true) {
        if (!hintVisible.value) return
        dismissHint()
        emitState(wasDismissedByUser, walkthroughEvents.onFinished)
    }
}
