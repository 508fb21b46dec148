/*
 * Returns true only for a Connected state whose pendingUpdate is true.
 */
package wearable.common.ext

import wearable.connection2.WearableConnectionState

fun WearableConnectionState.isInstalled(): Boolean {
    return (this as? WearableConnectionState.Connected)?.pendingUpdate == true
}
