package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

public data class MessageForm internal constructor(
    /**
     * A unique ID for the form that is created.
     */
    public val id: Long,

    /**
     * A name for the form that is created.
     */
    public val name: String,

    /**
     * A version for the form that is created.
     */
    public val version: Int,

    /**
     * A list of [MessageFormItem]s.
     */
    public val items: List<MessageFormItem>
) {
    /**
     * When the payload carries "is_submitted", that value wins. When it does not, submission is
     * inferred from whether the items carried values.
     */
    private var _isSubmitted: Boolean? = null
    private var containValues = false

    /**
     * Whether the form is submitted.
     */
    public fun isSubmitted(): Boolean = _isSubmitted ?: containValues

    /**
     * Validates the caller's input in the [MessageFormItem]s
     * and returns a `Boolean` value. This returns `true` if
     * every required item has draft values and each of those values is valid.
     *
     * In the following example, `button` is tied to the Submit button on UI:
     *
     * ```
     * button.isEnabled = form.isSubmittable()
     * ```
     */
    public fun isSubmittable(): Boolean = items.all {
        // A null `required` counts as optional. Optional items always pass, even with invalid
        // drafts.
        if (it.required == true) {
            // Null draftValues on a required item makes the form not submittable.
            it.hasDraft && it.draftValues?.all { value ->
                it.isValid(value)
            } == true
        } else {
            true
        }
    }

    override fun toString(): String {
        // Submission state is left out of the string.
        return "MessageForm(id=$id, name=$name, version=$version, items=$items)"
    }

    @JvmSynthetic
    internal fun clearAllDraftValues() {
        items.forEach { it.draftValues = null }
    }

    internal companion object {
        private const val FORM_DEFAULT_VERSION = 1

        internal fun create(obj: JsonObject): MessageForm? {
            val id = obj.getLongOrNull("id") ?: return null
            val name = obj.getStringOrNull("name") ?: return null

            // A missing id, name or items list discards the whole form.
            val itemsJson = obj.getAsJsonObjectListOrNull("items") ?: return null

            // The form counts as holding values when every item has a "values" entry
            val isSubmitted = itemsJson.isEmpty() || itemsJson.all { item ->
                item.asJsonObject.has("values")
            }

            val items = arrayListOf<MessageFormItem>()
            for (item in itemsJson) {
                // Items that fail to parse are dropped. The submission check above still counted
                // their raw JSON.
                MessageFormItem.create(item)?.let(items::add)
            }

            // Forms without a version are treated as version 1.
            val version = obj.getIntOrNull("version") ?: FORM_DEFAULT_VERSION
            return MessageForm(
                id = id,
                name = name,
                version = version,
                items = items
            ).apply {
                this._isSubmitted = obj.getBooleanOrNull("is_submitted")
                this.containValues = isSubmitted
            }
        }
    }
}
