// Stand-in for the Sendbird UIKit (not served): the module provider the app sets for channel
// screens; without one a channel screen draws the UIKit's own module.
package com.sendbird.uikit.providers

import com.sendbird.uikit.interfaces.providers.ChannelModuleProvider
import com.sendbird.uikit.modules.ChannelModule

object ModuleProviders {
    @JvmStatic
    var channel: ChannelModuleProvider = ChannelModuleProvider { context, _ -> ChannelModule(context) }
        private set

    @JvmStatic
    fun setChannel(provider: ChannelModuleProvider) {
        channel = provider
    }
}
