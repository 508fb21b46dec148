/*
 * Injects a video player activity; ContextInjectionListener casts the generated component to this
 * type.
 */
package app.player;

import com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity;

public interface VideoPlayerInjector {
    void injectVideoPlayerActivity(SwordChatVideoPlayerActivity swordChatVideoPlayerActivity);
}
