/*
 * Describes a serializable template action with a type, a data string and optional alterData;
 * register binds it to a view's clicks, and create builds the same shape as JSON.
 */
package com.sendbird.message.template.model

import android.view.View
import com.sendbird.android.message.BaseMessage
import com.sendbird.message.template.consts.ActionType
import com.sendbird.message.template.interfaces.OnTemplateActionHandler
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Serializable
data class Action(
    val type: ActionType = ActionType.Web,
    val data: String,
    val alterData: String? = null,
) {
    fun register(view: View, message: BaseMessage, onTemplateActionHandler: OnTemplateActionHandler<BaseMessage>?) {
        // A null handler sets no listener, leaving any existing one on the view.
        if (onTemplateActionHandler != null) {
            view.setOnClickListener { onTemplateActionHandler.onHandleAction(it, this, message) }
        }
    }

    internal companion object {
        @JvmStatic
        internal fun create(type: String = "web", data: String, customData: String? = null): JsonObject = buildJsonObject {
            put("type", type)
            put("data", data)
            // The key is omitted when customData is null, so decoding falls back to alterData's
            // null default.
            if (customData != null) put("alterData", customData)
        }
    }
}
