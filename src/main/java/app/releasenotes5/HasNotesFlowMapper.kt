package app.releasenotes5

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the received count is greater than zero.
class HasNotesFlowMapper<T>(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for non-numeric values; 0.9 truncates to 0 and emits false.
        upstream.emit((value as Number).toInt() > 0)
    }
}
