package app.desk.chat

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.sendbird.uikit.fragments.ChannelFragment
import com.talratix.guarda.R
import com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment

/**
 * Adds the desk ticket's channel screen (DeskChannelFragment) for the channel URL it is given, once:
 * while the screen is there, a later URL changes nothing.
 */
class OpenChannelFragmentAction(
    private val fragment: TorbeToChannelFragment,
    private val hasBackButton: Boolean,
) : Observer<String> {
    override fun onChanged(value: String) {
        val manager = fragment.childFragmentManager
        if (value.isEmpty() || manager.findFragmentByTag("DeskChannelFragmentTag") != null) return
        val channel = DeskChannelFragment().apply {
            arguments = bundleOf(ChannelFragment.KEY_CHANNEL_URL to value, "hasBackButton" to hasBackButton)
        }
        manager.beginTransaction().add(R.id.desk_channel_container, channel, "DeskChannelFragmentTag").commit()
    }
}
