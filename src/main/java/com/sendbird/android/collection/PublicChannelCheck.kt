/*
 * Stateless predicate that returns whether the given group channel is public.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object PublicChannelCheck : Function1<GroupChannel, Boolean> {
    override fun invoke(groupChannel: GroupChannel): Boolean {
        return groupChannel.isPublic
    }
}
