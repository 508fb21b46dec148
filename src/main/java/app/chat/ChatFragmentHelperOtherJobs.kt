package app.chat

import app.camera2.ActivationJourneyViewModel
import com.sendbird.uikit.fragments.OpenChannelBannedUserListFragment
import com.sendbird.uikit.interfaces.providers.OpenChannelBannedUserListFragmentProvider
import com.sendbird.uikit.providers.FragmentProviders
import android.os.Bundle
import w.a_2

// The jobs that R8 merged into ChatFragmentHelper besides its insets listener (moved here
// unchanged). Nothing calls them.
class ChatFragmentHelperOtherJobs() : OpenChannelBannedUserListFragmentProvider, a_2<Void?, Any?> {

    override fun apply(input: Void?): Any? {
        return ActivationJourneyViewModel.Companion
    }

    override fun provide(channelUrl: String, args: Bundle): OpenChannelBannedUserListFragment {
        return FragmentProviders.r(args, channelUrl)
    }
}
