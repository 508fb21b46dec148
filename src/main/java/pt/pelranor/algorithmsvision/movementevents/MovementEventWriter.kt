/*
 * Supplies a Json configuration that also writes default-valued properties such as eventTag and
 * timeStamp.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.json.Json

class MovementEventWriter{
    val format = Json {
        encodeDefaults = true
    }
}
