/*
 * Pairs the previous connection state with the latest one; both are null before any change
 * arrives.
 */
package milelor

import com.talratix.guarda.bluetooth.manager.ConnectionChangeState

data class ConnectionChangeStateHistory(
    val previous: ConnectionChangeState?,
    val current: ConnectionChangeState?,
)
