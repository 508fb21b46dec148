// Stand-in for the Sendbird Chat SDK (not served): how a group channel list is sorted, with the
// name the server reads.
package com.sendbird.android.channel.query

enum class GroupChannelListQueryOrder(val value: String) {
    CHRONOLOGICAL("chronological"),
    LATEST_LAST_MESSAGE("latest_last_message"),
    CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical"),
    METADATA_VALUE_ALPHABETICAL("metadata_value_alphabetical")
}
