/*
 * Reads the records stored on the band and converts them into health samples. A successful read is
 * parsed by WorkoutHelpers, and each entry is mapped with toHealthSample. Error and loading
 * results are returned unchanged. Reading and mapping failures are caught by separate handlers,
 * and both yield ApiResultFallback.
 */
package mband.cmd

import app.ext.getLogger
import app.logging.error
import app.mband.sdk.toHealthSample
import app.result.ApiResultFallback
import app.result.Result2 as Result
import mband.sdk.LoggerHolder
import mband.sdk.MBandSDK
import mband.sdk.WorkoutHelpers

class GetStoredDataCmd(val sdk: MBandSDK) {
    suspend operator fun invoke(): Result<*> {
        return try {
            val flow = sdk.readStoredData()

            // mapping failures are logged on their own and do not reach the outer handler
            try {
                when (flow) {
                    is Result.Success -> {
                        // Entries for which toHealthSample returns null are dropped, so the result
                        // can be shorter than the parsed list, or empty.
                        val storedData = WorkoutHelpers.parseStoredDataList(flow.data).mapNotNull {
                            it.toHealthSample()
                        }
                        Result.Success(storedData)
                    }
                    is Result.ErrorResult, is Result.Loading -> flow
                }
            } catch (e: Exception) {
                // Only the message is logged here, without the stack trace that the outer handler
                // records.
                getLogger().error("failed to map result: ${e.message}")
                ApiResultFallback
            }
        } catch (e: Exception) {
            LoggerHolder.logger.error("unable to get stored data: ${e.message}", e)
            ApiResultFallback
        }
    }
}
