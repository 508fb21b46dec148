/*
 * Json builder action that makes decoding of typing payloads ignore unknown keys and accept
 * lenient syntax.
 */
package app.chat.socket

import kotlinx.serialization.json.JsonBuilder

internal object HeartbeatJsonConfig :
    Function1<JsonBuilder, Unit> {

    override operator fun invoke(builder: JsonBuilder) {
        builder.apply {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
