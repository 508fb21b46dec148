/*
 * Picks which WearHealthHistory serves a given device, including a null device.
 */
package app.wearable.health

import com.talratix.guarda.domain.wearable.Device

interface WearHealthHistoryProvider {
    fun historyFor(device: Device?): WearHealthHistory
}
