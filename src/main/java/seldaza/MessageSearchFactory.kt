/*
 * Supplies Sendbird UIKit with the message search fragment for a channel, delegating its creation
 * to FragmentProviders.
 */
package seldaza

import com.sendbird.uikit.fragments.MessageSearchFragment
import com.sendbird.uikit.interfaces.providers.MessageSearchFragmentProvider
import com.sendbird.uikit.providers.FragmentProviders
import android.os.Bundle

internal class MessageSearchFactory : MessageSearchFragmentProvider {
    /**
     * The arguments go to k in the reverse order: Bundle first, then channel URL.
     */
    override fun provide(channelUrl: String, args: Bundle): MessageSearchFragment =
        FragmentProviders.k(args, channelUrl)
}
