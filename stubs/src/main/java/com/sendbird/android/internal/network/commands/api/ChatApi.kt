// Stand-in for the Sendbird Chat SDK (not served): the chat endpoints the tree's requests name.
// Each path has %s where an id goes; url() prefixes the API version, and the SDK's own
// (internal) endpoints sit under /sdk.
package com.sendbird.android.internal.network.commands.api

internal enum class ChatApi(private val path: String) {
    AI_AGENT_MARK_CONVERSATION_AS_HANDOFF("/ai_agent/conversations/%s/handoff"),
    AI_AGENT_MESSAGE_TEMPLATES("/ai_agent/message_templates"),
    AI_AGENT_MESSENGER_SETTINGS("/ai_agent/messenger_settings"),
    AI_AGENT_MY_CONVERSATIONS("/ai_agent/my_conversations"),
    AI_AGENT_SUBMIT_CSAT("/ai_agent/conversations/%s/csat"),
    FORMS_FORMID_SUBMIT("/forms/%s/submit"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS("/group_channels/%s/messages/%s/feedbacks"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID("/group_channels/%s/messages/%s/feedbacks/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("/group_channels/%s/messages/%s/pin"),
    GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("/group_channels/%s/pinned_messages"),
    MESSAGETEMPLATES("/message_templates"),
    MESSAGETEMPLATES_TEMPLATEID("/message_templates/%s"),
    NOTIFICATIONS_TEMPLATES("/notifications/templates"),
    NOTIFICATIONS_TEMPLATES_TEMPLATEID("/notifications/templates/%s"),
    OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("/open_channels/%s/messages/%s/pin"),
    OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("/open_channels/%s/pinned_messages"),
    SDK_UIKIT_CONFIGURATION("/uikit/configuration"),
    USERS_USERID_MYGROUPCHANNELS("/users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("/users/%s/my_group_channels/changelogs"),
    USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS("/users/%s/my_group_channels/%s/members/changelogs");

    fun url(internal: Boolean): String = (if (internal) "/v3/sdk" else "/v3") + path

    fun publicUrl(): String = url(false)
}
