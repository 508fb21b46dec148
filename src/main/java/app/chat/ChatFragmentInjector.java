/*
 * Lets the generated component inject a ChatFragment; HiltChatFragment.injectIfNeeded calls it.
 */
package app.chat;

import com.talratix.guarda.dashboard.chat.ui.sendbird.ChatFragment;

public interface ChatFragmentInjector {

    void injectChatFragment(ChatFragment fragment);
}
