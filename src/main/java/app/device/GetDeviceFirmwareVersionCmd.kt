/*
 * Requests the firmware version by calling device.g with 2. It waits up to 5000 ms for the reply
 * keyed "11" and returns its deviceVersion string.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util.compose.collectMapWithTimeout
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2

class GetDeviceFirmwareVersionCmd(private val device: a_2) {

    suspend fun getDeviceFirmwareVersion(): Result2<String> {
        return try {
            val subject = SubjectHolder.instance.observeSubject()
            val result = collectMapWithTimeout(
                subject = subject,
                timeoutMillis = 5000L,
                action = { device.g(2.toByte()) },
                responseKey = "11"
            )

            val version = (result as? Map<*, *>)?.get("deviceVersion") as? String
            // A reply without a deviceVersion string still succeeds, with an empty version; only
            // exceptions give the fallback.
            Result2.Success(version ?: "")

        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
