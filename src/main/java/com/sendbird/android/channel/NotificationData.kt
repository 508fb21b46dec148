/*
 * Reads a notification payload's label, template key, template variables and tags from a JSON
 * object once at construction, passing an empty default for each key so that every property has a
 * non-null type.
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.toStringMap

internal class NotificationData(obj: JsonObject) {
    val label: String = obj.getStringOrDefault("label", "")
    val templateKey: String = obj.getStringOrDefault("template_key", "")
    /**
     * The nested template_variables object is turned into a string map, with an empty JsonObject
     * passed as its default.
     */
    val templateVariables: Map<String, String> = obj.getJsonObjectOrDefault("template_variables", JsonObject()).toStringMap()
    /**
     * orEmpty turns a null tag list into an empty list.
     */
    val tags: List<String> = obj.getAsStringListOrNull("tags").orEmpty()

    override fun toString(): String {
        return "NotificationData(" +
            "label='${label}', templateKey='${templateKey}', templateVariables=${templateVariables}, tags=${tags})"
    }
}
