/*
 * Lenient Json settings that let nullable fields be absent from stored messages.
 */
package inappmessage

import kotlinx.serialization.json.JsonBuilder

internal val InAppMessageJsonConfig: JsonBuilder.() -> Unit = {
    explicitNulls = false
    isLenient = true
}
