package app.desk.chat

import android.os.Bundle
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.modules.ChannelModule

/**
 * The on-call desk ticket's channel screen (the UIKit's channel: header, messages, input), added by
 * OpenChannelFragmentAction; its header's back button shows only when the desk was opened with one.
 */
class DeskChannelFragment : ChannelFragment() {
    override fun onConfigureParams(module: ChannelModule, args: Bundle) {
        module.headerComponent.params.setUseLeftButton(args.getBoolean("hasBackButton"))
    }
}
