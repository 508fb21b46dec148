/*
 * Performs one-time injection for one of two host types when their context becomes available. Each
 * branch casts host, checks the host's injected flag, sets it, and passes the host to the
 * component that the host's get() returns.
 */
package activation.journey3;

import com.talratix.guarda.activation.journey.ui.VideoPlayerActivity;
import com.talratix.guarda.renravo.ui.RenravoActivity;

import activity.ActivityContext;
import app.ui.base.BaseComposeActivity;
import contextaware.ContextListener;
import renravo.RenravoActivityInjector;
import renravo.RenravoIntroRouteListener;

/**
 * Kind 0 injects a VideoPlayerActivityBase through VideoPlayerComponent. Any other kind treats
 * host as a RenravoIntroRouteListener.
 */
public final class VideoRenravoInjectionListener implements ContextListener {

    public final int kind;

    /**
     * Must match the chosen branch's cast target, or onContextAvailable throws ClassCastException.
     */
    public final BaseComposeActivity host;

    public VideoRenravoInjectionListener(BaseComposeActivity host, int arg) {
        this.kind = arg;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(ActivityContext context) {
        switch (this.kind) {
            case 0: {
                VideoPlayerActivityBase videoPlayerActivityBase = (VideoPlayerActivityBase) this.host;
                if (!videoPlayerActivityBase.injected) {
                    // Setting the flag before the inject call means a failing call leaves it true
                    // and is not retried.
                    videoPlayerActivityBase.injected = true;
                    ((VideoPlayerComponent) videoPlayerActivityBase.get()).injectVideoPlayer((VideoPlayerActivity) videoPlayerActivityBase);
                    return;
                }
                return;
            }
            default: {
                // The host is read through RenravoIntroRouteListener for its injected flag and
                // get(), then cast to RenravoActivity for the inject call.
                RenravoIntroRouteListener renravoIntroRouteListener = (RenravoIntroRouteListener) this.host;
                if (!renravoIntroRouteListener.injected) {
                    renravoIntroRouteListener.injected = true;
                    ((RenravoActivityInjector) renravoIntroRouteListener.get()).inject((RenravoActivity) renravoIntroRouteListener);
                    return;
                }
                return;
            }
        }
    }
}
