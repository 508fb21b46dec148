/*
 * Configures a Json builder to write default values and to skip unknown keys when reading.
 */
package chat.ui

import kotlinx.serialization.json.JsonBuilder

class ChatJsonConfigurator : (JsonBuilder) -> Unit {

  override fun invoke(builder: JsonBuilder) {
    with(builder) {
      encodeDefaults = true
      ignoreUnknownKeys = true
    }
  }
}
