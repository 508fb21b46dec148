/*
 * ActivityInjectionListener casts the activity's generated component to this type to inject the
 * activity.
 */
package app.splash.injection;

import com.talratix.guarda.splash.ui.video.SplashVideoPlayerActivity;

public interface SplashVideoPlayerInjector {
    void injectSplashVideoPlayer(SplashVideoPlayerActivity activity);
}
