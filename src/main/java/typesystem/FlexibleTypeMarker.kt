/*
 * KotlinTypeMarker subtype required by upperBoundIfFlexible and makeDefinitelyNotNull.
 */
package typesystem

interface FlexibleTypeMarker : KotlinTypeMarker
