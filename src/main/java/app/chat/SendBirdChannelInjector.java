/*
 * Lets the generated component inject the channel fragment;
 * HiltSendBirdChannelFragment.injectIfNeeded calls it.
 */
package app.chat;

import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment;

public interface SendBirdChannelInjector {

    void injectSendBirdChannelFragment(SendBirdChannelFragment fragment);
}
