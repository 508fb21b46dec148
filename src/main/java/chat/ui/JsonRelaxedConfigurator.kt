package chat.ui

import kotlinx.serialization.json.JsonBuilder

/**
 * Json builder lambda.
 */
internal class JsonRelaxedConfigurator : kotlin.jvm.functions.Function1<JsonBuilder, kotlin.Unit> {
    /** Enables ignoreUnknownKeys and coerceInputValues. */
    override fun invoke(jsonConfig: JsonBuilder) {
        // Only these two are set; other builder flags keep their defaults.
        jsonConfig.ignoreUnknownKeys = true
        jsonConfig.coerceInputValues = true
    }
}
