/*
 * Collects unrelated static helpers in the companion: copying array edits that insert or drop
 * slots, a modifier scale shortcut, a pair of remembered composer slots, a byte scanner for UTF-8
 * sequences, a 16-float identity test, comma splitting and assembly of a session feedback request.
 * Each array helper allocates a new array and leaves its input as it was. The class itself
 * implements VK.b_2, and every override does nothing, returns its descriptor argument unchanged or
 * returns a new empty list.
 */
package app.ui.hilt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import S0.X_2
import app.core.compat.Pair2
import feedback2.FeedbackPayloadRequestBody
import feedback2.FeedbackRequestBody
import app.ui.state.StateFactory
import app.workout4.WorkoutSession
import kotlin.reflect.jvm.internal.impl.name.Name
import n1.T_2

class ArrayUtils : VK.b_2 {
    companion object {
        const val defaultFlagsB = 0
        const val defaultFlagsC = 0
        const val defaultFlagsD = 0
        const val defaultFlagsE = 0

        @JvmStatic
        fun insertTwo(source: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(source.size + 2)
            source.copyInto(newArray, 0, 0, index)
            source.copyInto(newArray, index + 2, index, source.size)
            newArray[index] = first
            newArray[index + 1] = second
            return newArray
        }

        @JvmStatic
        fun removeTwo(index: Int, source: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(source.size - 2)
            source.copyInto(newArray, 0, 0, index)
            source.copyInto(newArray, index, index + 2, source.size)
            return newArray
        }

        @JvmStatic
        fun removeOne(index: Int, source: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(source.size - 1)
            source.copyInto(newArray, 0, 0, index)
            source.copyInto(newArray, index, index + 1, source.size)
            return newArray
        }

        @JvmStatic
        fun scaleTextStyle(modifier: Modifier, factor: Float): Modifier {
            if (factor == 1.0f) return modifier
            return T_2.c(modifier, 0.0f, 0.0f, factor, 0.0f, 0.0f, 0.0f, null, 520187)
        }

        @JvmStatic
        fun rememberValue(source: r0.k_2, composer: Composer, changed: Int): MutableState<Boolean> {
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = StateFactory.newState(false)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val state = remembered as MutableState<Boolean>
            // composer.changedInstance(source) is consulted only when changed and 14 is not 2, 4 or 6. A value
            // of 4 in changed and 6 forces a rebuild by itself.
            val invalid = if (changed and 14 xor 6 > 4 && composer.changedInstance(source) || changed and 6 == 4) true else false
            remembered = composer.rememberedValue()
            // The second slot is also built on the first pass, when it still holds Composer.Empty.
            if (invalid || remembered === empty) {
                remembered = r0.g_2(source, state, null)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            X_2.d(composer, remembered as Function2<Any?, Any?, Any?>, source)
            return state
        }

        @JvmStatic
        fun utf8TwoByte(lead: Int, next: Int): Int {
            return if (lead <= -12 && next <= -65) lead xor (next shl 8) else -1
        }

        @JvmStatic
        fun utf8PartialChar(index: Int, limit: Int, bytes: ByteArray): Int {
            val first = bytes[index - 1]
            val remaining = limit - index
            return when (remaining) {
                0 -> {
                    // With no bytes after the lead, the lead itself is returned if it is at most
                    // -12.
                    if (first <= -12) first.toInt() else -1
                }

                1 -> utf8TwoByte(first.toInt(), bytes[index].toInt())

                2 -> {
                    val second = bytes[index]
                    val third = bytes[index + 1]
                    if (first <= -12 && second <= -65 && third <= -65) {
                        first.toInt() xor (second.toInt() shl 8) xor (third.toInt() shl 16)
                    } else {
                        -1
                    }
                }

                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun bitsAt(value: Int, shift: Int): Int {
            return value shr shift and 31
        }

        @JvmStatic
        fun isIdentityMatrix(values: FloatArray): Boolean {
            if (values.size < 16) return false
            return values[0] == 1.0f && values[1] == 0.0f && values[2] == 0.0f && values[3] == 0.0f &&
                    values[4] == 0.0f && values[5] == 1.0f && values[6] == 0.0f && values[7] == 0.0f &&
                    values[8] == 0.0f && values[9] == 0.0f && values[10] == 1.0f && values[11] == 0.0f &&
                    values[12] == 0.0f && values[13] == 0.0f && values[14] == 0.0f && values[15] == 1.0f
        }

        @JvmStatic
        fun splitCommaList(value: String?): List<String> {
            if (value.isNullOrEmpty()) return emptyList()
            val parts = value.split(",")
            val dest = ArrayList<String>(parts.size)
            for (item in parts) {
                dest.add(item.trim())
            }
            return dest
        }

        @JvmStatic
        fun findMalformedUtf8(start: Int, limit: Int, bytes: ByteArray): Int {
            var index = start
            // Skip the leading ASCII run
            while (index < limit && bytes[index] >= 0) index++
            if (index >= limit) return 0
            while (index < limit) {
                val next = index + 1
                val lead = bytes[index]
                if (lead < 0) {
                    // Leads below -32 take one continuation byte. A lead in the last position
                    // returns the lead itself, and leads below -62 return -1.
                    if (lead < -32) {
                        if (next >= limit) return lead.toInt()
                        if (lead >= -62 && bytes[next] <= -65) {
                            index = next + 1
                            continue
                        }
                        return -1
                    } else if (lead < -16) {
                        // If fewer than two bytes follow the lead, the packed partial value from
                        // utf8PartialChar is returned instead of reading past limit.
                        if (next >= limit - 1) return utf8PartialChar(next, limit, bytes)
                        val thirdIndex = index + 2
                        val second = bytes[next]
                        // Beyond the usual continuation limit of -65, leads -32 and -19 each
                        // restrict the range allowed for the second byte.
                        if (second > -65 || (lead.toInt() == -32 && second < -96) || (lead.toInt() == -19 && second >= -96) || bytes[
                                thirdIndex
                            ] > -65
                        ) {
                            return -1
                        }
                        index = thirdIndex + 1
                    } else {
                        if (next >= limit - 2) return utf8PartialChar(next, limit, bytes)
                        val thirdIndex = index + 2
                        val second = bytes[next]
                        // The shift test bounds the second byte by the lead's low bits. Lead -16
                        // with second -112 gives 0 shr 30 = 0 and passes, while lead -12 with
                        // second -112 gives 2^30 shr 30 = 1 and fails.
                        if (second <= -65 && (second + 112 + (lead.toInt() shl 28)) shr 30 == 0 && bytes[thirdIndex] <= -65) {
                            val fourthIndex = index + 3
                            if (bytes[fourthIndex] <= -65) {
                                index += 4
                                continue
                            }
                        }
                        return -1
                    }
                    continue
                }
                // A non-negative byte after the first run advances one position.
                index = next
            }
            return 0
        }

        @JvmStatic
        fun buildSessionInfo(
            source: Pair2,
            rating: Int,
            reasons: List<String>,
            difficulty: Int?,
            notes: String?
        ): FeedbackRequestBody {
            val session = source.data as WorkoutSession
            return FeedbackRequestBody(
                patientId = session.patientId,
                type = "session",
                feedback = FeedbackPayloadRequestBody(
                    2,
                    difficulty,
                    rating,
                    reasons,
                    notes,
                    session.internalName,
                    session.sessionId
                )
            )
        }
    }

    override fun a(
        thisDescriptor: wK.b_2,
        list: ArrayList<Any?>,
        c: HK.j_2
    ) {
    }

    /**
     * Returns propertyDescriptor unchanged.
     */
    override fun c(
        descriptor: wK.b_2,
        propertyDescriptor: zK.I_2,
        c: HK.j_2
    ): zK.I_2 = propertyDescriptor

    override fun d(
        thisDescriptor: wK.b_2,
        name: Name,
        result: UJ.b_2,
        c: HK.j_2
    ) {
    }

    override fun e(
        thisDescriptor: wK.b_2,
        name: Name,
        list: ArrayList<Any?>,
        c: HK.j_2
    ) {
    }

    override fun g(
        thisDescriptor: wK.b_2,
        name: Name,
        list: ArrayList<Any?>,
        c: HK.j_2
    ) {
    }

    /**
     * This and the next two overrides each return a new empty list, so callers never share or see
     * entries.
     */
    override fun b(
        thisDescriptor: wK.b_2,
        c: HK.j_2
    ): ArrayList<Any?> = ArrayList()

    override fun h(
        thisDescriptor: wK.b_2,
        c: HK.j_2
    ): ArrayList<Any?> = ArrayList()

    override fun f(
        thisDescriptor: wK.b_2,
        c: HK.j_2
    ): ArrayList<Any?> = ArrayList()
}
