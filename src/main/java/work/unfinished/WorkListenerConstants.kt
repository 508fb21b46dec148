/*
 * Shared WorkManager log tag and one-hour (3,600,000 ms) retry backoff cap.
 */
package work.unfinished

import androidx.work.Logger
import java.util.concurrent.TimeUnit

internal object WorkListenerConstants {
    val logTag: String = Logger.tagWithPrefix("UnfinishedWorkListener")
    val maxDelayMillis = TimeUnit.HOURS.toMillis(1)
}
