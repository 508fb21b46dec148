/*
 * Returns a value chosen by caseIndex from arg: case 0 reads d.value, case 1 returns a property's
 * getter or creates one when none exists, and any other index builds constructors for a type alias
 * from the constructors of the class it expands to. In that last case each class constructor
 * passes through substitution, value-parameter rebuilding and return-type building. It is kept
 * only when none of these steps yields null. arg must have the type the chosen branch casts it to,
 * or the cast throws.
 */
package app.ui.components4

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance

class ConstructorSubstitutor(val arg: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Shared by the getter created in case 1 and by the dispatch and context receivers built
        // in the last case.
        val emptyAnnotations = xK.e_2.a_2.a
        val d = arg
        return when (caseIndex) {
            0 -> (d as l0.o0_2).d.value
            1 -> {
                val property = d as kotlin.reflect.jvm.internal.p_2.c_2
                val getter = property.D().x().e()
                // The getter from e() is reused when present; only a null result makes a new one
                // from the same x() value.
                getter ?: RK.g_2.d(property.D().x(), emptyAnnotations)
            }
            else -> {
                val typeAlias = d as zK.h_2
                val typeAliasImpl = typeAlias as reflect.lambdas.F_2
                val classDescriptor = typeAliasImpl.r()
                var constructors: List<Any?> = emptyList()
                // With no class descriptor the loop is skipped and an empty list is returned.
                if (classDescriptor != null) {
                    val created = ArrayList<Any?>()
                    for (constructor in classDescriptor.j()) {
                        val storageManager = typeAlias.r
                        // Only aliases that expand to a class get a substitutor
                        val substitutor: TypeSubstitutor? =
                            if (typeAliasImpl.r() == null) null else TypeSubstitutor.d(typeAliasImpl.H())
                        var aliasConstructor: zK.P_2? = null
                        if (substitutor != null) {
                            // A null result here leaves this constructor out of the result.
                            val substituted = constructor.b(substitutor)
                            if (substituted != null) {
                                val annotations = constructor.getAnnotations()
                                val kind: CallableMemberDescriptor.Kind = constructor.f()
                                val source = typeAlias.getSource()
                                val candidate = zK.P_2(storageManager, typeAlias, substituted, null, annotations, kind, source)
                                // Value parameters are rebuilt for the candidate through the same
                                // substitutor; a null list also drops the constructor.
                                val valueParameters = zK.w_2.K0(candidate, constructor.g(), substitutor, false, false, null)
                                if (valueParameters != null) {
                                    val returnType = kotlin.reflect.jvm.internal.impl.types.M_2.c(
                                        EA.a_2.p(substituted.getReturnType().M0()),
                                        typeAliasImpl.n()
                                    )
                                    val dispatchReceiver = constructor.K()
                                    // A dispatch receiver, when the class constructor has one, is
                                    // carried over with its type substituted at invariant
                                    // variance.
                                    val dispatchReceiverParameter = if (dispatchReceiver != null) {
                                        RK.g_2.h(
                                            candidate,
                                            substitutor.h(dispatchReceiver.getType(), Variance.INVARIANT),
                                            emptyAnnotations
                                        )
                                    } else {
                                        null
                                    }
                                    val owner = typeAliasImpl.r()
                                    val contextReceivers = if (owner != null) {
                                        // Context receivers are named by position, so the first
                                        // ends in _0 and the second in _1; with no owner none are
                                        // built.
                                        constructor.v0().mapIndexed { index, parameter ->
                                            val receiver = parameter as wK.I_2
                                            val receiverType = substitutor.h(receiver.getType(), Variance.INVARIANT)
                                            val receiverName = (receiver.getValue() as YK.f_2).a()
                                            val receiverValue = YK.b_2(owner, receiverType, receiverName)
                                            val name = kotlin.reflect.jvm.internal.impl.name.f_2.f(
                                                kotlin.reflect.jvm.internal.impl.name.g_2.b + "_" + index
                                            )
                                            zK.L_2(owner, receiverValue, emptyAnnotations, name)
                                        }
                                    } else {
                                        emptyList()
                                    }
                                    // Completes the candidate with values taken from typeAlias and
                                    // with Modality.FINAL before it is kept.
                                    candidate.L0(
                                        dispatchReceiverParameter,
                                        null,
                                        contextReceivers,
                                        typeAlias.o(),
                                        valueParameters,
                                        returnType,
                                        Modality.FINAL,
                                        typeAlias.s
                                    )
                                    aliasConstructor = candidate
                                }
                            }
                        }
                        // Constructors dropped by any null check leave the list shorter than j(),
                        // e.g. three class constructors with one failing give two.
                        if (aliasConstructor != null) {
                            created.add(aliasConstructor)
                        }
                    }
                    constructors = created
                }
                constructors
            }
        }
    }
}
