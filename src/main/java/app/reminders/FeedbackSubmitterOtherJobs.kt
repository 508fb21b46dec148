package app.reminders

// The job R8 merged into FeedbackSubmitter besides the reminders' days and the session feedback's
// submission, moved out unchanged: the state holder (app.state.StateHolder, MappedFlowCollector) and
// ValueSource stand nowhere in the tree. This file is not on the build list.

import app.flow.firstValue
import app.state.MappedFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.source.ValueSource
import app.state.StateHolder

/**
 * delegate is cast per method to StateHolder, ReminderDao or the feedback service; calling a method
 * whose type does not match throws ClassCastException.
 */
class FeedbackSubmitterOtherJobs(
    val delegate: Any,
) : ValueSource {
    override suspend fun currentValue(): Any? =
        MappedFlow((delegate as StateHolder).stateFlow).firstValue()

    /** MappingFlow's kind 1: the state holder's values through MappedFlowCollector. */
    class MappedFlow(val upstream: Flow<*>) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(MappedFlowCollector(collector))
        }
    }
}
