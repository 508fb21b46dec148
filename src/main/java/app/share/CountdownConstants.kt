/*
 * Holds countdown constants. Two minutes converts to 2 × 60 = 120 seconds as an Int.
 */
package app.share

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object CountdownConstants {
    val twoMinutesInSeconds = 2.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS).toInt()
}
