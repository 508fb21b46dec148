package app.scheduling

import androidx.datastore.preferences.protobuf.ByteString
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackOwner
import app.callbacks.LambdaCallback
import app.threads.ThreadStarter
import app.types.TypeReference
import kotlin.reflect.KClass

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // Without the mask, toLong() sign-extends a negative bit pattern and overwrites the high half.
    // For example, -1.0f is 0xBF800000 and would become 0xFFFFFFFFBF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun CallbackDispatcher.addLambdaCallback(owner: CallbackOwner?, block: (Any?) -> Unit) {
    addCallback(owner, LambdaCallback(block))
}

// Type information for the first type argument of this type.
fun TypeReference.firstTypeArgument(): TypeReference {
    // Throws if this reference has no Kotlin type, or if the first argument is a star projection,
    // since that has no type. The cast fails when the argument is a type parameter rather than a
    // class.
    val argumentType = kotlinType!!.arguments[0].type!!
    return TypeReference(argumentType.classifier as KClass<*>, argumentType)
}

// Escapes bytes the way text format does: C-style escapes, printable ASCII as is, other bytes as octal.
fun escapeBytes(input: ByteString): String {
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        // Bytes are signed, so values 0x80 to 0xFF arrive here as -128 to -1 and always take the
        // octal branch.
        val code = input.byteAt(i).toInt()
        when (code) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> if (code in 32..126) {
                builder.append(code.toChar())
            } else {
                builder.append('\\')
                // The masks keep only the low 8 bits, so a negative byte still gives three octal
                // digits. For example, byte 0xFF gives -1, which is written as \377.
                builder.append(((code ushr 6 and 3) + 48).toChar())
                builder.append(((code ushr 3 and 7) + 48).toChar())
                builder.append(((code and 7) + 48).toChar())
            }
        }
    }
    return builder.toString()
}

// Halves both floats packed into the long.
fun halvePacked(packed: Long): Long {
    // Each half is unpacked, divided and repacked as in packFloats. For example, halves 1.0f and
    // 4.0f become 0.5f and 2.0f.
    val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
    val second = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun startThread(block: () -> Unit) {
    ThreadStarter(block).start()
}
