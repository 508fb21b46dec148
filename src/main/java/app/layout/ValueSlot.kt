/*
 * Slot kind bound to one KeyedValue. It matches a key only when that key is the very instance held
 * by current, and valueOrFail returns current.value. current is lateinit, so calling either before
 * it is set throws UninitializedPropertyAccessException.
 */
package app.layout

import android.graphics.Path
import androidx.compose.ui.layout.g_2
import decoding.InputBuffer
import diagnostics.Failures
import function.Function1
import java.nio.ByteBuffer
import response.GoSession

class ValueSlot(i: Int) : RemappingEncoder(i) {
    lateinit var current: KeyedValue<*>

    /**
     * Identity, not equals: two KeyedFunctionImpl objects built from the same function still
     * differ.
     */
    override fun matchesKey(key: KeyedFunction<*>?): Boolean = key === current.key

    override fun valueOrFail(): Any? {
        // Returns the value only when current.key is the same instance as g_2.a_7; any other key
        // fails through Failures.throwIllegalState with "Check failed."
        if (g_2.a_7 !== current.key) {
            Failures.throwIllegalState("Check failed.")
        }
        return current.value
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
}
