/*
 * Reports success at once for both calls without doing any work; chosen for every OS but
 * MOVE_WEAR.
 */
package app.wear.config

import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.Device

class EmptyWearConfig : WearConfig {
    override suspend fun setConnectConfig(): Result<Unit> {
        return Result.SUCCESS_UNIT
    }

    override suspend fun connect(device: Device): Result<Unit> {
        return Result.SUCCESS_UNIT
    }
}
