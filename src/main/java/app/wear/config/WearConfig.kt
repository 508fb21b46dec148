/*
 * Contract for per-OS connection setup: a general config step and connecting one device.
 */
package app.wear.config

import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.Device

interface WearConfig {

    suspend fun setConnectConfig(): Result<Unit>

    suspend fun connect(device: Device): Result<Unit>
}
