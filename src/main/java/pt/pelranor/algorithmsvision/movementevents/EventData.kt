package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.Serializable

/**
 * Represents the data contained in a movement event.
 * This is a sealed interface, allowing for different types of event data.
 * The [Serializable] annotation is required for serialization.
 */
@Serializable
sealed interface EventData
