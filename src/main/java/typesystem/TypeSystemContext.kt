/*
 * Declares, as abstract members only, the queries and conversions a type checker needs over the
 * marker interfaces, plus isSubtype inherited from TypeSystemSubtyping. The interface holds no
 * state and imposes no call order; any state backing the markers lives in implementations.
 * Arguments are marker views such as KotlinTypeMarker or TypeConstructorMarker. Results are
 * Booleans, counts, markers, or types from the kotlin.reflect internal types packages.
 * toClassLikeType is the one member that accepts such a result and turns it back into a marker.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.Y_2
import kotlin.reflect.jvm.internal.impl.types.checker.c_2
import kotlin.reflect.jvm.internal.impl.types.checker.k_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.n0_2
import kotlin.reflect.jvm.internal.impl.types.t_2

import eligibility.EligibilityState
import model.TypeParameterSource

interface TypeSystemContext : TypeSystemSubtyping {

    /**
     * Accepts any KotlinTypeMarker, whereas upperBoundIfFlexible demands a FlexibleTypeMarker, so
     * callers must narrow the type before asking for the upper bound.
     */
    fun lowerBoundIfFlexible(type: KotlinTypeMarker): I_2

    fun upperBoundIfFlexible(flexibleType: FlexibleTypeMarker): I_2

    /**
     * These take TypeMarkerBase, so captured markers fit but a plain KotlinTypeMarker does not,
     * since the two hierarchies share no parent; the same holds for isDenotable, isSameType,
     * isCaptured and the other TypeMarkerBase members.
     */
    fun isStubType(type: TypeMarkerBase): Boolean
    fun isStubTypeForBuilderInference(type: TypeMarkerBase): Boolean

    fun isDenotable(type: TypeMarkerBase): Boolean
    fun isClassType(type: ClassLikeTypeMarker): Boolean

    fun isTypeParameterOf(
        typeParameter: TypeParameterMarker,
        typeMarker: TypeMarkerBase,
    ): Boolean
    fun getTypeProjection(typeArgumentMarker: TypeArgumentMarker): n0_2

    fun isIntersection(type: TypeConstructorMarker): Boolean

    /**
     * Takes TypeMarkerBase, while getSupertypes takes a TypeConstructorMarker; both return
     * collections of KotlinTypeMarker.
     */
    fun supertypesOf(type: TypeMarkerBase): Collection<KotlinTypeMarker>
    fun asClassLikeType(type: TypeConstructorMarker): ClassLikeTypeMarker
    fun defaultType(type: TypeConstructorMarker): I_2
    fun typeArgumentsOf(type: KotlinTypeMarker): t_2
    fun isNothing(type: KotlinTypeMarker): Boolean

    fun getVariance(
        parameter: TypeParameterMarker,
    ): TypeVariance
    /**
     * One of several index lookups: this one takes a TypeSystemMarker such as TypeList and shares
     * that parameter type with getArgumentsCount, getArgumentAt takes a KotlinTypeMarker, and
     * getArgumentOf takes a TypeConstructorMarker.
     */
    fun getArgument(type: TypeSystemMarker, index: Int): TypeArgumentMarker

    fun getTypeCheckerInfo(type: TypeConstructorMarker): c_2

    fun makeNullable(type: KotlinTypeMarker): n0_2
    /**
     * The only member here that accepts a null argument.
     */
    fun isStarProjection(typeArgumentMarker: TypeArgumentMarker?): Boolean
    fun isMarkedNullable(type: KotlinTypeMarker): Boolean
    /**
     * Reads the CaptureStatus of a class-like type; captureFromType takes a status as input and
     * may return null.
     */
    fun getCaptureStatus(capturedType: ClassLikeTypeMarker): CaptureStatus

    fun isPrimitiveType(type: KotlinTypeMarker): Boolean
    fun getTypeParameter(
        type: TypeMarkerBase,
        index: Int,
    ): TypeParameterMarker
    fun isAnyType(type: TypeMarkerBase): Boolean
    fun getArgumentAt(type: KotlinTypeMarker, index: Int): TypeArgumentMarker
    fun toClassLikeType(simpleTypeMarker: I_2): ClassLikeTypeMarker
    fun registerCapturedType(type: TypeConstructorMarker, superType: TypeMarkerBase)
    fun isEnumEntry(typeConstructorMarker: TypeConstructorMarker): Boolean
    fun getTypeCheckerKind(type: ClassLikeTypeMarker): k_2
    fun isSameType(type: TypeMarkerBase, type1: TypeMarkerBase): Boolean
    fun withNullability(type: KotlinTypeMarker): KotlinTypeMarker
    fun getTypeInfo(type: KotlinTypeMarker): g0_2
    fun getTypeMarker(type: TypeConstructorMarker): TypeSystemMarker
    fun getTypeArgumentCount(type: TypeMarkerBase): Int
    fun isError(type: KotlinTypeMarker): Boolean
    fun isUnit(simpleTypeMarker: KotlinTypeMarker): Boolean
    fun getDepth(simpleType: KotlinTypeMarker): Int
    fun isNotNullable(type: TypeConstructorMarker): Boolean
    fun isSimpleCaptured(capturedType: ClassLikeTypeMarker): Boolean
    fun makeDefinitelyNotNull(type: FlexibleTypeMarker): I_2
    fun isTypeVariable(type: TypeMarkerBase): Boolean
    fun isInlineClass(typeConstructorMarker: TypeConstructorMarker): Boolean

    fun captureFromType(type: TypeConstructorMarker, status: CaptureStatus): I_2?

    fun getArgumentsCount(type: TypeSystemMarker): Int
    fun isFinal(type: TypeConstructorMarker): Boolean
    fun isPrimitive(type: TypeConstructorMarker): Boolean
    /**
     * Like captureFromType, lowerType and upperType may return null, so callers must handle a
     * missing bound.
     */
    fun lowerType(capturedType: KotlinTypeMarker): I_2?
    fun isCaptured(type: TypeMarkerBase): Boolean
    fun upperType(capturedType: KotlinTypeMarker): I_2?
    fun isFunction(constructor: TypeConstructorMarker): Boolean
    fun getTypeDescriptor(type: TypeConstructorMarker): Y_2?
    fun getArgumentOf(type: TypeConstructorMarker, index: Int): TypeArgumentMarker
    fun getTypeParameterOf(type: TypeParameterSource): e0_2
    fun getProjectionKind(typeArgumentMarker: TypeArgumentMarker): TypeVariance
    /**
     * The only member taking a CapturedTypeBase, mapping it to an EligibilityState.
     */
    fun toEligibility(capturedType: CapturedTypeBase): EligibilityState
    fun getConstructor(simpleType: KotlinTypeMarker): Y_2
    fun isDefinitelyNotNull(type: TypeMarkerBase): Boolean
    fun isSingleClassifier(constructor: TypeConstructorMarker): Boolean
    /**
     * Requires an ArrayList rather than any List of KotlinTypeMarker.
     */
    fun intersectTypes(types: ArrayList<KotlinTypeMarker>): n0_2
    fun captureArgument(projection: ClassLikeTypeMarker): n0_2
    fun isNothingOrNullable(type: KotlinTypeMarker): Boolean
    fun getSupertypes(our: TypeConstructorMarker): Collection<KotlinTypeMarker>
}
