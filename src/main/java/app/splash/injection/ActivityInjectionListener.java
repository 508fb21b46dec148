/*
 * Listener that BaseSplashVideoActivity adds in its constructor; on the first callback it asks the
 * activity's generated component, cast to SplashVideoPlayerInjector, to inject the activity.
 */
package app.splash.injection;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.splash.ui.video.SplashVideoPlayerActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final BaseSplashVideoActivity activity;

    public ActivityInjectionListener(BaseSplashVideoActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context first becomes available
    @Override
    public void onContextAvailable(Context context) {
        BaseSplashVideoActivity base = activity;
        if (!base.injected) {
            // The flag is set before the casts, so a ClassCastException, thrown unless the
            // activity is a SplashVideoPlayerActivity, still leaves it set.
            base.injected = true;
            ((SplashVideoPlayerInjector) base.generatedComponent()).injectSplashVideoPlayer((SplashVideoPlayerActivity) base);
        }
    }
}
