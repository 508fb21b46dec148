/*
 * Models one field of a message form built from a JSON object. create reads the field's
 * attributes, its style, its validators and any previously submitted value or values. isValid
 * checks a candidate string against those validators, and submittedValues exposes what was already
 * submitted. draftValues is a separate slot that callers can set at any time, and create never
 * fills it.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.internal.message.DecimalPlaceValidator
import com.sendbird.android.internal.message.EnumValidator
import com.sendbird.android.internal.message.MessageFormValidator
import com.sendbird.android.internal.message.NumberRangeValidator
import com.sendbird.android.internal.message.RegexValidator
import com.sendbird.android.internal.message.TextLengthValidator
import com.sendbird.android.internal.message.UnknownValidator

/**
 * @suppress
 */
data class MessageFormItem(
    val id: Long,
    val name: String?,
    val required: Boolean?,
    val sortOrder: Int?,
    val placeholder: String?,
    val style: MessageFormStyle?
) {
    /**
     * Holds values that are not yet submitted. It is independent of value and values, so setting
     * it never changes submittedValues.
     */
    var draftValues: List<String>? = null

    /**
     * This is true for an empty list as well, because only null counts as having no draft.
     */
    internal val hasDraft: Boolean get() = draftValues != null

    /**
     * A non-empty values list wins over the single value. For example, values = [] with value =
     * "a" gives ["a"]. The result is null when neither is present.
     */
    val submittedValues: List<String>?
        get() {
            return if (!values.isNullOrEmpty()) values
            else value?.let { listOf(it) }
        }

    /**
     * Only create assigns this, and only when the JSON holds a "validators" array. While it stays
     * null, isValid accepts every input.
     */
    internal var validators: List<MessageFormValidator<*>>? = null

    /**
     * value and values can only be set through create, and there only when their JSON keys are
     * present.
     */
    private var value: String? = null
    private var values: List<String>? = null

    /**
     * Returns true when there are no validators. Otherwise it returns false at the first validator
     * that rejects the input.
     */
    fun isValid(value: String): Boolean {
        validators?.let { validators ->
            for (validator in validators) {
                val isValidationSuccess = when (validator) {
                    is NumberRangeValidator -> {
                        // Input that is not a whole number fails outright, whatever the range. For
                        // example, "3.5" returns false before the range is checked.
                        value.toLongOrNull()?.let { validator.isValid(it) } ?: return false
                    }

                    is DecimalPlaceValidator -> {
                        // Any text that does not parse as a double fails. Integer text such as
                        // "10" parses as 10.0 and is still checked.
                        value.toDoubleOrNull()?.let { validator.isValid(it) } ?: return false
                    }

                    is EnumValidator -> validator.isValid(value)
                    is TextLengthValidator -> validator.isValid(value)
                    is RegexValidator -> validator.isValid(value)
                    is UnknownValidator -> validator.isValid(value)
                    else -> true
                }
                if (!isValidationSuccess) return false
            }
        }
        return true
    }

    enum class MessageFormLayout(val value: String) {
        TEXT("text"),
        TEXTAREA("textarea"),
        NUMBER("number"),
        PHONE("phone"),
        EMAIL("email"),
        CHIP("chip");

        companion object {
            fun from(inputType: String?): MessageFormLayout {
                val layout =
                    values().firstOrNull { it.value.equals(inputType, ignoreCase = true) }
                // Matching ignores case, so "Email" gives EMAIL. A null or unmatched input type
                // falls back to TEXT.
                return layout ?: TEXT
            }
        }
    }

    data class MessageFormStyle(
        val layout: MessageFormLayout?,
        val options: List<String>?,
        val defaultOptions: List<String>?,
        val resultCount: MessageFormResultCount?
    ) {
        companion object {
            /**
             * Because MessageFormLayout.from has a fallback, layout is never null here. A
             * resultCount is always built, even when "result_count" is absent.
             */
            internal fun create(obj: JsonObject): MessageFormStyle {
                val layout = MessageFormLayout.from(obj.getStringOrNull("layout"))
                val options = obj.getAsStringListOrNull("options")
                val defaultOptions = obj.getAsStringListOrNull("default_options")
                val resultCount = MessageFormResultCount.create(obj.getJsonObjectOrNull("result_count"))
                return MessageFormStyle(layout, options, defaultOptions, resultCount)
            }
        }
    }

    data class MessageFormResultCount(
        val max: Int,
        val min: Int
    ) {
        companion object {
            /**
             * When the object is missing, or it lacks "max" or "min", that bound becomes 0.
             */
            internal fun create(obj: JsonObject?): MessageFormResultCount {
                return MessageFormResultCount(
                    max = obj?.getIntOrNull("max") ?: 0,
                    min = obj?.getIntOrNull("min") ?: 0,
                )
            }
        }
    }

    companion object {
        /**
         * Returns null when "id" or "name" is missing. Every other key is optional.
         */
        internal fun create(obj: JsonObject): MessageFormItem? {
            val id = obj.getLongOrNull("id") ?: return null
            val name = obj.getStringOrNull("name") ?: return null
            val sortOrder = obj.getIntOrNull("sort_order")
            val required = obj.getBooleanOrNull("required")
            val placeholder = obj.getStringOrNull("placeholder")
            val style = obj.getJsonObjectOrNull("style")?.let { MessageFormStyle.create(it) }
            // Any entries for which MessageFormValidator.create returns null are dropped from the
            // list.
            val validators = obj.getAsJsonObjectListOrNull("validators")?.mapNotNull {
                MessageFormValidator.create(it)
            }
            val value = obj.getStringOrNull("value")
            val values = obj.getAsStringListOrNull("values")
            return MessageFormItem(
                id = id,
                name = name,
                required = required,
                sortOrder = sortOrder,
                placeholder = placeholder,
                style = style
            ).apply {
                // Private state is assigned after construction because value, values and
                // validators are not constructor parameters.
                validators?.let { this.validators = it }
                if (value != null) this.value = value
                if (values != null) this.values = values
            }
        }
    }
}
