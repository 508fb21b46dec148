package com.sendbird.android.message

/**
 * The answer that the user enters through a form.
 */
public data class Answer(
    /**
     * Key of the form field
     */
    @get:JvmName("getFormFieldKey") val formFieldKey: String,
    
    /**
     * The value of answer
     */
    @get:JvmName("getValue") val value: String
)
