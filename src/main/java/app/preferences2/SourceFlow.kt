/*
 * Picks by kind how to collect the source: 0 maps a preferences flow to the release notes flag, 1
 * wraps a StringPreferenceAsyncFlow's collector, and any other kind builds a block from the source
 * and collector.
 */
package app.preferences2

import app.datastore.PendingFirmwareUpdateFlow
import app.datastore.StringPreferenceAsyncFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SourceFlow(
    private val source: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(ReleaseNotesMapper(collector))
            1 -> (source as StringPreferenceAsyncFlow).collect(PendingFirmwareUpdateFlow(collector))

            else -> {
                val block = vL.t_2(source as uL.n_2, collector, null)
                // Runs the block undispatched in a child scope of the caller's coroutine.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = vL.s_2(continuation, continuation.context)
                    CH.M_2.f(coroutine, true, coroutine, block)
                }
            }
        }
    }
}
