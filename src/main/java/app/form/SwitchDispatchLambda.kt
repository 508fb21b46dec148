package app.form

import descriptors.ClassSymbol
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.checker.f_2
import resolve.qualifiedNameOf
import signatures.SignatureBuilder
import signatures.TypeQualifiers
import typeinfo.TypeContext
import typeinfo.TypeSettings

/**
 * Function object whose behaviour is chosen by [kind]:
 * 0 reads an element of a list, 1 resolves a class through a type refiner,
 * any other value adds a parameter to a function signature builder.
 */
class SwitchDispatchLambda(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * context, type and settings are not kept; this constructor always builds kind 1.
     */
    constructor(
        descriptor: ClassSymbol,
        context: TypeContext,
        type: I_2,
        settings: TypeSettings
    ) : this(target = descriptor, kind = 1)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kind 0 reads the element only to bounds-check it, then returns null.
            0 -> {
                (target as List<*>)[(arg as Number).toInt()]
                null
            }
            1 -> {
                val kotlinTypeRefiner = arg as f_2
                val name: b_2? = qualifiedNameOf(target as ClassSymbol)
                // A class with no qualified name leaves the refiner untouched.
                if (name != null) kotlinTypeRefiner.M(name)
                null
            }
            else -> {
                val builder = arg as SignatureBuilder.ClassBuilder.FunctionBuilder
                builder.parameter(target as String, TypeQualifiers.STANDARD)
                // Only this branch returns Unit; kinds 0 and 1 return null.
                Unit
            }
        }
    }
}
