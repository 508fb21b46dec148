/*
 * Converts org.json containers into Kotlin collections.
 */
package com.sendbird.message.template.internal.extensions

import org.json.JSONArray
import org.json.JSONObject

internal inline fun <reified T> JSONArray.toList(): List<T?> {
    return (0 until length()).fold(mutableListOf()) { acc, index ->
        (get(index) as? T).let(acc::add)

        acc
    }
}

internal fun JSONObject.toStringMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    val keys = this.keys()

    for (key in keys) {
        // getString turns non-string values such as numbers into text.
        map[key as String] = this.getString(key)
    }
    return map
}
