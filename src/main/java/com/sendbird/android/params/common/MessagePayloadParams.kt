/*
 * Tri-state payload options in which null means unspecified, with value equality, copying and an
 * all-true factory. The put extension writes only the options that are set into a string map, so
 * equal instances produce the same entries.
 */
package com.sendbird.android.params.common

public class MessagePayloadParams {
    /**
     * Null leaves the matching key out of the map that put writes. True or false is written as its
     * string.
     */
    var includeMetaArray: Boolean? = null
    var includeReactions: Boolean? = null
    var includeThreadInfo: Boolean? = null
    var includeParentMessageInfo: Boolean? = null

    public fun copy(
        includeMetaArray: Boolean? = this.includeMetaArray,
        includeReactions: Boolean? = this.includeReactions,
        includeParentMessageInfo: Boolean? = this.includeParentMessageInfo,
        includeThreadInfo: Boolean? = this.includeThreadInfo,
    ): MessagePayloadParams = MessagePayloadParams().also {
        it.includeMetaArray = includeMetaArray
        it.includeReactions = includeReactions
        it.includeParentMessageInfo = includeParentMessageInfo
        it.includeThreadInfo = includeThreadInfo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, and a null other fails here too.
        if (MessagePayloadParams::class.java != other?.javaClass) return false
        other as MessagePayloadParams
        if (includeMetaArray != other.includeMetaArray) return false
        if (includeReactions != other.includeReactions) return false
        if (includeParentMessageInfo != other.includeParentMessageInfo) return false
        if (includeThreadInfo != other.includeThreadInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the flags in the same order that equals compares them, counting null as 0.
        var result = includeMetaArray?.hashCode() ?: 0
        result = 31 * result + (includeReactions?.hashCode() ?: 0)
        result = 31 * result + (includeParentMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }

    internal companion object {
        @JvmStatic
        internal fun createAllInclusiveMessagePayloadParams(): MessagePayloadParams {
            return MessagePayloadParams().also {
                it.includeMetaArray = true
                it.includeReactions = true
                it.includeParentMessageInfo = true
                it.includeThreadInfo = true
            }
        }
    }
}

/**
 * Unlike the filter overload, a flag set to false is still written. For example, includeReactions
 * = false with the rest null gives one entry, include_reactions_summary = "false".
 */
public inline fun MutableMap<String, String>.put(messagePayloadParams: MessagePayloadParams) {
    messagePayloadParams.includeMetaArray?.let { put("with_sorted_meta_array", it.toString()) }
    messagePayloadParams.includeReactions?.let { put("include_reactions_summary", it.toString()) }
    messagePayloadParams.includeThreadInfo?.let { put("include_thread_info", it.toString()) }
    messagePayloadParams.includeParentMessageInfo?.let { put("include_parent_message_info", it.toString()) }
}
