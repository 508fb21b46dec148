package app.mband.sdk

import app.chipper2.EventLogger
import app.ext.collectWhile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import no.nordicsemi.android.kotlin.ble.core.data.BondState

// Collects bond states until the last one seen is BONDED and returns that last state.
suspend fun Flow<BondState>.waitForBound() = coroutineScope {
    // Stays null until an element arrives, so an empty flow returns null rather than a BondState.
    val holder = Ref.ObjectRef<BondState>()
    collectWhile({ holder.element != BondState.BONDED }) {
        EventLogger.DEBUG_LOGGER.error("waiting for bound: $it")
        holder.element = it
    }
    holder.element
}
