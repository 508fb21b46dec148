/*
 * Standalone helpers with no shared state. They cover JVM erasure of Kotlin types, extracting a
 * double's significand bits, moving a writer until its current group holds an index, and settling
 * the outcome of a coroutine block run undispatched. They also format a clock time and build an
 * ExtractedText from a text field value.
 */
package app.workout.feedback

import androidx.compose.ui.text.TextRange
import S0.l1_2
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import rL.K0_2
import rL.t0_2
import schedule.TimeOfDay
import java.util.Locale

/**
 * A KClass is its own erasure, and a type parameter erases through its bounds. Any other
 * classifier throws, and a parameter with no bounds erases to Any.
 */
fun classifierErasure(classifier: KClassifier): KClass<*> {
    if (classifier is KClass<*>) {
        return classifier
    }
    if (classifier !is KTypeParameter) {
        throw sK.Z_2("Cannot calculate JVM erasure for type: $classifier")
    }
    val upperBounds = classifier.upperBounds
    // Prefer the first bound that is a class, neither an interface nor an annotation
    val classBound = upperBounds.firstOrNull {
        val descriptor = (it as KTypeImpl).a.J0().l() as? wK.b_2
        descriptor != null && descriptor.f() != ClassKind.INTERFACE && descriptor.f() != ClassKind.ANNOTATION_CLASS
    }
    // With no class bound, the first bound is used, even if it is an interface. It is erased
    // recursively, so a chain such as T : U, U : Number ends at Number.
    val kType = classBound ?: upperBounds.firstOrNull()
    return kType?.typeErasure() ?: Any::class
}

/**
 * A KType with a null classifier, such as one not expressible in Kotlin, throws instead of
 * erasing.
 */
fun KType.typeErasure(): KClass<*> {
    val classifier = classifier
        ?: throw sK.Z_2("Cannot calculate JVM erasure for type: $this")
    return classifierErasure(classifier)
}

fun getSignificand(d: Double): Long {
    Ci.e_2.f(isFinite(d), "not a normal value")
    // Math.getExponent returns -1023 for zero and subnormal values. For 1.0 it returns 0 with zero
    // mantissa bits, so the result is 1 shl 52 = 4503599627370496.
    val exponent = Math.getExponent(d)
    val bits = java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL
    // Subnormal values have no implicit leading bit
    return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
}

fun isFinite(d: Double): Boolean {
    // Math.getExponent returns 1024 for NaN and infinities, so only those fail this test.
    return Math.getExponent(d) <= 1023
}

// Leaves groups until the current group contains the given index
fun moveToGroupContaining(writer: l1_2, applier: S0.c_2, index: Int) {
    while (true) {
        val current = writer.v
        // The index must lie strictly between v and u. An index equal to v keeps looping, except
        // that index 0 at group 0 counts as contained.
        if (index > current && index < writer.u || current == 0 && index == 0) {
            return
        }
        writer.O()
        if (writer.y(writer.v)) {
            applier.j()
        }
        writer.j()
    }
}

fun runUndispatched(coroutine: xL.t_2, alwaysRethrow: Boolean, receiver: xL.t_2, block: Function2<xL.t_2, xL.t_2, Any?>): Any? {
    var result: Any?
    try {
        result = if (block !is ZJ.a_2) {
            Ci.f_2.s(block, receiver, coroutine)
        } else {
            block.invoke(receiver, coroutine)
        }
    } catch (e: rL.P_2) {
        val cause = e.a
        coroutine.p0(rL.t_2(cause, false))
        throw cause
    } catch (e: Throwable) {
        // Any other Throwable is not thrown here; it becomes the result and is settled below like
        // a normal outcome.
        result = rL.t_2(e, false)
    }
    // A suspended block is passed through without touching the coroutine's state.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.q0(result)
    if (state === t0_2.b) {
        return COROUTINE_SUSPENDED
    }
    coroutine.E0()
    if (state is rL.t_2) {
        if (!alwaysRethrow) {
            val cause = state.a
            // A timeout of this very coroutine keeps the block's own result
            if (cause is K0_2 && cause.a === coroutine) {
                if (result is rL.t_2) {
                    throw result.a
                }
                return result
            }
        }
        throw state.a
    }
    return t0_2.a(state)
}

fun TimeOfDay.formatClockTime(): String {
    val locale = Locale.ENGLISH
    // Locale.ENGLISH keeps ASCII digits whatever the device locale. Hour 7 and minute 5 give
    // "07:05"; values of 100 or more print in full.
    return String.format(locale, "%02d", hour) + ":" + String.format(locale, "%02d", min)
}

/**
 * The whole text is reported. partialStartOffset -1 marks a full-text report rather than a partial
 * change. Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val str = value.a.d
    extractedText.text = str
    extractedText.startOffset = 0
    extractedText.partialEndOffset = str.length
    extractedText.partialStartOffset = -1
    val selection = value.b
    extractedText.selectionStart = TextRange.f(selection)
    extractedText.selectionEnd = TextRange.e(selection)
    extractedText.flags = if (!value.a.d.contains('\n')) 1 else 0
    return extractedText
}
