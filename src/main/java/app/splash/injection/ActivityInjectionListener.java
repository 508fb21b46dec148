package app.splash.injection;

import com.talratix.guarda.splash.ui.video.SplashVideoPlayerActivity;

public final class ActivityInjectionListener implements j.b_2 {
    public final BaseSplashVideoActivity activity;

    public ActivityInjectionListener(BaseSplashVideoActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context first becomes available
    @Override
    public void a(h.i_2 context) {
        BaseSplashVideoActivity base = activity;
        // The injected flag makes any later context-available call skip injection. The cast
        // requires the activity to be a SplashVideoPlayerActivity.
        if (!base.injected) {
            base.injected = true;
            ((SplashVideoPlayerInjector) base.b()).injectSplashVideoPlayer((SplashVideoPlayerActivity) base);
        }
    }
}
