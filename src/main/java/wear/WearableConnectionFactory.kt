/*
 * Picks the WearableConnection for a device's operating system, or for its absence.
 */
package wear

import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS

interface WearableConnectionFactory {
    fun forOs(os: OS?): WearableConnection

    fun forDevice(device: Device?): WearableConnection
}
