/*
 * Names a template by key, with the string values used to fill it.
 */
package com.sendbird.android.channel

data class SimpleTemplateData(
    val key: String,
    val variables: Map<String, String>
)
