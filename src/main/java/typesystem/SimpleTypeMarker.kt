/*
 * Extends TypeConstructorMarker, so simple types pass wherever constructors are accepted.
 */
package typesystem

interface SimpleTypeMarker : TypeConstructorMarker
