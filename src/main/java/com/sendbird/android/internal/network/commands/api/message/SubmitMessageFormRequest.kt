/*
 * Builds the POST call that submits a filled-in message form: the form id goes into the path,
 * while the message id and each item's draft values go into the JSON body, which is rebuilt from
 * the form on every read.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.message.MessageForm
import okhttp3.RequestBody

internal class SubmitMessageFormRequest(
    private val messageId: Long,
    private val messageForm: MessageForm
) : PostRequest {
    override val url: String = ChatApi.FORMS_FORMID_SUBMIT.publicUrl().format(messageForm.id)

    override val requestBody: RequestBody
        get() {
            val items = JsonArray()
            messageForm.items.forEach { item ->
                JsonObject().also { obj ->
                    obj.addProperty("form_item_id", item.id)
                    // An item with no draft values still gets an empty values array, so every form
                    // item appears in the body; two items with one unanswered give two entries,
                    // one with values [].
                    obj.add("values", item.draftValues?.toJsonArray() ?: emptyList<String>().toJsonArray())
                    items.add(obj)
                }
            }
            return JsonObject().also { obj ->
                obj.addProperty("message_id", messageId)
                obj.add("items", items)
            }.toRequestBody()
        }

    override val isCurrentUserRequired: Boolean = false
}
