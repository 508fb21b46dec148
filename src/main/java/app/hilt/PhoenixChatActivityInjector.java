/*
 * Declares one inject method that an injector implements for PhoenixChatActivity.
 */
package app.hilt;

import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity;

public interface PhoenixChatActivityInjector {
   void inject(PhoenixChatActivity activity);
}
