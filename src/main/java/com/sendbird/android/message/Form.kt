package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toStringMap

/**
 * Represents a form.
 */
public data class Form(
    /**
     * The ID of the message the form belongs to.
     */
    @get:JvmName("getMessageId") val messageId: Long,
    
    /**
     * The form key
     */
    @get:JvmName("getFormKey") val formKey: String,
    
    /**
     * The list of form fields
     */
    @get:JvmName("getFormFields") val formFields: List<FormField>,

    /**
     * Whether the form has been submitted
     */
    @get:JvmName("isSubmitted") val isSubmitted: Boolean
) {
    internal companion object {
        /**
         * Returns null when "key" or "fields" is missing.
         */
        internal fun create(messageId: Long, obj: JsonObject): Form? {
            val formKey = obj.getStringOrNull("key") ?: return null
            val formFieldsObj = obj.getAsJsonObjectListOrNull("fields") ?: return null

            // A present "data" object, even an empty one, marks the form as submitted. Each of its
            // entries becomes an Answer keyed by field key.
            val answers = obj.getJsonObjectOrNull("data")
                ?.toStringMap()?.run { mapTo(ArrayList(size)) { entry -> Answer(entry.key, entry.value) } }

            val formFields = ArrayList<FormField>()
            // Fields that fail to parse are dropped silently, so formFields may be shorter than
            // "fields".
            for (formFieldObj in formFieldsObj) {
                FormField.create(formFieldObj, messageId, answers)?.also { formFields.add(it) }
            }

            return Form(messageId, formKey, formFields, answers != null)
        }
    }

    /**
     * Checks if the form can be submitted, which is `true` if at least the compulsory answers have been entered in all FormFields.
     * @return Whether the form is submittable.
     */
    public fun isSubmittable(): Boolean {
        val formFields = formFields
        // With no fields, all() is true, so an empty form is submittable.
        return formFields.all { it.isSubmittable() }
    }
}
