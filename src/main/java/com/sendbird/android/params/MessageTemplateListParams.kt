/*
 * Paging options for listing message templates: 20 per page by default, optionally filtered by
 * key.
 */
package com.sendbird.android.params

data class MessageTemplateListParams @JvmOverloads constructor(
    val reverse: Boolean = false,
    val limit: Int = 20,
    val keys: List<String>? = null
)
