/*
 * Sealed base for movement events, which lets kotlinx.serialization encode subclasses
 * polymorphically with shared header fields.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.Serializable

@Serializable
sealed class MovementEvent {
    abstract val frameTimeMicro: String
    abstract val instanceId: String
    abstract val exerciseCode: Int
    abstract val eventTag: String
    abstract val eventData: EventData
}
