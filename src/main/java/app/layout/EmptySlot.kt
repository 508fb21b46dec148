/*
 * Slot kind that never matches a key: matchesKey is always false, valueOrFail throws
 * IllegalStateException, and every other member throws AbstractMethodError.
 */
package app.layout

import android.graphics.Path
import decoding.InputBuffer
import function.Function1
import java.nio.ByteBuffer
import response.GoSession

class EmptySlot(kind: Int) : RemappingEncoder(kind) {
    override fun matchesKey(key: KeyedFunction<*>?): Boolean = false

    override fun valueOrFail(): Any? {
        throw IllegalStateException("")
    }

    // The remaining members are not implemented by this slot kind.
    override fun readValue(): Any? = throw AbstractMethodError()

    override fun lookupValue(name: String?): Any? = throw AbstractMethodError()

    override fun hasMapping(name: String?): Boolean = throw AbstractMethodError()

    override fun remapFieldName(owner: String?, name: String?): String? = throw AbstractMethodError()

    override fun remapMethodName(owner: String?, name: String?, descriptor: String?): String? =
        throw AbstractMethodError()

    override fun createImage(buffer: InputBuffer?, data: ByteBuffer?): GoSession? = throw AbstractMethodError()

    override fun createPath(left: Float, top: Float, right: Float, bottom: Float): Path? =
        throw AbstractMethodError()

    override fun createMapper(mapper: Function1?, which: String?): RemappingEncoder? =
        throw AbstractMethodError()

    companion object {
        // Shared kind-0 instance returned by RemapperProvider's default remapper. A provider that
        // does not override it never stops DirtyTracker's walk.
        @JvmField
        val instance = EmptySlot(0)
    }
}
