/*
 * Sends an enter-activity-mode request by calling device.k with the mode as a byte. It then waits
 * up to 10000 ms for the reply keyed "30" on the shared subject.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util.compose.collectMapWithTimeout
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2

class EnterActivityModeCmd(private val device: a_2) {

    suspend fun enterActivityMode(mode: Int = 1): Result2<Unit> {
        return try {
            val subject = SubjectHolder.instance.observeSubject()
            val result = collectMapWithTimeout(
                    subject = subject,
                    timeoutMillis = 10000L,
                    action = { device.k(mode.toByte()) },
                    responseKey = "30"
                )
            val success = (result as? Map<*, *>)?.get("enterActivityModeSuccess") as? String
            val successInt = success?.toIntOrNull()
            // Only the string "1" in enterActivityModeSuccess gives Success. "0", a missing key,
            // non-numeric text or a thrown exception all end as ApiResultFallback.
            when (successInt) {
                1 -> Result2.Success(Unit)
                0 -> ApiResultFallback
                else -> ApiResultFallback
            }
        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
