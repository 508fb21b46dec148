/*
 * Serializable upload settings for remote logs: batch size, upload timer and page limit per
 * process.
 */
package app.chipper2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.talratix.chipper.RemoteConfig")
data class RemoteConfig(
    val batchSize: Int,
    val uploadTimerInMillis: Long,
    val maxPagesUploadPerProcess: Int,
) {
    /**
     * Fills batchSize 20 and maxPagesUploadPerProcess 5; for example, 30000 gives RemoteConfig(20,
     * 30000, 5).
     */
    constructor(uploadTimerInMillis: Long) : this(20, uploadTimerInMillis, 5)
}
