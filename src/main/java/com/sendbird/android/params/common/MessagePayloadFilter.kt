/*
 * Writes a MessagePayloadFilter into a string map. Each true flag adds its key with the value
 * "true", while a false flag adds nothing.
 */
package com.sendbird.android.params.common

public inline fun MutableMap<String, String>.put(messagePayloadFilter: MessagePayloadFilter) {
    if (messagePayloadFilter.includeMetaArray) put("with_sorted_meta_array", "true")
    if (messagePayloadFilter.includeReactions) put("include_reactions_summary", "true")
    if (messagePayloadFilter.includeThreadInfo) put("include_thread_info", "true")
    if (messagePayloadFilter.includeParentMessageInfo) put("include_parent_message_info", "true")
}
