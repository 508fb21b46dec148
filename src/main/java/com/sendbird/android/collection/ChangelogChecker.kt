/*
 * Reacts to a group channel after a changelog check. If the user is a joined member, it refreshes
 * the channel; if the user is still joined afterwards, it requests changelogs and checks for and
 * fills a huge gap. If the user is not joined at the start, the collection is told the channel was
 * deleted.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class ChangelogChecker(private val collection: BaseMessageCollection) : Function1<GroupChannel, Unit> {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}")
        if (groupChannel.myMemberState == MemberState.JOINED) {
            collection.refreshChannelBlocking(
                CollectionEventSource.CHANNEL_CHANGELOG,
                EventDetail.ChannelChangelogs
            )
            Logger.dev(">> ${collection.className}::checkChanges(), memberState after refresh: ${groupChannel.myMemberState}")
            // Membership is read again after the blocking refresh, so changelogs and gap filling
            // run only if the refreshed channel still reports JOINED. A user who stops being
            // joined during the refresh gets neither, and no deletion notice either.
            if (groupChannel.myMemberState == MemberState.JOINED) {
                collection.requestChangeLogs()
                collection.internalCheckHugeGapAndFillGap()
            }
        } else {
            runOnThreadOption(collection, ChangelogChannelDeletedNotifier(collection, groupChannel))
        }
    }
}
