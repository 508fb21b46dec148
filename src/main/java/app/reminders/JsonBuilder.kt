/*
 * Wraps either a fresh insertion-ordered map of JSON elements or a reminder DAO. toJsonObject and
 * put work only on the map form, since both cast value to it.
 */
package app.reminders

import app.reminder.db.ReminderDao
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonBuilder {
    val value: Any

    constructor() {
        value = LinkedHashMap<String, JsonElement>()
    }

    constructor(value: ReminderDao) {
        this.value = value
    }

    fun toJsonObject(): JsonObject =
        JsonObject(value as LinkedHashMap<String, JsonElement>)

    fun put(key: String, element: JsonElement): JsonElement? =
        (value as LinkedHashMap<String, JsonElement>).put(key, element)
}
