/*
 * Requests the battery level by calling device.g with 3. It waits up to 5000 ms for the reply
 * keyed "9" and returns its batteryLevel as an Int.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util.compose.collectMapWithTimeout
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2

class GetBatteryLevelCmd(private val device: a_2) {

    suspend fun getBatteryLevel(): Result2<Int> {
        return try {
            val subject = SubjectHolder.instance.observeSubject()
            val result = collectMapWithTimeout(
                subject = subject,
                timeoutMillis = 5000L,
                action = { device.g(3.toByte()) },
                responseKey = "9"
            )

            val level = (result as? Map<*, *>)?.get("batteryLevel") as? String
            // A missing or non-numeric level becomes Success(0), the same as a reported 0; only
            // exceptions yield the fallback.
            val levelInt = level?.toIntOrNull() ?: 0

            Result2.Success(levelInt)

        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
