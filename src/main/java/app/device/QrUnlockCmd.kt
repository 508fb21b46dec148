/*
 * Sends the QR code command and waits up to 10000 ms with tag "81"; only a "Band" value that
 * parses to 1 counts as success.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2

class QrUnlockCmd(val device: a_2) {

    suspend fun unlock(): Result2<Unit> {
        return try {
            val response = SubjectHolder.instance.observeSubject().collectMapWithTimeout(10000L, qrCodeCommands(this), "81") as Map<String, Any>?
            val band = response?.get("Band") as String?
            when (band?.toIntOrNull()) {
                1 -> Result2.Success(Unit)
                else -> ApiResultFallback
            }
        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
