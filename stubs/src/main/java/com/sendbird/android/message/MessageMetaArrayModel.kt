// Stand-in for the Sendbird Chat SDK (not served): a message's meta array, one key with its list
// of values, as the message carries it and sends it as JSON.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class MessageMetaArray(val key: String, val value: List<String> = emptyList()) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        add("value", JsonArray().apply { value.forEach { add(it) } })
    }
}
