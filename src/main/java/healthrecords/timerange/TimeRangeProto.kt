/*
 * Writes each non-null TimeRange field into a new D0_2 proto: start and end go in as epoch
 * milliseconds and the local date-time as its string form.
 */
package healthrecords.timerange

import androidx.health.platform.client.proto.D0_2
import healthrecords.time.TimeRange

/** Converts [TimeRange] to its [D0_2] proto. */
internal fun TimeRange.toTimeRangeProto(): D0_2 {
  return D0_2.newBuilder()
    .apply {
      start?.let {
        copyOnWrite()
        D0_2.u(instance as D0_2, it.toEpochMilli())
      }
      end?.let {
        copyOnWrite()
        D0_2.v(instance as D0_2, it.toEpochMilli())
      }
      localDateTime?.let {
        copyOnWrite()
        D0_2.w(instance as D0_2, it.toString())
      }
    }
    .build() as D0_2
}
