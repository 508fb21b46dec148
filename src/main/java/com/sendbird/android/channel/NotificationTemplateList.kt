/*
 * Wraps a template-list JSON object, and jsonPayload serializes it again on every read.
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject

internal class NotificationTemplateList(private val obj: JsonObject) {
    val jsonPayload: String
        get() = obj.toString()

    override fun toString(): String {
        return "NotificationTemplateList(" +
            "jsonPayload='${jsonPayload}')"
    }
}
