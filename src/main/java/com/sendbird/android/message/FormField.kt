package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

public data class FormField(
    /**
     * The ID of the message the form field belongs to
     */
    @get:JvmName("getMessageId") val messageId: Long,
    /**
     * The form field key
     */
    @get:JvmName("getKey") val key: String,
    /**
     * The title of FormField
     */
    @get:JvmName("getTitle") val title: String,
    /**
     * The input type
     */
    @get:JvmName("getInputType") val inputType: FormFieldInputType,

    /**
     * The regular expression of the input value
     */
    @get:JvmName("getRegex") val regex: String? = null,
    /**
     * The placeholder in the input field
     */
    @get:JvmName("getPlaceholder") val placeholder: String? = null,
    /**
     * Whether entry of the answer is compulsory
     */
    @get:JvmName("getRequired") val required: Boolean,
    /**
     * The submitted answer for the FormField, or null if there is none.
     */
    @get:JvmName("getAnswer") val answer: Answer? = null
) {
    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode, toString and
     * copy. A copied field starts with null here.
     */
    @Suppress("unused")
    var temporaryAnswer: Answer? = null

    internal companion object {
        /**
         * Returns null when key, title or required is missing. A missing or unknown input_type
         * falls back to TEXT.
         */
        internal fun create(obj: JsonObject, messageId: Long, answers: List<Answer>?): FormField? {
            val formFieldKey = obj.getStringOrNull("key") ?: return null
            val formFieldTitle = obj.getStringOrNull("title") ?: return null
            val required = obj.getBooleanOrNull("required") ?: return null
            val inputType = FormFieldInputType.from(obj.getStringOrNull("input_type" ))
            val regex = obj.getStringOrNull("regex")
            val placeholder = obj.getStringOrNull("placeholder")
            // When several answers share this key, only the first one is used.
            val answer = answers?.firstOrNull { it.formFieldKey == formFieldKey }

            return FormField(messageId, formFieldKey, formFieldTitle, inputType, regex, placeholder, required, answer)
        }
    }

    /**
     * Checks if the answer for the FormField can be submitted.
     * @return[Boolean] The answer can be submitted when the following two conditions are satisfied.
     *   1. The value of the answer conforms to the regular expression.
     *   2.Either the input of the answer is compulsory and an answer has been already entered, or the input of the answer is optional.
     */
    public fun isSubmittable(): Boolean {
        // Only temporaryAnswer is checked here. A submitted answer does not make a required field
        // submittable.
        temporaryAnswer?.let { answer -> if (!isValid(answer.value)) return false }
        return !required || temporaryAnswer != null
    }

    /**
     * Checks the conformance of the answer to the regular expression.
     * @return[Boolean] If `true`, the answer conforms to the regular expression.
     */
    public fun isValid(s: String): Boolean {
        // No regex, or one that fails to compile, accepts any value. matches() needs the whole
        // string to fit: "\\d+" accepts "12" but rejects "12a". The pattern is compiled again on
        // every call.
        return regex?.let { try { Pattern.compile(it).matcher(s).matches() } catch (e: PatternSyntaxException) { true } } ?: true
    }
}
