package app.chat

import F2.x0_2
import F2.z_2
import android.os.Bundle
import android.view.View
import app.camera2.ActivationJourneyViewModel
import com.sendbird.uikit.fragments.OpenChannelBannedUserListFragment
import com.sendbird.uikit.interfaces.providers.OpenChannelBannedUserListFragmentProvider
import com.sendbird.uikit.providers.FragmentProviders
import w.a_2

class ChatFragmentHelper() : z_2, OpenChannelBannedUserListFragmentProvider, a_2<Void?, Any?> {

    /**
     * This allows construction through a one-argument path; the argument is discarded.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Any?) : this()

    override fun apply(input: Void?): Any? {
        return ActivationJourneyViewModel.Companion
    }

    /**
     * Only the top inset becomes padding, the other sides keep their padding, and the insets are
     * returned unchanged for later listeners.
     */
    override fun b(v: View, insets: x0_2): x0_2 {
        val systemInsets = insets.a.g(519)
        v.setPadding(v.paddingLeft, systemInsets.b, v.paddingRight, v.paddingBottom)
        return insets
    }

    override fun provide(channelUrl: String, args: Bundle): OpenChannelBannedUserListFragment {
        return FragmentProviders.r(args, channelUrl)
    }
}
