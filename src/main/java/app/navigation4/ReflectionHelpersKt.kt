/*
 * Collects unrelated top-level helpers: a Compose navigation host, argument checks, reflection
 * over Kotlin descriptors to find and call inline-class unbox methods, class lookup from serial
 * names, comparison of a stored entity with a form, navigation option building, charset conversion
 * and merging of keyed items. The descriptor helpers form one chain: getUnderlyingType picks a
 * receiver type, getInlineClass and toInlineClass turn it into a Java class, and getUnboxMethod
 * finds its "unbox-impl" method for unboxInlineValue. Multi-field value classes take a separate
 * path, getUnboxMethodNameSuffixes then getUnboxMethods, which recurses through nested property
 * types.
 */
package app.navigation4

import IL.j_2
import Q1.G_2
import RK.i_2
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import form.DetailsForm
import i5.J_2
import i5.L_2
import i5.M_2
import io.ktor.utils.io.I_2
import java.lang.reflect.Method
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.calls.a_2
import kotlin.reflect.jvm.internal.calls.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.j0_2
import kotlin.reflect.jvm.internal.impl.types.l0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import mapper.DetailsMapper
import navhost.NavigationHost
import navigation.NavigationHandler
import rL.P_2
import sK.Z_2
import sK.g0_2
import storage.DetailsEntity
import wK.F_2
import wK.v_2

/**
 * The builder passed to NavigationHost is remembered with context and handler as keys, so it is
 * rebuilt only when one of them changes, not on every recomposition.
 */
@Composable
fun AppNavHost(
    navController: J_2,
    handler: NavigationHandler?
) {
    val context = LocalContext.current
    NavigationHost(
        navController = navController,
        startDestination = StartDestination(),
        builder = remember(context, handler) { AnalyzeWindowContinuation(0, context, handler) },
    )
}


const val PADDING_A = 0
const val PADDING_B = 0
const val PADDING_C = 0
const val PADDING_D = 0
const val PADDING_E = 0
const val PADDING_F = 0


fun checkArgument(condition: Boolean, message: String?) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Delegates with a fixed message, so every null argument reports the same text.
 */
fun checkNotNull(value: Any?) {
    checkNotNullWithMessage(value, "Argument must not be null")
}


fun checkNotNullWithMessage(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}


/**
 * The value comes back unchanged when the descriptor is an F_2 for which i_2.e holds, or when no
 * inline class is found for its receiver type; otherwise the class's "unbox-impl" is invoked
 * reflectively on the value.
 */
fun unboxInlineValue(value: Any?, descriptor: CallableMemberDescriptor): Any? {
    if (descriptor !is F_2 || !i_2.e(descriptor)) {
        val inlineClass = descriptor.getUnderlyingType()?.getInlineClass()
        if (inlineClass != null) {
            return inlineClass.getUnboxMethod(descriptor).invoke(value)
        }
    }
    return value
}


fun wrapCallerForInlineClass(
    caller: a_2,
    descriptor: CallableMemberDescriptor,
    wrapperFlag: Boolean
): a_2 {
    // The five checks short-circuit, so wrapping happens as soon as one of them holds: the
    // descriptor itself, any v0() or g() entry type, the return type or the receiver type.
    val needsWrapping = i_2.a(descriptor) ||
        descriptor.v0().any { i_2.g(it.getType()) } ||
        descriptor.g().any { i_2.g(it.getType()) } ||
        descriptor.getReturnType()?.let { i_2.c(it) } == true ||
        descriptor.getUnderlyingType()?.let { i_2.g(it) } == true

    return if (needsWrapping) e_2(caller, descriptor, wrapperFlag) else caller
}


/**
 * An exception of type P_2 is swapped for its field a first, so the continuation and the caller
 * both see the same unwrapped exception.
 */
fun resumeWithException(completion: Continuation<*>, e: Throwable) {
    var reportException = e
    if (reportException is P_2) {
        reportException = reportException.a
    }

    completion.resumeWith(Result.failure(reportException))

    // The completion has already been resumed, yet the exception is also thrown, so callers must
    // expect this function never to return normally.
    throw reportException
}


// Bit 0: level is at least G_2.g, bit 1: mode equals 1
fun getModeFlags(level: G_2, mode: Int): Int {
    // Example: a level of at least G_2.g with mode 1 gives 3, a lower level with mode 1 gives 2,
    // and a lower level with mode 0 gives 0.
    val atLeast = level >= G_2.g
    val isModeOne = mode == 1
    if (isModeOne && atLeast) return 3
    if (atLeast) return 1
    if (isModeOne) return 2
    return 0
}


fun SerialDescriptor.findClassForDescriptor(): Class<*> {
    // A '?' in the serial name is removed before Class.forName receives the name.
    val className = this.i().replace("?", "")
    return try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        var exception = e

        // Retry with the last dot turned into '$' to resolve nested classes
        var exceptionClassName = className
        // Each pass replaces the last run of dots with a single '$', e.g. "a.b.Outer.Inner"
        // becomes "a.b.Outer$Inner" and then "a.b$Outer$Inner"; the loop ends on a successful load
        // or once no dot remains.
        while (exceptionClassName.contains(".")) {
            val pattern = Pattern.compile("(\\.+)(?!.*\\.)")
            exceptionClassName = pattern.matcher(exceptionClassName).replaceAll("\\$")

            try {
                return Class.forName(exceptionClassName)
            } catch (t: ClassNotFoundException) {
                exception = t
            }
        }

        // The message quotes the name returned by i(), before the '?' is removed and before any
        // '$' is substituted.
        var message = "Cannot find class with name \"${this.i()}\". Ensure that the serialName for this argument is the default fully qualified name"
        if (this.f() is j_2.b_2) {
            message += ".\nIf the build is minified, try annotating the Enum class with \"androidx.annotation.Keep\" to ensure the Enum is not removed."
        }

        throw IllegalArgumentException(message)
    }
}


/**
 * The extension receiver takes precedence; with only a dispatch receiver, c_2 descriptors use its
 * type and other descriptors use n() of a containing b_2 declaration; with no receiver the result
 * is null.
 */
fun CallableMemberDescriptor.getUnderlyingType(): A_2? {
    val extensionReceiver = this.N()
    val dispatchReceiver = this.K()

    when {
        extensionReceiver != null -> return extensionReceiver.getType()
        dispatchReceiver != null -> {
            if (this is kotlin.reflect.jvm.internal.impl.descriptors.c_2) {
                return dispatchReceiver.getType()
            }

            return (this.d_6() as? wK.b_2)?.n()
        }
        else -> return null
    }
}


fun Class<*>.getUnboxMethod(descriptor: CallableMemberDescriptor): Method {
    return try {
        // getDeclaredMethod throws rather than returning null, so a missing method ends up as the
        // Z_2 below, naming both the class and the descriptor.
        getDeclaredMethod("unbox-impl")!!
    } catch (e: NoSuchMethodException) {
        throw Z_2("No unbox method found in inline class: $this (calling $descriptor)")
    }
}


fun A_2.getInlineClass(): Class<*>? {
    // The type's classifier must resolve to an inline class, otherwise the result is null.
    val inlineClass = this.J0().l().toInlineClass() ?: return null
    // For a nullable type the underlying type decides whether the class is used
    if (l0_2.e(this)) {
        // The class is dropped when the underlying type is missing, itself satisfies l0_2.e, or
        // satisfies vK.k_2.G.
        val underlyingType = i_2.i(this)
        if (underlyingType == null || l0_2.e(underlyingType) || vK.k_2.G(underlyingType)) {
            return null
        }
    }
    return inlineClass
}


fun kotlin.reflect.jvm.internal.impl.types.I_2.getUnboxMethods(): ArrayList<Method>? {
    // Returns null when the type yields no suffixes; an absent method makes getDeclaredMethod
    // throw NoSuchMethodException.
    val suffixes = j0_2.a(this).getUnboxMethodNameSuffixes() ?: return null
    val names = suffixes.map { "unbox-impl-$it" }
    val jClass = g0_2.k(J0().l() as wK.b_2)!!
    return names.mapTo(ArrayList(names.size)) { name -> jClass.getDeclaredMethod(name) }
}


// Collects the property name paths of a multi-field value class, descending into nested ones
fun kotlin.reflect.jvm.internal.impl.types.I_2.getUnboxMethodNameSuffixes(): ArrayList<String>? {
    // Example: a class with property p, whose type holds fields x and y, and a plain property q
    // yields ["p-x", "p-y", "q"]; types for which i_2.h does not hold yield null, which ends the
    // recursion.
    return if (i_2.h(this)) {
        val classDescriptor = this.J0().l() as wK.b_2
        val representation = (classDescriptor.U() as? v_2)!!
        val suffixes = ArrayList<String>()
        for ((propertyName, propertyType) in representation.a) {
            val nestedSuffixes = (propertyType as kotlin.reflect.jvm.internal.impl.types.I_2).getUnboxMethodNameSuffixes()
            val names = nestedSuffixes?.map { "${propertyName.c()}-$it" } ?: listOf(propertyName.c())
            suffixes.addAll(names)
        }
        suffixes
    } else {
        null
    }
}


fun CallableMemberDescriptor.isSpecialBuiltinMember(): Boolean {
    // The name must be in set d; after that, either the c-set lookup with no g() entries matches
    // directly, or, when vK.k_2.z holds, any overridden descriptor qualifies recursively.
    if (FK.f_2.d.contains(getName())) {
        if (FK.f_2.c.contains(UK.d_2.c(this)) && g().isEmpty()) return true
        if (vK.k_2.z(this)) {
            this.l().run {
                if (!isEmpty() && any { overriddenDescriptor -> overriddenDescriptor.isSpecialBuiltinMember() }) {
                    return true
                }
            }
        }
        return false
    }

    return false
}


fun DetailsEntity?.formDiffers(form: DetailsForm): Boolean {
    // A missing entity counts as no difference.
    if (this == null) return false
    val current = DetailsMapper.toModel(businessLayer)

    return (
        !((current.name == null && form.name.isEmpty()) || current.name.equals(form.name, ignoreCase = true)) ||
            !(current.country?.code).equals(form.countryCode, ignoreCase = true) ||
            !current.phoneNumber.equals(form.phoneNumber, ignoreCase = true) ||
            !current.label.equals(form.label, ignoreCase = true) ||
            current.firstOption.selectedOption?.id != form.firstOptionId ||
            current.secondOption.selectedOption?.id != form.secondOptionId ||
            current.thirdOption.selectedOption?.id != form.thirdOptionId ||
            current.fourthOption.selectedOption?.id != form.fourthOptionId ||
            current.notes != form.notes ||
            current.firstSelection.value != form.firstSelection ||
            current.secondSelection.value != form.secondSelection
        )
}


@Composable
fun isDarkTheme(): Boolean {
    // Only the night bits of uiMode are compared, so other bits in the mode do not affect the
    // result.
    return (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}


fun buildRouteConfig(block: M_2.() -> Unit): L_2 {
    val builder = M_2()
    builder.block()
    val optionsBuilder = builder.a
    optionsBuilder.a = builder.b
    optionsBuilder.b = builder.c
    val popUpToRoute = builder.e
    // The popUpTo target is chosen in order: route e, then class h, then object i, and only then
    // the plain id d; flags f and g are copied in every branch.
    if (popUpToRoute != null) {
        optionsBuilder.d = popUpToRoute
        // -1 stands in as the id when the target is given as a route or a class rather than an id.
        optionsBuilder.c = -1
        optionsBuilder.g = builder.f
        optionsBuilder.h = builder.g
    } else {
        val popUpToClass = builder.h
        if (popUpToClass != null) {
            optionsBuilder.e = popUpToClass
            optionsBuilder.c = -1
            optionsBuilder.g = builder.f
            optionsBuilder.h = builder.g
        } else {
            val popUpToObject = builder.i
            if (popUpToObject != null) {
                optionsBuilder.f = popUpToObject
                // The destination id is derived from the serializer of the object's class
                optionsBuilder.c = androidx.navigation.serialization.k_2.b(El.i_2.s(popUpToObject::class))
                // Clearing d leaves the id computed from the serializer as the only target.
                optionsBuilder.d = null
                optionsBuilder.g = builder.f
                optionsBuilder.h = builder.g
            } else {
                optionsBuilder.c = builder.d
                optionsBuilder.d = null
                optionsBuilder.g = builder.f
                optionsBuilder.h = builder.g
            }
        }
    }
    return optionsBuilder.a()
}

fun ByteReadChannel(content: ByteArray): I_2 {
    // The whole array, with its full length, becomes the channel's content.
    return I_2(DL.a_2().apply { h(content.size, content) })
}


fun DL.k_2.decodeToString(charset: Charset): String {
    // UTF-8 takes a separate call; any other charset decodes through a new decoder of that
    // charset.
    if (charset == Charsets.UTF_8) return Bp.g_2.l(this)
    return Ei.L_2.c(charset.newDecoder(), this)
}


/**
 * A null receiver yields null for null or empty keys, the map entry itself for one key, and a new
 * f_2 filled with every entry for several keys; a non-null receiver gets the entries added to it
 * and is returned. A key missing from the map gives a null entry.
 */
fun a5.f_2?.mergeItemsByKeys(
    actionKeys: Array<String>?,
    globalActionsMap: Map<String, a5.f_2>,
): a5.f_2? {
    return if (this == null) {
        if (actionKeys == null) {
            null
        } else if (actionKeys.size == 1) {
            globalActionsMap[actionKeys[0]]
        } else if (actionKeys.size > 1) {
            a5.f_2().apply {
                actionKeys.forEach {
                    a(globalActionsMap[it])
                }
            }
        } else {
            null
        }
    } else {
        if (actionKeys != null && actionKeys.size == 1) {
            this.a(globalActionsMap[actionKeys[0]])
        } else if (actionKeys != null && actionKeys.size > 1) {
            actionKeys.forEach {
                this.a(globalActionsMap[it])
            }
        }

        this
    }
}


fun String.encodeToBytes(charset: Charset): ByteArray {
    if (charset == Charsets.UTF_8) {
        val endIndex = length
        TJ.d_2.a_2.a(0, endIndex, length)
        // Strict encoding: malformed or unmappable input is reported instead of replaced
        val action = CodingErrorAction.REPORT
        // With REPORT, input such as a lone surrogate makes encode throw a
        // CharacterCodingException instead of writing replacement bytes.
        val buffer = Charsets.UTF_8.newEncoder().onMalformedInput(action).onUnmappableCharacter(action)
            .encode(CharBuffer.wrap(this, 0, endIndex))
        // When the backing array holds exactly the encoded bytes, it is returned as is; otherwise
        // the remaining bytes are copied into an array of the right size.
        if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.remaining() == buffer.array().size) {
            return buffer.array()
        }
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return bytes
    }

    return E.t_2.d(charset.newEncoder(), this, 0, length)
}


fun wK.f_2?.toInlineClass(): Class<*>? {
    // Null when the descriptor is not a b_2 or i_2.b does not hold for it; a b_2 whose Java class
    // cannot be found raises Z_2 with its class id.
    if (this !is wK.b_2 || !i_2.b(this)) return null

    return g0_2.k(this) ?: throw Z_2(
        "Class object for the class ${getName()} " +
            "cannot be found (classId=${UK.d_2.f(this)})"
    )
}
