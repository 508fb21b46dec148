package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getIntOrThrow
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.getStringOrThrow

/**
 * @property id The unique identifier of the conversation.
 * @property status Conversation status.
 * @property channelInfo Channel url and last message timestamp information for this conversation.
 * @property csat The csat score.
 * @property csatReason The csat reason.
 * @property topics Topics associated with this conversation. This property is only present if the topics are set.
 * @property handoff Handoff details of the conversation.
 * @property csatType CSAT type for the conversation.
 * @property csatExpireAt CSAT expiration timestamp.
 * @property resolution Conversation resolution info. This property is only present when the resolution is set.
 */
internal data class ConversationImpl(
    override val id: Int,
    override val status: ConversationStatus,
    override val channelInfo: ConversationChannelInfo,
    override val csat: Int? = null,
    override val csatReason: String? = null,
    override val topics: List<String>? = null,
    override val handoff: Handoff? = null,
    override val csatType: String? = null,
    override val csatExpireAt: Long? = null,
    override val resolution: ConversationResolution? = null,
) : Conversation {
    /**
     * Field order follows the primary constructor. The optional fields stay null when their key is
     * absent.
     */
    internal constructor(obj: JsonObject) : this(
        id = obj.getIntOrThrow(ID),
        status = ConversationStatus.from(obj.getStringOrThrow(STATUS)),
        channelInfo = ConversationChannelInfo(obj.getJsonObjectOrDefault(CHANNEL, JsonObject())),
        csat = obj.getIntOrNull(CSAT),
        csatReason = obj.getStringOrNull(CSAT_REASON),
        topics = obj.getAsStringListOrNull(TOPICS),
        handoff = obj.getJsonObjectOrNull(HANDOFF)?.let { Handoff(it) },
        csatType = obj.getStringOrNull(CSAT_TYPE),
        csatExpireAt = obj.getLongOrNull(CSAT_EXPIRE_AT),
        resolution = obj.getJsonObjectOrNull(RESOLUTION)?.let { ConversationResolution(it) },
    )

    /**
     * These keys must stay in step with the string literals in Conversation.toJson, or a
     * serialized conversation will not parse back.
     */
    companion object {
        private const val ID = "id"
        private const val STATUS = "status"
        private const val CHANNEL = "channel"
        private const val CSAT = "csat"
        private const val CSAT_REASON = "csat_reason"
        private const val TOPICS = "topics"
        private const val HANDOFF = "handoff"
        private const val CSAT_TYPE = "csat_type"
        private const val CSAT_EXPIRE_AT = "csat_expire_at"
        private const val RESOLUTION = "resolution"
    }
}
