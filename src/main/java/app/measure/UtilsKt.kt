/*
 * Gathers small extension helpers that are independent of one another: a Compose bottom sheet
 * wrapper, checks that a kotlinx.serialization encoder or decoder is the Json one, and package
 * fragment lookups on Kotlin reflection providers. It also converts between Java primitive and
 * wrapper classes, copies between android.graphics.Matrix and a column-major 4x4 float array, and
 * unwraps cancellation exceptions. The only links between them are that hasNoFragments and
 * packageFragments build on collectPackageFragments, and toAnnotationClass builds on toKClass.
 */
package app.measure

import android.graphics.Matrix
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import app.dialog.BottomSheet
import app.ui.compose5.ComposeContentHolder
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import java.lang.annotation.Annotation
import java.util.concurrent.CancellationException

/**
 * The eight constants that follow are all zero.
 */
const val defaultFlags = 0

const val defaultMask = 0

const val defaultOffset = 0

const val defaultIndex = 0

const val defaultCount = 0

const val defaultState = 0

const val defaultMode = 0

const val defaultLevel = 0


fun Class<*>.toKClass(): KClass<*> = kotlin

@Composable
fun ContentBottomSheet(visible: Boolean, onClosingBottomSheet: () -> Unit) {
    BottomSheet(
        visible = visible,
        showBackArrowMenu = false,
        onDismissRequest = onClosingBottomSheet,
        content = ComposeContentHolder.composableContent,
    )
}

fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${this::class}")
}

/**
 * Unlike requireJsonEncoder, this returns the receiver typed as JsonDecoder, so callers can use
 * Json-specific reads directly.
 */
fun Decoder.requireJsonDecoder() = this as? JsonDecoder
    ?: throw IllegalStateException("This serializer can be used only with Json format." +
        "Expected Decoder to be JsonDecoder, got ${this::class}")

fun PackageFragmentProvider.collectPackageFragments(fqName: FqName, packages: ArrayList<PackageFragmentDescriptor>) {
    // For an optimized provider the call resolves to its own member collectPackageFragments, since
    // members take precedence over extensions; other providers have their getPackageFragments
    // result appended to packages.
    when (this) {
        is PackageFragmentProviderOptimized -> collectPackageFragments(fqName, packages)
        else -> packages.addAll(getPackageFragments(fqName))
    }
}

// True when the provider has no package fragments for the given name
fun PackageFragmentProvider.hasNoFragments(fqName: FqName): Boolean {
    // The optimized path asks the provider directly; otherwise a full list is collected only to
    // test whether it is empty.
    return when (this) {
        is PackageFragmentProviderOptimized -> isEmpty(fqName)
        else -> packageFragments(fqName).isEmpty()
    }
}

fun PackageFragmentProvider.packageFragments(fqName: FqName): ArrayList<PackageFragmentDescriptor> {
    val packages = ArrayList<PackageFragmentDescriptor>()
    collectPackageFragments(fqName, packages)
    return packages
}

fun Annotation.toAnnotationClass(): KClass<*> = annotationType().toKClass()

val Rect.asIntRect: IntRect
    get() = run {
        IntRect(
            Math.round(left),
            Math.round(top),
            Math.round(right),
            Math.round(bottom)
        )
    }

// Loads a column-major 4x4 matrix into this 3x3 matrix; values is left unchanged
fun Matrix.setFrom4x4(values: FloatArray) {
    // values must hold at least 16 entries, since index 15 is read; slots 0, 1, 3, 4, 5, 7, 12, 13
    // and 15 are the x, y and w rows and columns of the 4x4 matrix, and z is dropped.
    val value0 = values[0]
    val value1 = values[1]
    val value2 = values[2]
    val value3 = values[3]
    val value4 = values[4]
    val value5 = values[5]
    val value6 = values[6]
    val value7 = values[7]
    val value8 = values[8]
    val value12 = values[12]
    val value13 = values[13]
    val value15 = values[15]
    // The first nine slots are rearranged into row-major 3x3 order for setValues, so a translation
    // stored at 12 and 13 lands in slots 2 and 5; for example [1,0,0,0, 0,1,0,0, 0,0,1,0,
    // 10,20,0,1] gives a translation of 10, 20.
    values[0] = value0
    values[1] = value4
    values[2] = value12
    values[3] = value1
    values[4] = value5
    values[5] = value13
    values[6] = value3
    values[7] = value7
    values[8] = value15
    setValues(values)
    // The saved values are written back so the caller's array ends as it started; slots 9 to 15
    // are never changed.
    values[0] = value0
    values[1] = value1
    values[2] = value2
    values[3] = value3
    values[4] = value4
    values[5] = value5
    values[6] = value6
    values[7] = value7
    values[8] = value8
}

// Writes this 3x3 matrix into values as a column-major 4x4 matrix
fun Matrix.copyTo4x4(values: FloatArray) {
    // getValues fills only slots 0 to 8, but the writes below reach slot 15, so values needs at
    // least 16 entries.
    getValues(values)
    val value0 = values[0]
    val value1 = values[1]
    val value2 = values[2]
    val value3 = values[3]
    val value4 = values[4]
    val value5 = values[5]
    val value6 = values[6]
    val value7 = values[7]
    val value8 = values[8]
    // The 3x3 entries are spread into column-major positions with z kept as identity, so slot 10
    // is 1, the other z slots are 0, and the translation in 3x3 slots 2 and 5 moves to 12 and 13.
    values[0] = value0
    values[1] = value3
    values[2] = 0.0f
    values[3] = value6
    values[4] = value1
    values[5] = value4
    values[6] = 0.0f
    values[7] = value7
    values[8] = 0.0f
    values[9] = 0.0f
    values[10] = 1.0f
    values[11] = 0.0f
    values[12] = value2
    values[13] = value5
    values[14] = 0.0f
    values[15] = value8
}

fun KClass<*>.toJavaObjectType(): Class<*> {
    val jClass = (this as ClassReference).jClass
    return if (!jClass.isPrimitive) {
        jClass
    } else {
        // Primitive classes are matched by their Java names and swapped for wrapper types, so int
        // maps to Integer and void to Void; non-primitive classes are returned unchanged.
        when (jClass.name) {
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "double" -> Double::class.javaObjectType
            else -> jClass
        }
    }
}

fun KClass<*>.getJavaClass(): Class<*> =
    (this as ClassReference).jClass

fun KClass<*>.getPrimitiveClass(): Class<*>? {
    val jClass = (this as ClassReference).jClass
    if (jClass.isPrimitive) {
        return jClass
    }
    // Works in the reverse direction: wrapper class names map to their primitive classes, a
    // primitive is returned as is, and any other class yields null.
    return when (jClass.name) {
        "java.lang.Integer" -> Int::class.javaPrimitiveType
        "java.lang.Float" -> Float::class.javaPrimitiveType
        "java.lang.Short" -> Short::class.javaPrimitiveType
        "java.lang.Character" -> Char::class.javaPrimitiveType
        "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
        "java.lang.Byte" -> Byte::class.javaPrimitiveType
        "java.lang.Long" -> Long::class.javaPrimitiveType
        "java.lang.Void" -> Void.TYPE
        "java.lang.Double" -> Double::class.javaPrimitiveType
        else -> null
    }
}

fun Throwable.unwrapCancellation(): Throwable {
    var current: Throwable = this

    // Walks down the cause chain while the current throwable is a CancellationException and
    // returns the first cause that is not one; for a CancellationException wrapping another that
    // wraps an IOException, the IOException is returned.
    while (current is CancellationException) {
        val parent = (current as CancellationException).cause
        // A cause that points to itself, or a missing cause, ends the walk by returning the
        // original throwable, so a lone CancellationException returns itself.
        if (current == parent) {
            return this
        }
        current = parent ?: return this
    }

    return current
}

fun Throwable.isProcessCanceled(): Boolean {
    // Compares canonical names while walking up the superclass chain, so subclasses also match and
    // the class is never referenced directly.
    var cls: Class<*>? = this.javaClass
    while (cls != null) {
        val canonicalName = cls.canonicalName
        if ((canonicalName == "com.intellij.openapi.progress.ProcessCanceledException")) return true
        cls = cls.superclass
    }
    return false
}
