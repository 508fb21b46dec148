/*
 * Standalone marker for type arguments; TypeList holds elements of this type.
 */
package typesystem

interface TypeArgumentMarker
