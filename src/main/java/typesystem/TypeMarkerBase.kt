/*
 * Root of the captured markers, unrelated to the KotlinTypeMarker hierarchy.
 */
package typesystem

interface TypeMarkerBase
