/*
 * Keeps one field, workManager, whose type depends on the constructor. As a list of timed entries
 * (kind 6), that list must stay sorted by start time b, and d holds an end time or TIME_UNSET. f
 * keeps the list sorted on insert, j discards entries that are over, and findIndex, d, e and g
 * answer lookups on it. As a string, it is the suffix added to chart labels. As a zzrb, it feeds
 * zza. i, h and b report a single index at time 0.
 */
package app.tracking

import B9.b_2
import android.util.Log
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.common.collect.G_2
import com.google.common.collect.s_2
import java.util.Collections
import chart.axis.LabelGenerator

/**
 * Equal to Long.MIN_VALUE + 1, so it stays distinct from the Long.MIN_VALUE that g returns for "no
 * next time".
 */
private const val TIME_UNSET = -9223372036854775807L

class TimelineSeekMap : zzwo, U4.i_2, LabelGenerator, r4.a_2 {
    @JvmField
    val workManager: Any?

    constructor(value: Any?) {
        this.workManager = value
    }

    constructor(kind: Int) {
        this.workManager = when (kind) {
            // Any kind other than 6 stores the "%" label suffix.
            6 -> ArrayList<U4.c_2>()
            else -> "%"
        }
    }

    override fun i(): Int = 1

    override fun h(index: Int): Long {
        X3.a_2.a(index == 0)
        return 0L
    }

    /**
     * A negative time maps to index 0, and any other time maps to -1.
     */
    override fun b(timeUs: Long): Int {
        if (timeUs < 0) {
            return 0
        }
        return -1
    }

    /**
     * Returns how many entries start at or before timeUs; for starts [0, 100, 200], time 150 gives
     * 2. This relies on the list being sorted by start.
     */
    fun findIndex(timeUs: Long): Int {
        val entries = workManager as ArrayList<U4.c_2>
        entries.forEachIndexed { index, event ->
            if (timeUs < event.b) return index
        }
        return entries.size
    }

    /**
     * Returns a for the latest entry that has started, unless no entry has started yet or that
     * entry's end has been reached.
     */
    override fun d(timeUs: Long): s_2 {
        val indexOfLastEventBeforeTimeUs = findIndex(timeUs)

        if (indexOfLastEventBeforeTimeUs == 0) return G_2.r

        val entries = workManager as ArrayList<U4.c_2>
        val event = entries[indexOfLastEventBeforeTimeUs - 1]

        if (event.d != TIME_UNSET && timeUs >= event.d) {
            return G_2.r
        }

        return event.a
    }

    /**
     * Returns the latest start or end at or before timeUs. For entries (0–50) and (100–open), time
     * 70 gives 50 and time 100 gives 100. A time before the first start, or an empty list, gives
     * TIME_UNSET.
     */
    override fun e(timeUs: Long): Long {
        val entries = workManager as ArrayList<U4.c_2>
        if (entries.isEmpty() || timeUs < entries[0].b) {
            return TIME_UNSET
        }

        for (index in 1 until entries.size) {
            val startTimeUs = entries[index].b
            if (timeUs == startTimeUs) {
                return startTimeUs
            } else if (timeUs < startTimeUs) {
                val lastCue = entries[index - 1]
                return if (lastCue.d != TIME_UNSET && lastCue.d <= timeUs) {
                    lastCue.d
                } else {
                    lastCue.b
                }
            }
        }

        val lastEvent = work.unfinished.S_2.A(entries) as U4.c_2
        return if (lastEvent.d != TIME_UNSET && timeUs >= lastEvent.d) {
            lastEvent.d
        } else {
            lastEvent.b
        }
    }

    /**
     * Returns the next start or end after timeUs, or Long.MIN_VALUE if there is none. For entries
     * (0–50) and (100–open), time 20 gives 50 and time 60 gives 100.
     */
    override fun g(timeUs: Long): Long {
        val entries = workManager as ArrayList<U4.c_2>
        if (entries.isEmpty()) return Long.MIN_VALUE

        // check if comes before first
        if (timeUs < entries[0].b) {
            return entries[0].b
        }

        // check if comes within one of those ranges
        for (index in 1 until entries.size) {
            val eventStart = entries[index].b
            if (timeUs < eventStart) {
                val previousEnd = entries[index - 1].d

                if (
                    previousEnd != TIME_UNSET &&
                    previousEnd > timeUs &&
                    previousEnd < eventStart
                ) {
                    // the previous event ends before the current one starts, so its end comes first
                    return previousEnd
                }

                return eventStart
            }
        }

        val lastEnd = (work.unfinished.S_2.A(entries) as U4.c_2).d
        if (lastEnd != TIME_UNSET && timeUs < lastEnd) {
            return lastEnd
        }

        return Long.MIN_VALUE
    }

    override fun c(timeUs: Long): List<*> {
        return if (timeUs >= 0) {
            this.workManager as List<*>
        } else {
            Collections.EMPTY_LIST
        }
    }

    /**
     * Inserts the cue after the last entry whose start is not later than its own, so entries with
     * equal starts keep their insertion order. It reports the cue as active only if it has
     * started, has not ended, and no entry starting after it has also started. For example, with
     * starts [0, 100], a cue at 50 and time 120 is inserted at index 1 and reports false.
     */
    override fun f(cue: U4.c_2, timeUs: Long): Boolean {
        val markers = this.workManager as ArrayList<U4.c_2>
        val startTimeUs = cue.b

        X3.a_2.a(startTimeUs != TIME_UNSET)

        var isActive = if (startTimeUs <= timeUs) {
            // either there's no end time or current time comes before end time
            cue.d == TIME_UNSET || timeUs < cue.d
        } else {
            false
        }

        for (i in markers.indices.reversed()) {
            if (startTimeUs >= markers[i].b) {
                markers.add(i + 1, cue)
                return isActive
            } else if (markers[i].b <= timeUs) {
                isActive = false
            }
        }

        markers.add(0, cue)
        return isActive
    }

    /**
     * Drops every entry that started before the latest one, and drops that entry too if its end is
     * set and earlier than timeUs. For example, with starts [0, 100, 200] and time 150, only index
     * 0 is removed when entry 1 has no end.
     */
    override fun j(timeUs: Long) {
        val newArray = this.workManager as ArrayList<U4.c_2>
        val nextEventIndex = findIndex(timeUs)

        if (nextEventIndex == 0) {
            return
        }

        // flush
        val previousEnd = newArray[nextEventIndex - 1].d
        val lastRemovableIndex = if (previousEnd == TIME_UNSET || previousEnd >= timeUs) {
            nextEventIndex - 1
        } else {
            nextEventIndex
        }

        newArray.subList(0, lastRemovableIndex).clear()
    }

    override fun clear() {
        (this.workManager as ArrayList<*>).clear()
    }

    /**
     * Builds the event with the thick or thin model type chosen by b_2.c(), and with options
     * carrying workManager as a zzrb.
     */
    override fun zza(): zzwe {
        val eventBuilder = zzrd()

        val modelType = if (b_2.c()) zzra.TYPE_THICK else zzra.TYPE_THIN

        val rwaValue = this.workManager as zzrb

        eventBuilder.zze(modelType)

        val optionsBuilder = zzrs()
        optionsBuilder.zzb(rwaValue)

        eventBuilder.zzh(optionsBuilder.zzc())

        return zzws.zzf(eventBuilder)
    }

    /**
     * Labels start at 0 whatever min is, and go up in steps of 25 to max.toInt(). For example, max
     * 60 with the "%" suffix gives "0%", "25%" and "50%".
     */
    override fun generateLabels(
        min: Float,
        max: Float
    ): List<Pair> {
        require(max >= min) {
            "Max should be larger or equal to min. min: $min, max: $max"
        }
        val labels = ArrayList<Pair>()
        for (i in 0..max.toInt() step 25) {
            labels.add(Pair(i.toString() + (this.workManager as String?), i.toFloat()))
        }

        return labels
    }

    fun logWriteFailure(
        exerciseId: String,
        exception: Exception?,
    ) {
        // Logs at error level under the AndroidFileTracker tag, with the exception attached.
        Log.e("AndroidFileTracker", "File write failed for exercise $exerciseId", exception)
    }
}
