/*
 * Configures a kotlinx JsonBuilder by setting its c and g flags to true.
 */
package app.json2

import kotlinx.serialization.json.JsonBuilder

internal class JsonConfigPrimary : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    builder.c = true
    builder.g = true
  }
}
