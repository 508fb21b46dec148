package com.sendbird.android.message

public enum class FormFieldInputType(val value: String) {
    /**
     * The answer is entered through an input box where you can enter a text.
     */
    TEXT("text"),

    /**
     * The answer is entered through an input box where you can enter a phone number.
     */
    PHONE("phone"),

    /**
     * The answer is entered through an input box where you can enter an email address.
     */
    EMAIL("email"),

    /**
     * The answer is entered through an input box where you can enter a password.
     */
    PASSWORD("password");

    internal companion object {
        fun from(inputType: String?): FormFieldInputType {
            // The match ignores case, so "EMAIL" gives EMAIL. Null or an unknown value such as
            // "date" gives TEXT.
            return values().find { it.value.equals(inputType, true) } ?: TEXT
        }
    }
}
