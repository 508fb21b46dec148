/*
 * Sends a command built from the given bytes and waits up to 5000 ms; the reply's content is
 * ignored, and an exception yields the fallback.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2

class RenleRelCmd {
    suspend fun send(device: a_2, command: ByteArray, tag: String): Result2<Unit> = try {
        SubjectHolder.instance.observeSubject().collectMapWithTimeout(5000L, renleRelCommands(1, device, command), tag)
        Result2.Success(Unit)
    } catch (e: Exception) {
        ApiResultFallback
    }
}
