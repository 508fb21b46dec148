/*
 * Paging options for listing AI agent message templates, optionally filtered by key.
 */
package com.sendbird.android.params

data class AIAgentMessageTemplateListParams @JvmOverloads constructor(
    val limit: Int = 10,
    val keys: List<String>? = null
)
