/*
 * Standalone marker implemented by TypeList, accepted by getArgument and getArgumentsCount.
 */
package typesystem

interface TypeSystemMarker
