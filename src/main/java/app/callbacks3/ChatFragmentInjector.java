/*
 * Receives a SwordChatFragment for injection. HiltChatFragment casts its generated component to
 * this type and calls it.
 */
package app.callbacks3;

import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment;

public interface ChatFragmentInjector {

    void injectSwordChatFragment(SwordChatFragment fragment);
}
