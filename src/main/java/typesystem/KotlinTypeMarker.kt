/*
 * Root marker; constructor, simple, class-like and flexible markers all extend it.
 */
package typesystem

interface KotlinTypeMarker
