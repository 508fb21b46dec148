package app.workout.feedback

import androidx.core.os.bundleOf
import com.sendbird.uikit.providers.ModuleProviders
import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment
import app.chat2.ChatFragment2
import app.chat.SendBirdChatCallbacks

// The chat job of the R8-merged class (case 1); its other cases are in MultiAction1OtherJobs.kt.

/**
 * Adds the channel screen to a SendBirdChannelFragment target; another target fails with
 * ClassCastException when invoked.
 */
class MultiAction1(val target: Any, val caseIndex: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (this.caseIndex) {

            else -> {
                val channelUrl = p1 as String
                val fragment = this.target as SendBirdChannelFragment
                // The tag check means the chat fragment is added at most once. A later call while
                // the tag exists does nothing, even with a different channel URL.
                val existing = fragment.childFragmentManager.findFragmentByTag("SendBirdChannelFragmentTag")
                if (existing == null) {
                    // The callbacks are set before the fragment is created and the transaction
                    // runs.
                    ModuleProviders.setChannel(
                        SendBirdChatCallbacks(fragment)
                    )
                    val chatFragment = ChatFragment2().apply {
                        arguments = bundleOf(
                            Pair("channelUrlArg", channelUrl)
                        )
                    }
                    val fm = fragment.childFragmentManager
                    val tx = fm.beginTransaction()
                    tx.add(2131361988, chatFragment, "SendBirdChannelFragmentTag")
                    tx.commit()
                }
                return Unit
            }

        }
    }
}
