/*
 * Extends KotlinTypeMarker, so constructors are accepted wherever KotlinTypeMarker is expected.
 */
package typesystem

interface TypeConstructorMarker : KotlinTypeMarker
