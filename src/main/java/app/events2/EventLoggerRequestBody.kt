/*
 * Serializable JSON body for log batches, whose secondary constructor sets validate to false.
 */
package app.events2

import kotlinx.serialization.Serializable

@Serializable
internal data class EventLoggerRequestBody(
    val validate: Boolean, val logs: List<LogEventBody>,
) {
    constructor(logs: List<LogEventBody>) : this(false, logs)
}
