/*
 * Gathers unrelated static helpers together with two overrides of m_2. The JSON helpers build
 * error messages and exceptions for special floats, bad map keys, trailing commas and unexpected
 * tokens, and they pass long input through shorten so a message quotes only an excerpt. The
 * prescription helpers look up day plans and activities in the week definition. The pager helpers
 * read a packed Long from PagerState to decide a scroll direction. The instance method a() keeps
 * counters on l_2, guarded by the lock l_2.a, and returns a cached answer between re-counts.
 */
package app.schedule.support

import androidx.compose.foundation.pager.PagerState
import ML.t_2
import ML.v_2
import F6.e_2
import J6.l_2
import J6.m_2
import TJ.u_2
import app.domain.activity.WeekDayHelper
import app.schedule.DayPlan
import app.schedule.MoveActivity
import app.schedule.Prescription
import android.os.SystemClock
import androidx.compose.foundation.gestures.Orientation
import com.talratix.guarda.domain.WeekDay
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.IOException

open class JsonUtils : m_2 {

    companion object {
        const val ZERO_A = 0
        const val ZERO_B = 0
        const val ZERO_C = 0
        const val ZERO_D = 0
        const val ZERO_E = 0
        const val ZERO_F = 0
        const val ZERO_G = 0
        const val ZERO_H = 0
        const val ZERO_I = 0
        const val ZERO_J = 0

        @JvmStatic
        fun specialFloatEncodingException(number: Number, output: String): v_2 {
            // Passes -1 to shorten, so once output reaches 200 characters the excerpt is its last
            // 60 characters.
            return v_2(
                "Unexpected special floating-point value " + number +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    shorten(-1, output)
            )
        }

        /**
         * Builds a v_2 saying the key descriptor's kind is not allowed for map keys and pointing
         * to allowStructuredMapKeys.
         */
        @JvmStatic
        fun invalidKeyKindException(keyDescriptor: SerialDescriptor): v_2 {
            return v_2(
                "Value of type '" + keyDescriptor.i() +
                    "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
                    keyDescriptor.f() +
                    "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        /**
         * The same offset goes to shorten: a non-negative offset gives a window of 60 characters
         * around it, and -1 gives the tail of the input.
         */
        @JvmStatic
        fun decodingExceptionWithInput(offset: Int, input: CharSequence, message: String): t_2 {
            return decodingException(offset, message + "\nJSON input: " + shorten(offset, input))
        }

        @JvmStatic
        fun decodingException(offset: Int, message: String): t_2 {
            // A negative offset such as -1 leaves the message unchanged, while offset 12 prefixes
            // it with "Unexpected JSON token at offset 12: ".
            return t_2(if (offset >= 0) "Unexpected JSON token at offset " + offset + ": " + message else message)
        }

        /** Packs [value] into the upper 32 bits, leaving the lower half zero. */
        @JvmStatic
        fun packToHighBits(value: Int): Long {
            // Value 1 gives 4294967296 (0x1_0000_0000). For -1 the sign extension is shifted out,
            // giving 0xFFFF_FFFF_0000_0000, so only the value's 32 bits remain.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * A non-null transform takes precedence in every case, null elements included. Otherwise
         * null and CharSequence go to append(CharSequence), Char goes to append(char), and
         * anything else goes through toString.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                appendable.append(transform(element))
                return
            }
            // Under the Appendable contract a null element is written as the text null.
            if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                appendable.append(element)
                return
            }
            appendable.append(element.toString())
        }

        /**
         * If week days repeat, the first matching entry wins; the result is null when nothing
         * matches or the matching entry has no dayPlan.
         */
        @JvmStatic
        fun dayPlanFor(prescription: Prescription, weekDay: WeekDay): DayPlan? {
            return prescription.weekDefinition.firstOrNull { it.weekDay == weekDay }?.dayPlan
        }

        /** Reads the x or y half of the packed offset, depending on the layout orientation. */
        @JvmStatic
        fun mainAxisComponent(state: PagerState): Float {
            // Each half of the Long is reinterpreted as float bits with fromBits, not converted
            // numerically. Horizontal layouts read the high half, the same half that
            // packToHighBits fills.
            if (state.n().a() == Orientation.Horizontal) {
                return Float.fromBits((state.t() shr 32).toInt())
            }
            return Float.fromBits((state.t() and 0xffffffffL).toInt())
        }

        /**
         * Flattens activities into a new list in week definition order. Days with no dayPlan or no
         * activities add nothing, and duplicates are kept.
         */
        @JvmStatic
        fun allActivities(prescription: Prescription): ArrayList<MoveActivity> {
            val list = ArrayList<MoveActivity>()
            for (weekDayPlan in prescription.weekDefinition) {
                list.addAll(weekDayPlan.dayPlan?.activities ?: emptyList())
            }
            return list
        }

        @JvmStatic
        fun failTrailingComma(lexer: ML.a_2, entity: String) {
            // entity is appended to the message, which is reported through lexer.q at one less
            // than lexer.a, together with a fixed hint about allowTrailingComma.
            val message = "Trailing comma before the end of JSON " + entity
            lexer.q(
                lexer.a - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
            )
        }

        @JvmStatic
        fun matchesDirection(state: PagerState, delta: Float): Boolean {
            val reverseLayout = state.n().e()
            // When u() is true the sign comes from the negated delta; otherwise delta is ignored
            // and the main axis component is tested instead.
            val positive = (if (state.u()) -delta else mainAxisComponent(state)) > 0.0f
            // Returns true when positive equals reverseLayout. For example, reverseLayout false
            // and a component of -3.0 make positive false, so the result is true; zero counts as
            // not positive.
            return positive && reverseLayout || !positive && !reverseLayout
        }

        /** Cuts long input down to the part around [offset], or to its tail when no offset is given. */
        @JvmStatic
        fun shorten(offset: Int, sequence: CharSequence): CharSequence {
            // Input shorter than 200 characters is returned unchanged.
            if (sequence.length >= 200) {
                val ellipsis = "....."
                if (offset != -1) {
                    // Example: length 500 and offset 10 give start -20 and end 40, so there is no
                    // prefix, characters 0 to 40 are kept, and "....." follows because 40 is short
                    // of the end.
                    val start = offset - 30
                    val end = offset + 30
                    val prefix = if (start <= 0) "" else "....."
                    val suffix = if (end >= sequence.length) "" else ellipsis
                    val builder = StringBuilder(prefix)
                    val from = if (start < 0) 0 else start
                    val length = sequence.length
                    return builder.append(sequence.subSequence(from, if (end > length) length else end).toString())
                        .append(suffix)
                        .toString()
                }
                // With offset -1 the last 60 characters are kept after "....."; tailStart is
                // always positive here because the length is at least 200.
                val tailStart = sequence.length - 60
                if (tailStart > 0) {
                    return "....." + sequence.subSequence(tailStart, sequence.length).toString()
                }
            }
            return sequence
        }

        @JvmStatic
        fun failSpecialFloat(lexer: ML.a_2, number: Number) {
            // Unlike specialFloatEncodingException, this reports through the static r on ML.a_2
            // instead of returning an exception, and it quotes no output.
            ML.a_2.r(
                lexer,
                "Unexpected special floating-point value " + number +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2
            )
        }

        /** First activity of today's plan, else the first activity of the first day that has any. */
        @JvmStatic
        fun nextActivity(prescription: Prescription): MoveActivity? {
            val weekDefinition = prescription.weekDefinition
            // Both candidates are computed up front. If today has no entry or plan, or h0 gives
            // null, the first day with a non-empty activity list is used, and null if there is
            // none.
            val todayActivity = weekDefinition.firstOrNull { WeekDayHelper.isToday(it.weekDay) }
                ?.dayPlan?.activities?.let { u_2.h0(it) }
            val firstActivity = weekDefinition.firstOrNull { (it.dayPlan?.activities ?: emptyList()).isNotEmpty() }
                ?.dayPlan?.activities?.let { u_2.h0(it) }
            if (todayActivity == null) {
                return firstActivity
            }
            return todayActivity
        }

        @JvmStatic
        fun specialFloatKeyMessage(number: Number, key: String, output: String): String {
            // Returns only the message text, which also names the key; like the encoding variant,
            // it quotes the tail of output.
            return "Unexpected special floating-point value " + number + " with key " + key +
                ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                shorten(-1, output)
        }
    }

    /** Re-counts the entries of the watched directory at most every 30 calls or 30 seconds. */
    override fun a(): Boolean {
        // Every read and write of the l_2 fields happens under l_2.a, and each call returns the
        // stored l_2.e whether or not a re-count ran.
        return synchronized(l_2.a) {
            // The post-increment compares the old count, so after a reset the directory is listed
            // again on the 31st call, unless 30 seconds pass first.
            if (l_2.c++ >= 30 || SystemClock.uptimeMillis() > l_2.d + 30000) {
                l_2.c = 0
                l_2.d = SystemClock.uptimeMillis()
                val files = l_2.b.list()
                // A null listing counts as 0 entries and stores true; the stored answer stays true
                // only while the directory holds fewer than 800 entries.
                l_2.e = (files ?: arrayOf<String>()).size < 800
            }
            l_2.e
        }
    }

    /**
     * True only when both width and height exceed 100, and a dimension that is not F6.a_2.a_3
     * counts as Int.MAX_VALUE. So width 150 with a non-a_3 height gives true, while width exactly
     * 100 gives false.
     */
    override fun b(size: e_2): Boolean {
        val width = size.a
        if ((if (width is F6.a_2.a_3) width.a else Int.MAX_VALUE) > 100) {
            val height = size.b
            if ((if (height is F6.a_2.a_3) height.a else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }
}
