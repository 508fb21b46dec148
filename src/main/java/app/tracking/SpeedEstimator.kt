/*
 * Bundles unrelated jobs around one untyped field, durations, whose runtime type decides which
 * methods work. As a list of speed samples, it lets addSample record timed readings and estimate
 * blend the last reading toward a new speed over a window based on the average gap between
 * samples. As an ApiClient, it lets fetch issue a request. As a FloatArray, it serves as the
 * growing number buffer for the static SVG path parser. The continuation method then hands its
 * list back as an already-completed Task.
 */
package app.tracking

import TJ.u_2
import app.ext.toEmptyResult
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import extensions.orZero
import kotlin.math.min
import api.ApiResult
import service.ApiClient
import animation.Variation

class SpeedEstimator : SuccessContinuation<List<*>?, List<*>?> {
    /**
     * Each method casts this to the type it needs, so an instance supports only the methods
     * matching what its constructor stored.
     */
    @JvmField
    var durations: Any? = null

    constructor(value: Any?) {
        durations = value
    }

    constructor() {
        durations = ArrayList<Variation>()
    }

    /**
     * Leaves durations null, so it must be assigned before any casting method is called.
     */
    constructor(kind: Int)

    /**
     * Times are in milliseconds, because estimate compares them with System.currentTimeMillis.
     * Each sample's timeDiff is the gap from the time of the sample found by u_2.r0; for example,
     * 1000 then 1180 gives 180.
     */
    fun addSample(currentSpeedKmh: Double, currentTime: Long) {
        val samples = durations as ArrayList<Variation>
        // At most six samples remain after the append: with six present, the oldest is removed
        // before the new one is added.
        if (samples.size > 5) samples.removeAt(0)

        samples.add(
            Variation(
                currentValue = currentSpeedKmh,
                currentValueTime = currentTime,
                timeDiff = if ((u_2.r0(samples) as Variation?)?.currentValueTime.orZero() != 0L) {
                    (currentTime - (u_2.r0(samples) as Variation?)?.currentValueTime.orZero()).toInt()
                } else {
                    // Default gap used when there is no earlier nonzero time to measure from,
                    // matching the default mean in estimate.
                    150
                }
            )
        )
    }

    /**
     * Must run inside a coroutine. It sends request(key) through the client's apiCall wrapper and
     * converts the resulting ApiResult with toEmptyResult.
     */
    suspend fun fetch(key: String) = run {
        val api = durations as ApiClient
        (api.apiCall { api.request(key) } as ApiResult).toEmptyResult()
    }

    /**
     * Worked example: gaps of 200 and 200 give a mean of 200 and a window of 250. With the last
     * sample at 40 km/h taken 100 ms ago and a current speed of 50, the result is
     * (50−40)×(100/250)+40 = 44.
     */
    fun estimate(currentSpeedKmh: Double): Double {
        val samples = durations as ArrayList<Variation>
        // The gap total is an Int divided by the sample count, so the mean is truncated; for
        // example, 150+151 gives 150.
        val meanDuration = if (samples.isEmpty()) 150 else samples.sumOf { it.timeDiff } / samples.size
        val timeoutThreshold = (meanDuration * 1.25) // mean interval plus a buffer

        // Returning here also keeps u_2.p0 from being called on an empty list.
        if (samples.isEmpty()) return currentSpeedKmh

        // Past the threshold the current speed is used as is
        val lastUpdate = u_2.p0(samples) as Variation
        val elapsed = (System.currentTimeMillis() - lastUpdate.currentValueTime).toDouble()

        // Once the window has passed, the new speed is shown with no blending.
        if (elapsed > timeoutThreshold) return currentSpeedKmh

        return (currentSpeedKmh - lastUpdate.currentValue) * (elapsed / timeoutThreshold) + lastUpdate.currentValue
    }

    /**
     * Completes at once with the same list, so this continuation leaves a chained result
     * unchanged.
     */
    override fun then(result: List<*>?): Task<List<*>?> {
        return Tasks.forResult(result)
    }

    companion object {
        /**
         * Parses SVG path data into path nodes, using the float array held by [parser] as a growing buffer.
         */
        @JvmStatic
        fun parsePathNodes(parser: SpeedEstimator, pathData: String): ArrayList<t1.g_2> {
            // Precondition: parser.durations must already hold a FloatArray of length one or more,
            // because the first number is written before any growth check.
            val nodes = ArrayList<t1.g_2>()
            var end = pathData.length
            var start = 0
            // Characters at or below the space character are treated as whitespace and trimmed
            // from both ends.
            while (start < end && pathData[start] <= ' ') start++
            while (end > start && pathData[end - 1] <= ' ') end--
            var count = 0
            // Each pass reads one command letter and its numbers, and adds that command's nodes
            // before moving on.
            while (start < end) {
                var next: Int
                var command: Char
                // Skip to the next command letter; 'e' belongs to number exponents
                do {
                    next = start + 1
                    command = pathData[start]
                    // OR-ing with 0x20 folds ASCII upper-case letters to lower case, so one range
                    // test covers both cases.
                    val lower = command.code or 0x20
                    // The product is zero or negative only when lower lies between 'a' and 'z';
                    // for 'M', 0x6D gives (−13)×12 = −156, so the scan stops.
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) break
                    // If the text ends without another letter, the NUL marker makes this pass add
                    // nothing.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    start = next
                } while (true)

                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // 'z' takes no numbers, so argument parsing is skipped and only the close node
                    // is added.
                    if (lower != 'z'.code) {
                        while (next < end && pathData[next] <= ' ') next++
                        val isArc = lower == 'a'.code
                        // Counts restart for every command, so the buffer holds only the current
                        // command's numbers.
                        count = 0
                        do {
                            // arc flags are single characters
                            val packed = if (isArc && 3 <= count && count < 5) {
                                // A one-character window makes the flags in arc text such as "01"
                                // read as two separate numbers.
                                t1.b_2.a(next, min(next + 1, end), pathData)
                            } else {
                                t1.b_2.a(next, end, pathData)
                            }
                            // The helper packs two results into one Long: the index after the
                            // number in the high 32 bits and the float's bits in the low 32.
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN means no number was found, and it also ends the argument loop
                            // below.
                            if (!value.isNaN()) {
                                val buffer = parser.durations as FloatArray
                                val nextCount = count + 1
                                buffer[count] = value
                                // The buffer doubles as soon as the next free slot reaches its
                                // end, so the next write always fits; for example, length 4 with
                                // nextCount 4 becomes length 8.
                                if (nextCount >= buffer.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    parser.durations = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = nextCount
                            }
                            // Whitespace and commas both separate numbers.
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) next++
                        } while (next < end && !value.isNaN())
                    }
                    // Read again because growth may have swapped in a new array.
                    val args = parser.durations as FloatArray
                    // Numbers are consumed in SVG arity groups: 7 for arcs, 6 for C, 4 for Q and
                    // S, 2 for L, T and M, and 1 for H and V. Each complete group adds one node,
                    // and any partial group left over is dropped.
                    when (command) {
                        'A' -> {
                            // For example, a count of 14 gives k = 0 and 7, while a count of 13
                            // gives only k = 0.
                            for (k in 0..count - 7 step 7) {
                                nodes.add(
                                    t1.g_2.a_2(
                                        args[k], args[k + 1], args[k + 2],
                                        args[k + 3].compareTo(0.0f) != 0, args[k + 4].compareTo(0.0f) != 0,
                                        args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (k in 0..count - 6 step 6) {
                                nodes.add(t1.g_2.c_2(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                            }
                        }
                        'H' -> {
                            for (k in 0 until count) {
                                nodes.add(t1.g_2.d_2(args[k]))
                            }
                        }
                        'L' -> {
                            for (k in 0..count - 2 step 2) {
                                nodes.add(t1.g_2.e_2(args[k], args[k + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair of M gets its own node, and later pairs use the same
                            // factory as L. A count below 2 adds nothing.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(t1.g_2.f_2(args[0], args[1]))
                                for (k in 2..last step 2) {
                                    nodes.add(t1.g_2.e_2(args[k], args[k + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (k in 0..count - 4 step 4) {
                                nodes.add(t1.g_2.g_3(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'S' -> {
                            for (k in 0..count - 4 step 4) {
                                nodes.add(t1.g_2.h_2(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'T' -> {
                            for (k in 0..count - 2 step 2) {
                                nodes.add(t1.g_2.i_2(args[k], args[k + 1]))
                            }
                        }
                        'V' -> {
                            for (k in 0 until count) {
                                nodes.add(t1.g_2.s_2(args[k]))
                            }
                        }
                        'Z', 'z' -> {
                            // Z adds the shared close node; any numbers that follow it are
                            // ignored.
                            nodes.add(t1.g_2.b_2.c)
                        }
                        'a' -> {
                            for (k in 0..count - 7 step 7) {
                                nodes.add(
                                    t1.g_2.j_2(
                                        args[k], args[k + 1], args[k + 2],
                                        args[k + 3].compareTo(0.0f) != 0, args[k + 4].compareTo(0.0f) != 0,
                                        args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (k in 0..count - 6 step 6) {
                                nodes.add(t1.g_2.k_2(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                            }
                        }
                        'h' -> {
                            for (k in 0 until count) {
                                nodes.add(t1.g_2.l_2(args[k]))
                            }
                        }
                        'l' -> {
                            for (k in 0..count - 2 step 2) {
                                nodes.add(t1.g_2.m_2(args[k], args[k + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(t1.g_2.n_2(args[0], args[1]))
                                for (k in 2..last step 2) {
                                    nodes.add(t1.g_2.m_2(args[k], args[k + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (k in 0..count - 4 step 4) {
                                nodes.add(t1.g_2.o(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        's' -> {
                            for (k in 0..count - 4 step 4) {
                                nodes.add(t1.g_2.p_2(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        't' -> {
                            for (k in 0..count - 2 step 2) {
                                nodes.add(t1.g_2.q_2(args[k], args[k + 1]))
                            }
                        }
                        'v' -> {
                            for (k in 0 until count) {
                                nodes.add(t1.g_2.r_2(args[k]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                }
                // Parsing resumes at the character after the last number consumed.
                start = next
            }
            return nodes
        }
    }
}
