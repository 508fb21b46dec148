package app.player;

import com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity;

public final class ContextInjectionListener implements j.b_2 {
    public final InjectableActivity activity;

    public ContextInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void a(h.i_2 context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag makes injection run once, even if the context-available callback fires again
        // for this activity.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((VideoPlayerInjector) injectableActivity.b()).injectVideoPlayerActivity((SwordChatVideoPlayerActivity) injectableActivity);
        }
    }
}
