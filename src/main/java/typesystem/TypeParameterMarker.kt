/*
 * Standalone marker taken by getVariance, isTypeParameterOf and returned by getTypeParameter.
 */
package typesystem

interface TypeParameterMarker
