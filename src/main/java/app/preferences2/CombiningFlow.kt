/*
 * Picks how to collect the source by kind: 0 treats it as one preferences flow and maps it to
 * AppUpdate values through AppUpdateMapper.
 */
package app.preferences2

import dashboard.pendingoperation.PendingOperationsCombineContinuation
import dashboard.pendingoperation.SourceArrayFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombiningFlow(
    private val source: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(AppUpdateMapper(collector))
            else -> {
                // Any other kind needs the source to be an array of flows, or this cast fails; the
                // flows are then merged by a combine step into the collector.
                val flows = source as Array<Flow<Any?>>
                val combine = SourceArrayFactory(flows)
                vL.o.a(PendingOperationsCombineContinuation(3, null), combine, collector, flows)
            }
        }
    }
}
