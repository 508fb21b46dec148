/*
 * Supplies Sendbird UIKit with a member list adapter and a banned-user view model by delegating
 * both requests to the UIKit provider registries, and also serves as a metrics event queue entry.
 */
package app.ui.provider

import androidx.lifecycle.ViewModelStoreOwner
import app.metrics5.MetricsListener
import com.sendbird.android.channel.ChannelType
import com.sendbird.uikit.activities.adapter.MemberListAdapter
import com.sendbird.uikit.interfaces.providers.BannedUserListViewModelProvider
import com.sendbird.uikit.interfaces.providers.MemberListAdapterProvider
import com.sendbird.uikit.providers.AdapterProviders
import com.sendbird.uikit.providers.ViewModelProviders
import com.sendbird.uikit.vm.BannedUserListViewModel
import events.EventQueue

class ChannelUiProviders :
    MemberListAdapterProvider,
    BannedUserListViewModelProvider,
    EventQueue.Event<MetricsListener> {
    /**
     * AdapterProviders is queried on every call; this class caches nothing.
     */
    override fun provide(): MemberListAdapter {
        return AdapterProviders.o()
    }
    override fun provide(
        owner: ViewModelStoreOwner, channelUrl: String, channelType: ChannelType
    ): BannedUserListViewModel {
        // The owner, channel URL and channel type are forwarded unchanged.
        return ViewModelProviders.j(
            owner, channelUrl, channelType
        )
    }
    override fun invoke(listener: MetricsListener) {
        // Nothing is dispatched to the listener for this event.
    }
}
