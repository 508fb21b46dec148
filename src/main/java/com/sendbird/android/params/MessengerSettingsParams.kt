/*
 * Messenger settings request for an AI agent; only aiAgentId is required, and language is the only
 * field that can be changed after creation.
 */
package com.sendbird.android.params

data class MessengerSettingsParams(
    val aiAgentId: String,
    val userId: String? = null,
    var language: String? = null,
    val country: String? = null,
    val context: Map<String, String>? = null,
    val knownActiveChannelUrl: String? = null
)
