/*
 * Single abstract subtype check between two type constructors, inherited by TypeSystemContext.
 */
package typesystem

interface TypeSystemSubtyping {
    fun isSubtype(subType: TypeConstructorMarker, superType: TypeConstructorMarker): Boolean
}
