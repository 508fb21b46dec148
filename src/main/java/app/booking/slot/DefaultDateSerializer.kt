/*
 * Provides one shared DateSerializer instance for places that need an object rather than a class.
 */
package app.booking.slot

object DefaultDateSerializer : DateSerializer()
