/*
 * Holds a connection snapshot; its defaults describe a disconnected device that is not loading.
 */
package wear

import com.talratix.guarda.wearable.common.ConnectionState

data class WearableConnectionStatus(
    val isConnected: Boolean = false,
    val isConnectionLoading: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
)
