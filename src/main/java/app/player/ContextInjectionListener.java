/*
 * Injects the video player activity once, when its context first becomes available. The listener
 * checks and sets the activity's injected flag, then hands the activity to its generated component
 * cast to VideoPlayerInjector. The activity must be a SwordChatVideoPlayerActivity or the cast
 * fails.
 */
package app.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((VideoPlayerInjector) injectableActivity.generatedComponent()).injectVideoPlayerActivity((SwordChatVideoPlayerActivity) injectableActivity);
        }
    }
}
