/*
 * Holds a template's horizontal and vertical alignment, defaulting to left and top, and folds them
 * into one gravity value; create emits the JSON form.
 */
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.HorizontalAlign
import com.sendbird.message.template.consts.VerticalAlign
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Serializable
data class Align(
    val horizontal: HorizontalAlign = HorizontalAlign.Left,
    val vertical: VerticalAlign = VerticalAlign.Top,
) {
    /**
     * Bitwise OR merges both axes' values into a single int.
     */
    internal val gravity: Int get() = horizontal.value or vertical.value

    internal companion object {
        @JvmStatic
        internal fun create(horizontal: String = "left", vertical: String = "top"): JsonObject = buildJsonObject {
            put("horizontal", horizontal)
            put("vertical", vertical)
        }
    }
}
