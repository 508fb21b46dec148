/*
 * Gathers independent helpers: a coroutine runner that swallows one exception type, a text reader
 * for HTTP message bodies, a line lookup for Android text layouts, 4x4 float matrix inversion and
 * in-place transforms through android.opengl.Matrix, and wrappers that run override generation
 * into an ordered set. Two stream collectors share one pattern. Each subscribes an observer, runs
 * the caller's start action, then waits under a timeout on a one-slot channel for the first item
 * that meets a string condition, disposing the subscription however the wait ends. The methods
 * share no state beyond the zero constants.
 */
package app.util.compose

import charsets.charset
import http.ContentType
import charsets.decodeToString
import android.opengl.Matrix
import android.text.Layout
import androidx.compose.material.a_2
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import diagnostics.StateFlowHolder
import javadescriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.io.Source
import java.nio.charset.Charset
import java.util.AbstractCollection
import java.util.LinkedHashSet
import io.reactivex.internal.operators.observable.c_2
import observers.ConsumerObserver
import overrides.OverridingResultHandler
import request.HttpRequest
import response.HttpMessage
import typeinfo.TypeInfo

object ComposeUtils {

    /**
     * All five constants are 0. ZERO_A is the singular-determinant value in invertMatrix, and
     * ZERO_B to ZERO_D are the array offsets given to Matrix calls, so transforms start at index
     * 0.
     */
    const val ZERO_A = 0
    const val ZERO_B = 0
    const val ZERO_C = 0
    const val ZERO_D = 0
    const val ZERO_E = 0

    suspend fun runCatchingSuspend(
        startBlock: () -> Unit,
        receiver: suspend CoroutineScope.() -> Unit,
    ) {
        // Only a_2 thrown by either block is swallowed; any other exception propagates.
        try {
            coroutineScope {
                // startBlock runs before receiver in the same scope, and coroutineScope returns
                // only after children launched by receiver finish.
                startBlock()
                receiver()
            }
        } catch (e: a_2) {
            // Ignore
        }
    }

    suspend fun HttpMessage.readTextBody(defaultCharset: Charset): String {
        // A missing header, or a header with no charset parameter, falls back to defaultCharset.
        val contentType = headers["Content-Type"]?.let { ContentType.parse(it) }
        val charset = contentType?.charset() ?: defaultCharset
        val decoder = charset.newDecoder()
        // If building the full Source type fails, the TypeInfo is built with the class alone.
        val bodyType = try {
            typeOf<Source>()
        } catch (e: Throwable) {
            null
        }
        // A null body fails the cast to Source.
        val body = call.bodyNullable(TypeInfo(Source::class, bodyType)) as Source
        return decoder.decodeToString(body)
    }

    /**
     * Finds the value parameter named [name] in the only constructor of [scope].
     */
    fun findMemberByName(name: Name, scope: ClassDescriptor): CallableMemberDescriptor? {
        val constructors = scope.constructors
        // Zero or several constructors give null without searching.
        if (constructors.size != 1) return null
        for (member in constructors.iterator().next().g()) {
            // The first name match wins, so a repeated name returns the earlier member.
            if (member.name == name) return member
        }
        return null
    }

    fun adjustLineForOffset(layout: Layout, offset: Int, isStart: Boolean): Int {
        if (offset <= 0) {
            return 0
        }

        val length = layout.text.length
        if (offset >= length) {
            return layout.lineCount - 1
        }

        val line = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // An offset strictly inside a line belongs to that line whatever isStart is.
        if ((lineStart != offset) && (lineEnd != offset)) {
            return line
        }

        return if ((lineStart == offset) && isStart) {
            line - 1
        } else if ((lineStart != offset) && !isStart) {
            line + 1
        } else {
            line
        }
    }

    fun HttpMessage.getRequestDetails(): HttpRequest {
        val dayParams = call
        return dayParams.request
    }

    /**
     * Inverts the 4x4 matrix [src] into [inv]. Returns false when a matrix is too small or [src] is singular.
     */
    fun invertMatrix(src: FloatArray, inv: FloatArray): Boolean {
        if (src.size < 16 || inv.size < 16) return false
        val m0 = src[0]
        val m1 = src[1]
        val m2 = src[2]
        val m3 = src[3]
        val m4 = src[4]
        val m5 = src[5]
        val m6 = src[6]
        val m7 = src[7]
        val m8 = src[8]
        val m9 = src[9]
        val m10 = src[10]
        val m11 = src[11]
        val m12 = src[12]
        val m13 = src[13]
        val m14 = src[14]
        val m15 = src[15]
        // The a values are 2x2 minors built from elements 0 to 7, and the b values are the
        // matching minors from elements 8 to 15.
        val a0 = m0 * m5 - m1 * m4
        val a1 = m0 * m6 - m2 * m4
        val a2 = m0 * m7 - m3 * m4
        val a3 = m1 * m6 - m2 * m5
        val a4 = m1 * m7 - m3 * m5
        val a5 = m2 * m7 - m3 * m6
        val b0 = m8 * m13 - m9 * m12
        val b1 = m8 * m14 - m10 * m12
        val b2 = m8 * m15 - m11 * m12
        val b3 = m9 * m14 - m10 * m13
        val b4 = m9 * m15 - m11 * m13
        val b5 = m10 * m15 - m11 * m14
        // The determinant is the signed sum of complementary minor pairs; for the identity only a0
        // and b5 are 1, so det is 1.
        val det = a0 * b5 - a1 * b4 + a2 * b3 + a3 * b2 - a4 * b1 + a5 * b0
        // Only an exact zero is rejected, so nearly singular input is still inverted.
        if (det == ZERO_A.toFloat()) return false
        val invDet = 1.0f / det
        // Each entry is a cofactor times 1/det. Every source value is already held in a local, so
        // src and inv may be the same array. For the identity, inv[0] = m5 * b5 = 1.
        inv[0] = (m5 * b5 - m6 * b4 + m7 * b3) * invDet
        inv[1] = (-m1 * b5 + m2 * b4 - m3 * b3) * invDet
        inv[2] = (m13 * a5 - m14 * a4 + m15 * a3) * invDet
        inv[3] = (-m9 * a5 + m10 * a4 - m11 * a3) * invDet
        inv[4] = (-m4 * b5 + m6 * b2 - m7 * b1) * invDet
        inv[5] = (m0 * b5 - m2 * b2 + m3 * b1) * invDet
        inv[6] = (-m12 * a5 + m14 * a2 - m15 * a1) * invDet
        inv[7] = (m8 * a5 - m10 * a2 + m11 * a1) * invDet
        inv[8] = (m4 * b4 - m5 * b2 + m7 * b0) * invDet
        inv[9] = (-m0 * b4 + m1 * b2 - m3 * b0) * invDet
        inv[10] = (m12 * a4 - m13 * a2 + m15 * a0) * invDet
        inv[11] = (-m8 * a4 + m9 * a2 - m11 * a0) * invDet
        inv[12] = (-m4 * b3 + m5 * b1 - m6 * b0) * invDet
        inv[13] = (m0 * b3 - m1 * b1 + m2 * b0) * invDet
        inv[14] = (-m12 * a3 + m13 * a1 - m14 * a0) * invDet
        inv[15] = (m8 * a3 - m9 * a1 + m10 * a0) * invDet
        return det != 0.0f
    }

    /**
     * Rotates [mtx] by [degrees] around the point (0.5, 0.5).
     */
    fun rotateAroundCenter(mtx: FloatArray, degrees: Float) {
        val matrix = mtx
        // Matrix calls post-multiply, so points are shifted by -0.5 first, rotated about z, then
        // shifted back. At 90 degrees, (1, 0.5) becomes (0.5, 0), then (0, 0.5), then (0.5, 1).
        Matrix.translateM(matrix, ZERO_B, 0.5f, 0.5f, 0f)
        Matrix.rotateM(matrix, ZERO_C, degrees, 0f, 0f, 1f)
        Matrix.translateM(matrix, ZERO_D, -0.5f, -0.5f, 0f)
    }

    /**
     * Flips [mtx] vertically around y = 0.5.
     */
    fun flipVertically(mtx: FloatArray) {
        val matrix = mtx
        Matrix.translateM(matrix, ZERO_B, 0.0f, 0.5f, 0f)
        // Scaling y by -1 between the two shifts maps y to 1 - y, so 0.2 becomes 0.8 while x is
        // unchanged.
        Matrix.scaleM(matrix, ZERO_C, 1f, -1f, 1f)
        Matrix.translateM(matrix, ZERO_D, -0.0f, -0.5f, 0f)
    }

    /**
     * Resolves the overrides of the members named [name] in [baseClass] and collects the results into a set.
     */
    fun collectOverridableMembers(
        name: Name,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: Collection<*>?,
        baseClass: ClassDescriptor,
        receiver: StateFlowHolder,
        function: OverridingUtil,
        isFromSuper: Boolean,
    ): LinkedHashSet<Any?> {
        // LinkedHashSet keeps insertion order and drops duplicates.
        val result = LinkedHashSet<Any?>()

        // The set is handed to the handler with receiver and isFromSuper, and it is returned only
        // after override generation completes.
        function.generateOverridesInFunctionGroup(
            name,
            membersFromSupertypes,
            membersFromCurrent,
            baseClass,
            OverridingResultHandler(
                receiver,
                result,
                isFromSuper,
            )
        )

        return result
    }

    /**
     * This variant fixes isFromSuper to false and takes the supertype members as an
     * AbstractCollection.
     */
    fun collectMembersFromSupertypes(
        name: Name,
        membersFromSupertypes: AbstractCollection<*>,
        membersFromCurrent: Collection<*>?,
        baseClass: ClassDescriptor,
        receiver: StateFlowHolder,
        function: OverridingUtil,
    ): LinkedHashSet<Any?> = collectOverridableMembers(
        name = name,
        membersFromSupertypes = membersFromSupertypes,
        membersFromCurrent = membersFromCurrent,
        baseClass = baseClass,
        receiver = receiver,
        function = function,
        isFromSuper = false,
    )

    /**
     * This variant fixes isFromSuper to true and requires a JavaClassDescriptor.
     */
    fun collectMembersFromCurrent(
        name: Name,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: AbstractCollection<*>?,
        baseClass: JavaClassDescriptor,
        receiver: StateFlowHolder,
        function: OverridingUtil,
    ): LinkedHashSet<Any?> = collectOverridableMembers(
        name = name,
        membersFromSupertypes = membersFromSupertypes,
        membersFromCurrent = membersFromCurrent,
        baseClass = baseClass,
        receiver = receiver,
        function = function,
        isFromSuper = true,
    )

    suspend fun collectWithTimeout(
        flow: c_2<*>,
        timeoutMillis: Long,
        startAction: () -> Unit,
        breakCondition: String,
    ): Pair<Any?, List<Any?>> {
        // Capacity 1 lets trySend inside onNext hand over the result without suspending.
        val channel = Channel<Pair<Any?, List<Any?>>>(1)
        val list = ArrayList<Any?>()
        var isCompleted = false
        // Items accumulate until one whose text contains breakCondition. With items "a", "ok", "b"
        // and condition "ok", the result is ("ok", ["a", "ok"]), and isCompleted makes later items
        // ignored.
        val onNext: (Any?) -> Unit = { item ->
            if (!isCompleted) {
                list.add(item)
                if (item.toString().contains(breakCondition)) {
                    isCompleted = true
                    channel.trySend(Pair(item, list.toList()))
                }
            }
        }
        // Closing with the error makes receive rethrow it.
        val onError: (Throwable) -> Unit = { error -> channel.close(error) }
        val subscription = ConsumerObserver(onNext, onError)
        // The observer subscribes before startAction runs, so items emitted by that action are
        // seen.
        flow.a(subscription)
        startAction()

        try {
            // If no match arrives within timeoutMillis, withTimeout throws; finally disposes the
            // subscription after success, timeout or error.
            return withTimeout(timeoutMillis) { channel.receive() }
        } finally {
            subscription.dispose()
        }
    }

    suspend fun collectMapWithTimeout(
        flow: c_2<*>,
        timeoutMillis: Long,
        startAction: () -> Unit,
        breakCondition: String,
    ): Map<*, *> {
        val channel = Channel<Map<*, *>>(1)
        // Only maps containing breakCondition as a key count. The first one is returned, and later
        // matches only fill the single buffer slot or fail trySend silently.
        val onNext: (Map<*, *>) -> Unit = { map ->
            if (map.containsKey(breakCondition)) {
                channel.trySend(map)
            }
        }
        val onError: (Throwable) -> Unit = { error -> channel.close(error) }
        val subscription = ConsumerObserver(onNext, onError)
        flow.a(subscription)
        startAction()

        try {
            return withTimeout(timeoutMillis) { channel.receive() }
        } finally {
            subscription.dispose()
        }
    }
}
