package app.navigation9

import app.formatting.FeedbackIdFormatter
import kotlinx.serialization.json.Json

/**
 * Extension form of [FeedbackIdFormatter.decode]: the JSON text inside a navigation argument.
 */
internal fun String.decode(json: Json): String = FeedbackIdFormatter.decode(this, json)
