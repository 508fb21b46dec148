/*
 * Chooses a progress implementation for a device that may be absent.
 */
package app.wearable.progress

import com.talratix.guarda.domain.wearable.Device

interface WearProgressProvider {
    fun forDevice(wearable: Device?): WearProgressApi
}
